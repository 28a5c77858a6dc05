/*
 * Sets a TextView's text color from a color resource id, resolved through the given Context's
 * Resources.
 */
package app.ui2;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

public final class TextColorUtils {

    public static final void setTextColorFromResource(@NonNull Context context, @ColorRes int res,
                                                      @NonNull TextView view) {
        view.setTextColor(context.getResources().getColor(res));
    }
}
