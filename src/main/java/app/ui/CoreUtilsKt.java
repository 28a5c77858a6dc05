package app.ui;

import android.net.Uri;

import q6.k_2;
import q6.v_2;

public class CoreUtilsKt {

    /**
     * A throwable is never added to itself.
     */
    public static final void addSuppressed(Throwable th, Throwable suppressed) {
        if (th != suppressed) {
            e6.b_2.a.a(th, suppressed);
        }
    }

    public static int requireNonNegative(int value) {
        if (value >= 0) {
            return value;
        }
        throw new IllegalArgumentException();
    }

    public static <T> T requireNonNull(T value, Object message) {
        if (value != null) {
            return value;
        }
        throw new NullPointerException(String.valueOf(message));
    }

    public static final int checkRadix(int radix) {
        // Valid radixes are 2 through 36 inclusive.
        if (2 <= radix && radix < 37) {
            return radix;
        }
        throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new m6.c_2(2, 36));
    }

    public static final boolean charsEqual(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperCase = Character.toUpperCase(first);
        char upperCase2 = Character.toUpperCase(second);
        // The lowercase comparison also catches characters whose uppercase forms differ but whose
        // lowercase forms match.
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    /**
     * Returns the centre of the indicator at position. Example with size 4, width 10, spacing 6:
     * index 0 gives 4 + 5 + 0 = 9, offset becomes 4 + 6 + 5 + 9 = 24, and index 1 gives 33. A
     * position outside 0..count-1 returns the offset after the last indicator, plus size*2 for
     * DROP.
     */
    public static int computeOffset(f4.a_2 indicatorOptions, int position) {
        int count = indicatorOptions.q;
        int size = indicatorOptions.c;
        int width = indicatorOptions.i;
        int spacing = indicatorOptions.d;
        int offset = 0;
        for (int index = 0; index < count; index++) {
            int halfWidth = width / 2;
            int coordinate = size + halfWidth + offset;
            if (position == index) {
                return coordinate;
            }
            offset = size + spacing + halfWidth + coordinate;
        }
        return indicatorOptions.a() == c4.e_2.DROP ? offset + size * 2 : offset;
    }

    public static final String getClassSimpleName(Object obj) {
        g3.e_2.m(obj, "$this$classSimpleName");
        return obj.getClass().getSimpleName();
    }

    /**
     * Horizontal orientation uses the running offset; otherwise c is used, tripled for DROP. The
     * result is then shifted by e. getVerticalCoordinate mirrors this with f.
     */
    public static int getHorizontalCoordinate(f4.a_2 indicatorOptions, int position) {
        int coordinate;
        if (indicatorOptions == null) {
            return 0;
        }
        if (indicatorOptions.b() == f4.b_2.HORIZONTAL) {
            coordinate = computeOffset(indicatorOptions, position);
        } else {
            coordinate = indicatorOptions.c;
            if (indicatorOptions.a() == c4.e_2.DROP) {
                coordinate *= 3;
            }
        }
        return coordinate + indicatorOptions.e;
    }

    /**
     * Null options give 0.
     */
    public static int getIndicatorOffset(f4.a_2 indicatorOptions, int position) {
        if (indicatorOptions == null) {
            return 0;
        }
        if (indicatorOptions.b() == f4.b_2.HORIZONTAL) {
            return getHorizontalCoordinate(indicatorOptions, position);
        }
        return getVerticalCoordinate(indicatorOptions, position);
    }

    public static int getVerticalCoordinate(f4.a_2 indicatorOptions, int position) {
        int coordinate;
        if (indicatorOptions == null) {
            return 0;
        }
        if (indicatorOptions.b() == f4.b_2.HORIZONTAL) {
            coordinate = indicatorOptions.c;
            if (indicatorOptions.a() == c4.e_2.DROP) {
                coordinate *= 3;
            }
        } else {
            coordinate = computeOffset(indicatorOptions, position);
        }
        return coordinate + indicatorOptions.f;
    }

    public static final String hexAddress(Object obj) {
        g3.e_2.m(obj, "$this$hexAddress");
        String hexString = Integer.toHexString(System.identityHashCode(obj));
        g3.e_2.f(hexString, "Integer.toHexString(System.identityHashCode(this))");
        return hexString;
    }

    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Rejects the Integer.MIN_VALUE marker and anything larger than 512 x 384; zero and other
     * negative sizes pass.
     */
    public static boolean isValidSize(int width, int height) {
        if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) {
            return false;
        }
        return true;
    }

    /**
     * Counts both Java whitespace and Unicode space characters, e.g. U+00A0 is a space char but
     * not whitespace.
     */
    public static final boolean isWhitespaceChar(char c) {
        if (!Character.isWhitespace(c) && !Character.isSpaceChar(c)) {
            return false;
        }
        return true;
    }

    /**
     * v_2 uses its own toString. Others render as "toString@hexHash", falling back to the class
     * name if toString throws.
     */
    public static final String toDebugString(b6.d_2<?> continuation) {
        Object createFailure;
        g3.e_2.m(continuation, "$this$toDebugString");
        if (!(continuation instanceof v_2)) {
            try {
                createFailure = continuation + "@" + hexAddress(continuation);
            } catch (Throwable th) {
                createFailure = AppUtilsKt.createFailure(th);
            }
            if (z5.d_2.a(createFailure) != null) {
                createFailure = continuation.getClass().getName() + "@" + hexAddress(continuation);
            }
            return (String) createFailure;
        }
        return continuation.toString();
    }

    /**
     * Non-failure values pass through unchanged; a failure becomes a k_2 carrying its exception.
     */
    public static final <T> Object wrapFailure(Object obj) {
        if (!(obj instanceof z5.d_2.a_2)) {
            AppUtilsKt.throwOnFailure(obj);
            return obj;
        }
        Object ignored = k_2.b;
        Throwable exceptionOrNull = z5.d_2.a(obj);
        if (exceptionOrNull == null) {
            g3.e_2.s();
            throw null;
        }
        return new k_2(exceptionOrNull, false, 2);
    }
}
