package app.bottombar.anim;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.internal.ViewUtils;

public class BottomAppBarFabTranslateListener extends com.google.android.material.floatingactionbutton.FloatingActionButton.OnVisibilityChangedListener {

    public final BottomAppBar bar;
    public final int index;

    public BottomAppBarFabTranslateListener(BottomAppBar bar, int id) {
        this.bar = bar;
        this.index = id;
    }

    @Override
    public void onHidden(FloatingActionButton button) {
        // The offset from bar.D(index) is applied before o is called. The nested b callback then
        // runs BottomAppBar.w on the same bar.
        // getFabTranslationX(int) is private to BottomAppBar: the same end-mode offset from public members
        // (less the system-window insets the bar keeps privately).
        int endOffset = (bar.getMeasuredWidth() / 2 - bar.getResources().getDimensionPixelOffset(
                com.google.android.material.R.dimen.mtrl_bottomappbar_fabOffsetEndMode)) * (ViewUtils.isLayoutRtl(bar) ? -1 : 1);
        button.setTranslationX(this.index == BottomAppBar.FAB_ALIGNMENT_MODE_END ? endOffset : 0);
        button.show(new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public void onShown(FloatingActionButton button) {
                BottomAppBarFabTranslateListener.this.bar.setHasTransientState(false);
            }
        });
    }
}
