package app.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import accessibility.ViewCommand;

/**
 * Accessibility command bound to one state value, which is passed to the behavior every time it
 * runs.
 */
public class BottomSheetActionListener  implements ViewCommand {
    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetActionListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean onAction(View child, ViewCommand.Arguments args) {
        behavior.A(state);
        // Always reports the action as handled.
        return true;
    }
}
