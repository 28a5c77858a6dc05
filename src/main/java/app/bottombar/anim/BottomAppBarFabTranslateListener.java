package app.bottombar.anim;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.internal.ViewUtils;

public class BottomAppBarFabTranslateListener extends com.google.android.material.floatingactionbutton.FloatingActionButton.OnVisibilityChangedListener {

    public final BottomAppBar bar;
    public final int fabAlignmentMode;

    public BottomAppBarFabTranslateListener(BottomAppBar bar, int fabAlignmentMode) {
        this.bar = bar;
        this.fabAlignmentMode = fabAlignmentMode;
    }

    @Override
    public void onHidden(FloatingActionButton button) {
        // The offset for the target mode is applied before show is called. The nested onShown
        // callback then ends the same bar's transient state.
        // getFabTranslationX(int) is private to BottomAppBar: the same end-mode offset from public members
        // (less the system-window insets the bar keeps privately).
        int endOffset = (bar.getMeasuredWidth() / 2 - bar.getResources().getDimensionPixelOffset(
                com.google.android.material.R.dimen.mtrl_bottomappbar_fabOffsetEndMode)) * (ViewUtils.isLayoutRtl(bar) ? -1 : 1);
        button.setTranslationX(this.fabAlignmentMode == BottomAppBar.FAB_ALIGNMENT_MODE_END ? endOffset : 0);
        button.show(new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public void onShown(FloatingActionButton button) {
                BottomAppBarFabTranslateListener.this.bar.setHasTransientState(false);
            }
        });
    }
}
