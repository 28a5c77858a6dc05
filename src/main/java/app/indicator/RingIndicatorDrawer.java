/*
 * Drawer that keeps a second, anti-aliased stroke-style paint alongside the base paint, for
 * drawing outlines; its stroke width is not set here.
 */
package app.indicator;

import android.graphics.Paint;

import com.smarteist.autoimageslider.draw.BaseDrawer;

import com.smarteist.autoimageslider.options.IndicatorOptions;

public class RingIndicatorDrawer extends BaseDrawer {

    public Paint strokePaint;

    public RingIndicatorDrawer(Paint paint, IndicatorOptions indicatorOptions) {
        super(paint, indicatorOptions);
        this.strokePaint = new Paint();
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setAntiAlias(true);
    }
}
