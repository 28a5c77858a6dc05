/*
 * Accessibility action that, when performed, moves the given bottom-sheet behavior to the stored
 * state.
 */
package app.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public class BottomSheetStateCommand  implements AccessibilityViewCommand {
    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetStateCommand(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean perform(View child, AccessibilityViewCommand.CommandArguments args) {
        behavior.setState(state);
        // Returning true reports the command as handled whatever state was requested.
        return true;
    }
}
