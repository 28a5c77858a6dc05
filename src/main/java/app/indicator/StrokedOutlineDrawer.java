/*
 * Drawer that keeps a separate anti-aliased stroke-style paint next to the base paint. That
 * paint's line width is taken from indicatorOptions.strokeWidth and converted to float.
 */
package app.indicator;

import android.graphics.Paint;

import com.smarteist.autoimageslider.draw.BaseDrawer;

import com.smarteist.autoimageslider.options.IndicatorOptions;

public class StrokedOutlineDrawer extends BaseDrawer {

    public Paint strokePaint;

    public StrokedOutlineDrawer(Paint paint, IndicatorOptions indicatorOptions) {
        super(paint, indicatorOptions);
        this.strokePaint = new Paint();
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStrokeWidth((float) indicatorOptions.strokeWidth);
    }
}
