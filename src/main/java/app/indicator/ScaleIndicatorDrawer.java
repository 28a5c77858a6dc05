package app.indicator;

import android.graphics.Paint;

import androidx.appcompat.widget.w_2;

import options.IndicatorOptions;

public class ScaleIndicatorDrawer extends w_2 {

    public ScaleIndicatorDrawer(Paint paint, IndicatorOptions indicatorOptions, int i) {
        super(paint, indicatorOptions);
    }
}
