package app.indicator;

import android.graphics.Paint;

import androidx.appcompat.widget.w_2;

import options.IndicatorOptions;

public class RingIndicatorDrawer extends w_2 {

    public Paint strokePaint;

    public RingIndicatorDrawer(Paint paint, IndicatorOptions indicatorOptions) {
        super(paint, indicatorOptions);
        this.strokePaint = new Paint();
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setAntiAlias(true);
    }
}
