package app.indicator;

import android.graphics.Paint;

import androidx.appcompat.widget.w_2;

import options.IndicatorOptions;

public class ColorIndicatorDrawer extends w_2 {

    public ColorIndicatorDrawer(Paint paint, IndicatorOptions indicatorOptions) {
        super(paint, indicatorOptions);
    }
}
