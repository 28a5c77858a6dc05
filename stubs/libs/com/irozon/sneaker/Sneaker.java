// Stand-in for the Sneaker library (com.irozon.sneaker:sneaker), which no registry here serves: only the
// members the app calls. A Sneaker shows its title and message in a coloured bar at the top of the
// activity's window and takes it away after three seconds.
package com.irozon.sneaker;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Sneaker {
    public static final Companion Companion = new Companion();

    private static final long DURATION_MS = 3000;

    private final Activity activity;
    private String title = "";
    private String message = "";

    private Sneaker(Activity activity) {
        this.activity = activity;
    }

    public static Sneaker with(Activity activity) {
        return Companion.with(activity);
    }

    public static final class Companion {
        private Companion() {
        }

        public Sneaker with(Activity activity) {
            return new Sneaker(activity);
        }
    }

    public Sneaker setTitle(String title) {
        this.title = title;
        return this;
    }

    public Sneaker setMessage(String message) {
        this.message = message;
        return this;
    }

    public void sneakError() {
        sneak(Color.rgb(0xC6, 0x28, 0x28));
    }

    public void sneakSuccess() {
        sneak(Color.rgb(0x2E, 0x7D, 0x32));
    }

    public void sneakWarning() {
        sneak(Color.rgb(0xE6, 0x51, 0x00));
    }

    private void sneak(int backgroundColor) {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.VERTICAL);
        bar.setBackgroundColor(backgroundColor);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        bar.setPadding(padding, padding * 2, padding, padding);
        if (title != null && !title.isEmpty()) {
            bar.addView(line(title, Typeface.BOLD));
        }
        if (message != null && !message.isEmpty()) {
            bar.addView(line(message, Typeface.NORMAL));
        }
        decor.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        bar.postDelayed(() -> decor.removeView(bar), DURATION_MS);
    }

    private TextView line(String text, int style) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTypeface(null, style);
        return view;
    }
}
