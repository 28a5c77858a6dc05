/*
 * Builds the exception's message from a fixed sentence that names the package when one is given,
 * then normalizes it the way Kotlin's trimIndent does. The text is split into lines and the
 * smallest leading-whitespace width of the non-blank lines is found. A blank first or last line is
 * dropped, every kept line loses that many leading characters, and the lines are joined with "\n".
 * For package "com.x" the result is the single line "No UPI app with package name 'com.x' exists
 * on this device to perform this transaction."
 */
package app.upi;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UpiAppNotFoundException extends Exception {
    public UpiAppNotFoundException(String str) throws IOException {
        super(buildMessage(str));
    }

    // Builds the message and strips the indent shared by its non-blank lines.
    private static String buildMessage(String str) throws IOException {
        String str2;
        // The leading "\n    " gives a blank first line and a four-space indent, both removed by
        // the trimming below. The trailing "\n" gives a blank last line that is dropped too.
        StringBuilder builder = new StringBuilder("\n    No UPI app");
        if (str != null) {
            str2 = " with package name '" + str + "'";
        } else {
            str2 = "";
        }
        builder.append(str2);
        builder.append(" exists on this device to perform this transaction.\n");
        String sb = builder.toString();
        Intrinsics.checkNotNullParameter(sb, "<this>");
        Intrinsics.checkNotNullParameter(sb, "<this>");
        Intrinsics.checkNotNullParameter("", "newIndent");
        Intrinsics.checkNotNullParameter(sb, "<this>");
        Intrinsics.checkNotNullParameter(sb, "<this>");
        String[] delimiters = {"\r\n", "\n", "\r"};
        Intrinsics.checkNotNullParameter(sb, "<this>");
        Intrinsics.checkNotNullParameter(delimiters, "delimiters");
        // Splits on each of \r\n, \n and \r with no limit; for this message, with its two line
        // breaks, it yields three lines: "", the indented sentence and "".
        Sequence<String> parts = StringsKt.splitToSequence(sb, delimiters, false, 0);
        Function1<String, String> lineTransform = line -> line;
        Intrinsics.checkNotNullParameter(parts, "<this>");
        Intrinsics.checkNotNullParameter(lineTransform, "transform");
        List<String> list = SequencesKt.toList(SequencesKt.map(parts, lineTransform));
        ArrayList arrayList = new ArrayList();
        // Blank lines are left out of the indent count so they cannot pull the minimum down to
        // zero.
        for (Object next : list) {
            if (!StringsKt.isBlank((String) next)) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (true) {
            // A line's indent is the index of its first character that CharsKt.isWhitespace rejects, or its
            // full length if there is none.
            int i2 = -1;
            if (!it.hasNext()) {
                break;
            }
            String str3 = (String) it.next();
            int length = str3.length();
            int i3 = 0;
            while (i3 < length) {
                if (!CharsKt.isWhitespace(str3.charAt(i3))) {
                    i2 = i3;
                    break;
                }
                i3++;
            }
            if (i2 == -1) {
                i2 = str3.length();
            }
            arrayList2.add(Integer.valueOf(i2));
        }
        Intrinsics.checkNotNullParameter(arrayList2, "<this>");
        Iterator it2 = arrayList2.iterator();
        // Takes the smallest indent, so indents 4 and 2 give 2. With no non-blank lines the
        // iterator is empty, comparable stays null and the indent falls back to 0.
        Comparable comparable = null;
        if (it2.hasNext()) {
            comparable = (Comparable) it2.next();
            while (it2.hasNext()) {
                Comparable comparable2 = (Comparable) it2.next();
                if (comparable.compareTo(comparable2) > 0) {
                    comparable = comparable2;
                }
            }
        }
        Integer num = (Integer) comparable;
        int intValue = num == null ? 0 : num.intValue();
        // Only a capacity hint for the result buffer, equal to the untrimmed message length.
        int length2 = list.size() * 0 + sb.length();
        Intrinsics.checkNotNullParameter(list, "<this>");
        int i4 = 0;
        int lastIndex = list.size() - 1;
        ArrayList arrayList3 = new ArrayList();
        int i5 = 0;
        for (String next2 : list) {
            int i6 = i4 + 1;
            // i4 goes negative only if the line counter overflows int.
            if (i4 < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            String str4 = (String) next2;
            // Interior lines are always kept, even blank ones; the first and last lines are
            // dropped only when blank, by setting str4 to null.
            if ((i4 != 0 && i4 != lastIndex) || !StringsKt.isBlank(str4)) {
                Intrinsics.checkNotNullParameter(str4, "<this>");
                if (intValue >= 0) {
                    int length3 = str4.length();
                    // The cut is capped at the line's length, so a line shorter than the indent
                    // becomes empty instead of failing in substring. With indent 4, the line "  "
                    // becomes "" and "    No UPI" becomes "No UPI".
                    if (intValue <= length3) {
                        length3 = intValue;
                    }
                    String substring = str4.substring(length3);
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                    Intrinsics.checkNotNullParameter(substring, "line");
                    str4 = substring;
                } else {
                    throw new IllegalArgumentException(("Requested character count " + intValue + " is less than zero.").toString());
                }
            } else {
                str4 = null;
            }
            if (str4 != null) {
                arrayList3.add(str4);
            }
            i4 = i6;
        }
        StringBuilder sb2 = new StringBuilder(length2);
        Intrinsics.checkNotNullParameter(arrayList3, "<this>");
        Intrinsics.checkNotNullParameter(sb2, "buffer");
        Intrinsics.checkNotNullParameter("\n", "separator");
        Intrinsics.checkNotNullParameter("", "prefix");
        Intrinsics.checkNotNullParameter("", "postfix");
        Intrinsics.checkNotNullParameter("...", "truncated");
        sb2.append("");
        // Puts "\n" before every line but the first, so no line break is added at either end; each
        // element is a String and takes the CharSequence branch.
        for (Object next3 : arrayList3) {
            i5++;
            if (i5 > 1) {
                sb2.append("\n");
            }
            Intrinsics.checkNotNullParameter(sb2, "<this>");
            if (next3 == null ? true : next3 instanceof CharSequence) {
                sb2.append((CharSequence) next3);
            } else if (next3 instanceof Character) {
                sb2.append(((Character) next3).charValue());
            } else {
                sb2.append((CharSequence) String.valueOf(next3));
            }
        }
        sb2.append("");
        String sb3 = sb2.toString();
        Intrinsics.checkNotNullExpressionValue(sb3, "mapIndexedNotNull { inde\u2026\"\\n\")\n        .toString()");
        return sb3;
    }
}
