// Stand-in for the Pinview library (com.goodiebag.pinview), which no registry here serves: only the
// members the app calls. A row of one-character boxes (four, the library's default length); typing moves
// to the next box, and when every box holds a character the listener is told the code is complete.
package com.goodiebag.pinview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

public class Pinview extends LinearLayout {
    private static final int PIN_LENGTH = 4;

    public interface PinViewEventListener {
        void onDataEntered(Pinview pinview, boolean fromUser);
    }

    private final EditText[] boxes = new EditText[PIN_LENGTH];
    private PinViewEventListener listener;
    private boolean settingValue;

    public Pinview(Context context) {
        this(context, null);
    }

    public Pinview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < PIN_LENGTH; i++) {
            final int index = i;
            EditText box = new EditText(context);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setGravity(Gravity.CENTER);
            box.setEms(1);
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (settingValue) {
                        return;
                    }
                    if (s.length() == 1 && index + 1 < PIN_LENGTH) {
                        boxes[index + 1].requestFocus();
                    }
                    notifyIfComplete(true);
                }
            });
            boxes[i] = box;
            addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setPinViewEventListener(PinViewEventListener listener) {
        this.listener = listener;
    }

    /** The characters entered so far, box by box. */
    public String getValue() {
        StringBuilder value = new StringBuilder();
        for (EditText box : boxes) {
            value.append(box.getText());
        }
        return value.toString();
    }

    /** Fills the boxes from the value (an empty value clears them); a complete value is reported. */
    public void setValue(String value) {
        settingValue = true;
        for (int i = 0; i < PIN_LENGTH; i++) {
            boxes[i].setText(i < value.length() ? String.valueOf(value.charAt(i)) : "");
        }
        settingValue = false;
        notifyIfComplete(false);
    }

    public void setTextColor(int color) {
        for (EditText box : boxes) {
            box.setTextColor(color);
        }
    }

    /** Focuses the first empty box and shows the keyboard. */
    public void requestPinEntryFocus() {
        EditText target = boxes[PIN_LENGTH - 1];
        for (EditText box : boxes) {
            if (box.length() == 0) {
                target = box;
                break;
            }
        }
        target.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void notifyIfComplete(boolean fromUser) {
        if (listener != null && getValue().length() == PIN_LENGTH) {
            listener.onDataEntered(this, fromUser);
        }
    }
}
