// Stand-in for the library com.scottyab:showhidepasswordedittext (no registry serves it): an EditText
// that hides its text as a password and shows a tappable end icon, while it has text, that toggles
// the text between hidden and visible.
package com.scottyab.showhidepasswordedittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import passwordtoggle.PasswordTextWatcher;

public class ShowHidePasswordEditText extends AppCompatEditText {

    private boolean passwordVisible;
    private boolean indicatorShown;
    private final Drawable showDrawable = icon(0xFF757575);
    private final Drawable hideDrawable = icon(0xFF1565C0);

    public ShowHidePasswordEditText(Context context) {
        super(context);
        init();
    }

    public ShowHidePasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShowHidePasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private Drawable icon(int color) {
        // Placeholder art: a grey dot while the text is hidden, a blue one while it is shown.
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color);
        int size = Math.round(20 * getResources().getDisplayMetrics().density);
        dot.setSize(size, size);
        dot.setBounds(0, 0, size, size);
        return dot;
    }

    private void init() {
        setTransformationMethod(PasswordTransformationMethod.getInstance());
        addTextChangedListener(new PasswordTextWatcher(this));
        showPasswordVisibilityIndicator(length() > 0);
    }

    /** Shows the toggle icon at the end of the field, or removes it. */
    public void showPasswordVisibilityIndicator(boolean show) {
        indicatorShown = show;
        Drawable[] current = getCompoundDrawablesRelative();
        Drawable end = show ? (passwordVisible ? hideDrawable : showDrawable) : null;
        setCompoundDrawablesRelative(current[0], current[1], end, current[3]);
    }

    /** Switches the text between hidden and visible, keeping the cursor where it was. */
    public void togglePasswordVisibility() {
        int selection = getSelectionEnd();
        passwordVisible = !passwordVisible;
        setTransformationMethod(passwordVisible ? null : PasswordTransformationMethod.getInstance());
        if (selection >= 0) {
            setSelection(selection);
        }
        showPasswordVisibilityIndicator(indicatorShown);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        if (indicatorShown && end != null && event.getAction() == MotionEvent.ACTION_UP) {
            int iconStart = getLayoutDirection() == LAYOUT_DIRECTION_RTL
                    ? getPaddingLeft() + end.getBounds().width()
                    : getWidth() - getPaddingRight() - end.getBounds().width();
            boolean onIcon = getLayoutDirection() == LAYOUT_DIRECTION_RTL
                    ? event.getX() <= iconStart : event.getX() >= iconStart;
            if (onIcon) {
                togglePasswordVisibility();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
