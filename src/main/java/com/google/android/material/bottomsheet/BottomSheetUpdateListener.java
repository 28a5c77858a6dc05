/*
 * On each animation frame, passes the animator's current value to the MaterialShapeDrawable behind
 * the sheet view as its interpolation, so the sheet's shape follows the animation.
 */
package com.google.android.material.bottomsheet;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.shape.MaterialShapeDrawable;

public class BottomSheetUpdateListener  implements ValueAnimator.AnimatorUpdateListener{
    public final BottomSheetBehavior behavior;

    public BottomSheetUpdateListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, because any other boxed type fails this cast.
        float value = (float) animation.getAnimatedValue();
        // The shape drawable is the sheet view's background (BottomSheetBehavior sets it in onLayoutChild).
        Object background = behavior.viewRef == null || behavior.viewRef.get() == null ? null : ((View) behavior.viewRef.get()).getBackground();
        MaterialShapeDrawable drawable = background instanceof MaterialShapeDrawable ? (MaterialShapeDrawable) background : null;
        // A frame is skipped without error when the view reference is gone or the background is
        // not a shape drawable.
        if (drawable != null) {
            drawable.setInterpolation(value);
        }
    }
}
