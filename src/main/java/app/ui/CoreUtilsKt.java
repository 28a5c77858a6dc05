/*
 * Small checks and conversions: argument and null guards, radix range validation, case-insensitive
 * char comparison, whitespace tests, debug strings for objects and coroutine continuations,
 * turning a Result failure into CompletedExceptionally, image size and media Uri tests, and pixel
 * positions for slider indicator dots. The indicator methods share one rule. computeOffset spaces
 * the dots along the orientation axis, while the cross axis uses radius, tripled for DROP.
 * getIndicatorOffset picks one of the two coordinate methods by orientation. Nothing here holds
 * state.
 */
package app.ui;

import android.net.Uri;

import com.smarteist.autoimageslider.options.IndicatorAnimationType;
import com.smarteist.autoimageslider.options.IndicatorOptions;
import com.smarteist.autoimageslider.options.Orientation;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.internal.DispatchedContinuation;

public class CoreUtilsKt {

    /**
     * Skips self-suppression, which Throwable.addSuppressed rejects with IllegalArgumentException,
     * then hands off to the platform implementations object.
     */
    public static final void addSuppressed(Throwable th, Throwable suppressed) {
        if (th != suppressed) {
            kotlin.internal.PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(th, suppressed);
        }
    }

    public static int requireNonNegative(int value) {
        if (value >= 0) {
            return value;
        }
        throw new IllegalArgumentException();
    }

    /**
     * The message goes through String.valueOf, so a null message becomes the text "null".
     */
    public static <T> T requireNonNull(T value, Object message) {
        if (value != null) {
            return value;
        }
        throw new NullPointerException(String.valueOf(message));
    }

    /**
     * Accepts 2 through 36 inclusive and returns the radix unchanged.
     */
    public static final int checkRadix(int radix) {
        if (2 <= radix && radix < 37) {
            return radix;
        }
        throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new kotlin.ranges.IntRange(2, 36));
    }

    /**
     * Compares the upper-case forms and then their lower-case forms, so letters whose case mapping
     * is not one-to-one can still match.
     */
    public static final boolean charsEqual(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperCase = Character.toUpperCase(first);
        char upperCase2 = Character.toUpperCase(second);
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    /**
     * Returns the centre of dot position along the main axis. With radius 10, strokeWidth 4 and
     * padding 6, position 0 gives 10+2 = 12, the offset becomes 10+6+2+12 = 30, and position 1
     * gives 10+2+30 = 42. A position outside 0..count-1 returns the running offset after the last
     * dot, plus 2 * radius for DROP.
     */
    public static int computeOffset(IndicatorOptions indicatorOptions, int position) {
        int count = indicatorOptions.count;
        int size = indicatorOptions.radius;
        int width = indicatorOptions.strokeWidth;
        int spacing = indicatorOptions.padding;
        int offset = 0;
        for (int index = 0; index < count; index++) {
            int halfWidth = width / 2;
            int coordinate = size + halfWidth + offset;
            if (position == index) {
                return coordinate;
            }
            offset = size + spacing + halfWidth + coordinate;
        }
        return indicatorOptions.getAnimationType() == IndicatorAnimationType.DROP ? offset + size * 2 : offset;
    }

    /**
     * Returns the runtime class's simple name, which is empty for anonymous classes.
     */
    public static final String getClassSimpleName(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(obj, "$this$classSimpleName");
        return obj.getClass().getSimpleName();
    }

    /**
     * Horizontal orientation uses the running offset; otherwise radius is used, tripled for DROP. The
     * result is then shifted by paddingLeft. getVerticalCoordinate mirrors this with paddingTop.
     */
    public static int getHorizontalCoordinate(IndicatorOptions indicatorOptions, int position) {
        int coordinate;
        // A null options object yields 0 instead of throwing.
        if (indicatorOptions == null) {
            return 0;
        }
        if (indicatorOptions.getOrientation() == Orientation.HORIZONTAL) {
            coordinate = computeOffset(indicatorOptions, position);
        } else {
            coordinate = indicatorOptions.radius;
            if (indicatorOptions.getAnimationType() == IndicatorAnimationType.DROP) {
                coordinate *= 3;
            }
        }
        return coordinate + indicatorOptions.paddingLeft;
    }

    /**
     * Returns just one axis, x for horizontal and y otherwise, with the matching padding already
     * added.
     */
    public static int getIndicatorOffset(IndicatorOptions indicatorOptions, int position) {
        if (indicatorOptions == null) {
            return 0;
        }
        if (indicatorOptions.getOrientation() == Orientation.HORIZONTAL) {
            return getHorizontalCoordinate(indicatorOptions, position);
        }
        return getVerticalCoordinate(indicatorOptions, position);
    }

    public static int getVerticalCoordinate(IndicatorOptions indicatorOptions, int position) {
        int coordinate;
        if (indicatorOptions == null) {
            return 0;
        }
        if (indicatorOptions.getOrientation() == Orientation.HORIZONTAL) {
            coordinate = indicatorOptions.radius;
            if (indicatorOptions.getAnimationType() == IndicatorAnimationType.DROP) {
                coordinate *= 3;
            }
        } else {
            coordinate = computeOffset(indicatorOptions, position);
        }
        return coordinate + indicatorOptions.paddingTop;
    }

    /**
     * Returns the identity hash in lowercase hex with no prefix, unaffected by any overridden
     * hashCode.
     */
    public static final String hexAddress(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(obj, "$this$hexAddress");
        String hexString = Integer.toHexString(System.identityHashCode(obj));
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(hexString, "Integer.toHexString(System.identityHashCode(this))");
        return hexString;
    }

    /**
     * True only for a non-null uri whose scheme is exactly "content" and whose authority is
     * exactly "media".
     */
    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Fails for a width above 512, a height above 384, or Integer.MIN_VALUE in either; zero and
     * other negative values pass.
     */
    public static boolean isValidSize(int width, int height) {
        if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) {
            return false;
        }
        return true;
    }

    /**
     * Accepts Java whitespace and Unicode space chars, so a non-breaking space counts even though
     * isWhitespace rejects it.
     */
    public static final boolean isWhitespaceChar(char c) {
        if (!Character.isWhitespace(c) && !Character.isSpaceChar(c)) {
            return false;
        }
        return true;
    }

    /**
     * DispatchedContinuation uses its own toString. Others render as "toString@hexHash", falling back to the class
     * name if toString throws.
     */
    public static final String toDebugString(kotlin.coroutines.Continuation<?> continuation) {
        Object createFailure;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(continuation, "$this$toDebugString");
        if (!(continuation instanceof DispatchedContinuation)) {
            // The concatenation calls the continuation's own toString, which may throw. A failure
            // is captured as Result.Failure and replaced below with the class name.
            try {
                createFailure = continuation + "@" + hexAddress(continuation);
            } catch (Throwable th) {
                createFailure = AppUtilsKt.createFailure(th);
            }
            if (createFailure instanceof kotlin.Result.Failure) {
                createFailure = continuation.getClass().getName() + "@" + hexAddress(continuation);
            }
            return (String) createFailure;
        }
        return continuation.toString();
    }

    /**
     * Non-failure values pass through unchanged; a failure becomes a CompletedExceptionally carrying its exception.
     */
    public static final <T> Object wrapFailure(Object obj) {
        if (!(obj instanceof kotlin.Result.Failure)) {
            AppUtilsKt.throwOnFailure(obj);
            return obj;
        }
        Throwable exceptionOrNull = ((kotlin.Result.Failure) obj).exception;
        // A Failure holding a null exception throws NullPointerException here instead of producing
        // CompletedExceptionally.
        if (exceptionOrNull == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        // The second argument is CompletedExceptionally's handled flag, passed as false.
        return new CompletedExceptionally(exceptionOrNull, false);
    }
}
