package com.google.android.material.bottomappbar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * The offset is computed by getActionMenuViewTranslationX only when run executes, so it reflects
 * the bar's state at that moment. Mode and fabAttached stay fixed.
 */
public class BottomAppBarLayoutRunnable implements Runnable {
    public final com.google.android.material.bottomappbar.BottomAppBar bar;

    public final androidx.appcompat.widget.ActionMenuView menuView;

    public final int mode;
    public final boolean fabAttached;

    public BottomAppBarLayoutRunnable(BottomAppBar bar, ActionMenuView menuView, int mode, boolean fabAttached) {
        this.bar = bar;
        this.menuView = menuView;
        this.mode = mode;
        this.fabAttached = fabAttached;
    }

    @Override
    public void run() {
        menuView.setTranslationX(bar.getActionMenuViewTranslationX(menuView, this.mode, this.fabAttached));
    }
}
