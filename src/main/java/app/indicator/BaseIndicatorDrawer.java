/*
 * Draws a slider page indicator as a circle with a rounded bar over it. It takes the bar's extent
 * along the main axis from a ScaleValue, and the radius and colours from the options. The rect
 * field is rewritten on every draw and is shared with subclasses such as WormIndicatorDrawer,
 * which change only its cross-axis size.
 */
package app.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.smarteist.autoimageslider.draw.BaseDrawer;

import com.smarteist.autoimageslider.model.Indicator;
import com.smarteist.autoimageslider.options.IndicatorOptions;
import com.smarteist.autoimageslider.options.Orientation;
import com.smarteist.autoimageslider.values.ScaleValue;

public class BaseIndicatorDrawer extends BaseDrawer {

    /**
     * Overwritten on every draw, so it holds only the most recent bar's bounds.
     */
    public RectF rect = new RectF();


    public BaseIndicatorDrawer(Paint paint, IndicatorOptions indicatorOptions) {

        super(paint, indicatorOptions);
    }

    /**
     * Draws the circle at the given center, then the rounded slider rectangle over it.
     */
    public void draw(Canvas canvas, Indicator value, int centerX, int centerY) {
        ScaleValue scaleValue;
        // Any other value type draws nothing.
        if (value instanceof ScaleValue) {
            scaleValue = (ScaleValue) value;
        } else {
            return;
        }
        int rectStart = scaleValue.rectStart;
        int rectEnd = scaleValue.rectEnd;
        IndicatorOptions indicatorOptions = this.indicator;
        int radius = indicatorOptions.radius;
        int circleColor = indicatorOptions.circleColor;
        int rectColor = indicatorOptions.rectColor;
        if (indicatorOptions.getOrientation() == Orientation.HORIZONTAL) {
            this.rect.left = (float) rectStart;
            this.rect.right = (float) rectEnd;
            // The bar spans rectStart to rectEnd along the axis and two radii across: centerY 20
            // with radius 6 gives top 14 and bottom 26.
            this.rect.top = (float) (centerY - radius);
            this.rect.bottom = (float) (centerY + radius);
        } else {
            this.rect.left = (float) (centerX - radius);
            this.rect.right = (float) (centerX + radius);
            this.rect.top = (float) rectStart;
            this.rect.bottom = (float) rectEnd;
        }
        this.paint.setColor(circleColor);
        float floatRadius = (float) radius;
        canvas.drawCircle((float) centerX, (float) centerY, floatRadius, this.paint);
        this.paint.setColor(rectColor);
        // The corner radius equals the bar's half height, so its ends are semicircles; because it
        // is drawn after the circle, it covers the circle where they overlap.
        canvas.drawRoundRect(this.rect, floatRadius, floatRadius, this.paint);
    }
}
