/*
 * Variant of the base indicator drawer for WormValue. It draws the same circle and rounded bar,
 * but the bar's cross-axis size comes from the value's thickness instead of the radius. It
 * replaces draw entirely and never calls the parent's version, though it writes into the inherited
 * rect.
 */
package app.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.smarteist.autoimageslider.model.Indicator;
import com.smarteist.autoimageslider.options.IndicatorOptions;
import com.smarteist.autoimageslider.options.Orientation;
import com.smarteist.autoimageslider.values.WormValue;

public class WormIndicatorDrawer extends BaseIndicatorDrawer {

    public WormIndicatorDrawer(Paint paint, IndicatorOptions indicatorOptions) {
        super(paint, indicatorOptions);
    }

    @Override
    public void draw(Canvas canvas, Indicator value, int centerX, int centerY) {
        // Inputs that are not a WormValue draw nothing.
        if (value instanceof WormValue) {
            WormValue wormValue = (WormValue) value;
            int rectStart = wormValue.rectStart;
            int rectEnd = wormValue.rectEnd;
            // Integer division: thickness 9 gives halfThickness 4, so a horizontal bar at centerY
            // 20 runs from 16 to 24, which is 8 pixels rather than 9.
            int halfThickness = wormValue.thickness / 2;
            IndicatorOptions indicatorOptions = this.indicator;
            int radius = indicatorOptions.radius;
            int circleColor = indicatorOptions.circleColor;
            int rectColor = indicatorOptions.rectColor;
            if (indicatorOptions.getOrientation() == Orientation.HORIZONTAL) {
                this.rect.left = (float) rectStart;
                this.rect.right = (float) rectEnd;
                this.rect.top = (float) (centerY - halfThickness);
                this.rect.bottom = (float) (centerY + halfThickness);
            } else {
                this.rect.left = (float) (centerX - halfThickness);
                this.rect.right = (float) (centerX + halfThickness);
                this.rect.top = (float) rectStart;
                this.rect.bottom = (float) rectEnd;
            }
            this.paint.setColor(circleColor);
            float floatRadius = (float) radius;
            canvas.drawCircle((float) centerX, (float) centerY, floatRadius, this.paint);
            this.paint.setColor(rectColor);
            // The corner radius stays the full indicator radius even when the bar is thinner than
            // the circle.
            canvas.drawRoundRect(this.rect, floatRadius, floatRadius, this.paint);
        }
    }
}
