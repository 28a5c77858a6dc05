/*
 * Static, stateless helpers for argument checks, int clamping, dp-to-pixel conversion with the
 * system display metrics, cubic easing, finding a toolbar child TextView by its text, floor
 * modulo, and sizing a map's capacity from an expected entry count.
 */
package app.ui;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public class ViewUtils {

    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * min is tested first, so with min above max, values below min give min and all others give
     * max.
     */
    public static int clamp(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    /**
     * Uses Resources.getSystem() metrics, so per-context display overrides are ignored. The float
     * is truncated, so 3 dp at density 1.5 gives 4.5, which becomes 4.
     */
    public static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    // Cubic ease-in-out over time, start value, total change and duration
    public static float easeInOutCubic(float time, float start, float change, float duration) {
        // progress is time over half the duration, so the first half accelerates and the second
        // decelerates. With start 0, change 100 and duration 2, time 0.5 gives 6.25 and time 2
        // gives 100.
        float progress = time / (duration / 2.0f);
        float halfChange = change / 2.0f;
        if (progress < 1.0f) {
            return (halfChange * progress * progress * progress) + start;
        }
        float shifted = progress - 2.0f;
        return (((shifted * shifted * shifted) + 2.0f) * halfChange) + start;
    }

    /**
     * Returns the first direct child TextView whose text matches by TextUtils.equals, or null;
     * nested children are not searched.
     */
    public static TextView findTextViewWithText(Toolbar viewGroup, CharSequence text) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof TextView) {
                TextView textView = (TextView) childAt;
                if (TextUtils.equals(textView.getText(), text)) {
                    return textView;
                }
            }
        }
        return null;
    }

    /**
     * Unlike %, a positive divisor always gives a non-negative result, so floorMod(-7, 3) is 2
     * where -7 % 3 is -1. A zero divisor throws ArithmeticException.
     */
    public static final int floorMod(int value, int divisor) {
        int remainder = value % divisor;
        if (remainder < 0) {
            remainder += divisor;
        }
        return remainder;
    }

    // Hash map capacity for the expected number of entries
    public static final int growCapacity(int expectedSize) {
        // Negative sizes pass through unchanged and sizes below 3 get one extra slot. Larger sizes
        // are divided by 0.75 with 1 added, so 6 gives 9. Sizes from 1073741824 up give
        // Integer.MAX_VALUE.
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < 1073741824) {
            return (int) ((expectedSize / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static final boolean isOne(int value) {
        return value == 1;
    }
}
