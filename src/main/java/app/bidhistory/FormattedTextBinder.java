/*
 * Formats text from a format string and arguments and writes it into a TextView in one call; it is
 * used for every labelled line in the bid rows.
 */
package app.bidhistory;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class FormattedTextBinder {

    /**
     * Only the first count entries of args are used, and a count larger than args pads with nulls,
     * which %s prints as "null". message is only the failure text for the null check.
     * String.format uses the default locale.
     */
    public static void setFormattedText(Object[] args, int count, String format, String message, TextView textView) {
        Object[] formatArgs = Arrays.copyOf(args, count);
        String formatted = String.format(format, formatArgs);
        Intrinsics.checkNotNullExpressionValue(formatted, message);
        textView.setText(formatted);
    }
}
