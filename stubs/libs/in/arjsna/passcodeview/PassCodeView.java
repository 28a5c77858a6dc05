// Stand-in for the library in.arjsna:passcodeview (no registry serves it): a view that shows a row of
// digit slots above a 4 x 3 grid of keys (1-9, 0 and delete); each tap changes the code and calls the
// text-change listener with it.
package in.arjsna.passcodeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PassCodeView extends View {

    /** Called with the whole code after each change. */
    public interface TextChangeListener {
        void onTextChanged(String text);
    }

    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "DEL"};
    private static final int DIGIT_LENGTH = 4;

    private final List<KeyRect> keyRects = new ArrayList<>();
    private final Paint keyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint digitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String passCodeText = "";
    private TextChangeListener textChangeListener;

    public PassCodeView(Context context) {
        this(context, null);
    }

    /**
     * The attribute set reaches View only and no custom attribute is read, so the code length
     * stays four and the sizes fixed, unlike the library, which takes them from XML attributes
     * such as digits.
     */
    public PassCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        keyPaint.setTextAlign(Paint.Align.CENTER);
        keyPaint.setTextSize(24 * density);
        keyPaint.setColor(Color.BLACK);
        digitPaint.setStrokeWidth(2 * density);
        digitPaint.setColor(Color.GRAY);
    }

    public void setKeyTextColor(int color) {
        keyPaint.setColor(color);
        invalidate();
    }

    public void setOnTextChangeListener(TextChangeListener listener) {
        this.textChangeListener = listener;
    }

    /** Clears the code and shakes the keys. */
    public void reset() {
        passCodeText = "";
        for (KeyRect keyRect : keyRects) {
            keyRect.setError();
        }
        invalidate();
    }

    private int slotRowHeight() {
        return getHeight() / 5;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        keyRects.clear();
        int top = slotRowHeight();
        int keyWidth = w / 3;
        int keyHeight = (h - top) / 4;
        for (int i = 0; i < KEYS.length; i++) {
            int left = (i % 3) * keyWidth;
            int keyTop = top + (i / 3) * keyHeight;
            keyRects.add(new KeyRect(this, new Rect(left, keyTop, left + keyWidth, keyTop + keyHeight), KEYS[i]));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slotRadius = Math.min(slotRowHeight() / 4f, getWidth() / (DIGIT_LENGTH * 4f));
        float slotSpacing = getWidth() / (float) (DIGIT_LENGTH + 1);
        for (int i = 0; i < DIGIT_LENGTH; i++) {
            digitPaint.setStyle(i < passCodeText.length() ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(slotSpacing * (i + 1), slotRowHeight() / 2f, slotRadius, digitPaint);
        }
        for (KeyRect keyRect : keyRects) {
            float baseline = keyRect.rect.exactCenterY() - (keyPaint.descent() + keyPaint.ascent()) / 2;
            canvas.drawText(keyRect.value, keyRect.rect.exactCenterX(), baseline, keyPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        for (KeyRect keyRect : keyRects) {
            if (keyRect.rect.contains((int) event.getX(), (int) event.getY())) {
                onKey(keyRect.value);
                performClick();
                return true;
            }
        }
        return false;
    }

    private void onKey(String key) {
        if (key.isEmpty()) {
            return;
        }
        if (key.equals("DEL")) {
            if (passCodeText.isEmpty()) {
                return;
            }
            passCodeText = passCodeText.substring(0, passCodeText.length() - 1);
        } else if (passCodeText.length() < DIGIT_LENGTH) {
            passCodeText += key;
        } else {
            return;
        }
        invalidate();
        if (textChangeListener != null) {
            textChangeListener.onTextChanged(passCodeText);
        }
    }
}
