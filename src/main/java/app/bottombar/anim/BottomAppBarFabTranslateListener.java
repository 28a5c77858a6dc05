package app.bottombar.anim;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BottomAppBarFabTranslateListener extends com.google.android.material.floatingactionbutton.FloatingActionButton.a_2 {

    public final BottomAppBar bar;
    public final int index;

    public BottomAppBarFabTranslateListener(BottomAppBar bar, int id) {
        this.bar = bar;
        this.index = id;
    }

    @Override
    public void a(FloatingActionButton button) {
        // The offset from bar.D(index) is applied before o is called. The nested b callback then
        // runs BottomAppBar.w on the same bar.
        button.setTranslationX(bar.D(this.index));
        button.o(new FloatingActionButton.a_2() {
            @Override
            public void b(FloatingActionButton button) {
                BottomAppBar.w(BottomAppBarFabTranslateListener.this.bar);
            }
        }, true);
    }
}
