package app.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.appcompat.widget.w_2;

import model.Indicator;
import options.IndicatorOptions;
import options.Orientation;
import values.ScaleValue;

public class BaseIndicatorDrawer extends w_2 {

    public RectF rect = new RectF();


    public BaseIndicatorDrawer(Paint paint, IndicatorOptions indicatorOptions) {

        super(paint, indicatorOptions);
    }

    /**
     * Draws the circle at the given center, then the rounded slider rectangle over it.
     */
    public void draw(Canvas canvas, Indicator value, int centerX, int centerY) {
        ScaleValue scaleValue;
        if (value instanceof ScaleValue) {
            scaleValue = (ScaleValue) value;
        } else {
            return;
        }
        int rectStart = scaleValue.rectStart;
        int rectEnd = scaleValue.rectEnd;
        IndicatorOptions indicatorOptions = (IndicatorOptions) this.f;
        int radius = indicatorOptions.radius;
        int circleColor = indicatorOptions.circleColor;
        int rectColor = indicatorOptions.rectColor;
        if (indicatorOptions.getOrientation() == Orientation.HORIZONTAL) {
            this.rect.left = (float) rectStart;
            this.rect.right = (float) rectEnd;
            this.rect.top = (float) (centerY - radius);
            this.rect.bottom = (float) (centerY + radius);
        } else {
            this.rect.left = (float) (centerX - radius);
            this.rect.right = (float) (centerX + radius);
            this.rect.top = (float) rectStart;
            this.rect.bottom = (float) rectEnd;
        }
        ((Paint) this.e).setColor(circleColor);
        float floatRadius = (float) radius;
        canvas.drawCircle((float) centerX, (float) centerY, floatRadius, (Paint) this.e);
        ((Paint) this.e).setColor(rectColor);
        canvas.drawRoundRect(this.rect, floatRadius, floatRadius, (Paint) this.e);
    }
}
