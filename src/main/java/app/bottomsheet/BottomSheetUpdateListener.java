package app.bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import util.MaterialShapeDrawable;

/**
 * Passes each animation frame's value to the behavior's shape drawable. Frames are skipped while
 * no drawable is set.
 */
public class BottomSheetUpdateListener  implements ValueAnimator.AnimatorUpdateListener{
    public final BottomSheetBehavior behavior;

    public BottomSheetUpdateListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce float values; any other type fails this cast.
        float value = (float) animation.getAnimatedValue();
        MaterialShapeDrawable drawable = behavior.i;
        if (drawable != null) {
            drawable.setInterpolation(value);
        }
    }
}
