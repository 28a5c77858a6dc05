/*
 * Abstract base for a window-insets listener that keeps a bottom-sheet behavior and an expanded
 * flag for subclasses to use.
 */
package app.bottomsheet;

import com.google.android.material.internal.ViewUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public abstract class BottomSheetInsetsListener  implements ViewUtils.OnApplyWindowInsetsListener {
    public final BottomSheetBehavior behavior;
    public final boolean expanded;

    public BottomSheetInsetsListener(BottomSheetBehavior behavior, boolean expanded) {
        this.behavior = behavior;
        this.expanded = expanded;
    }
}
