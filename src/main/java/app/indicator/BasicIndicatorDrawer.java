package app.indicator;

import android.graphics.Paint;

import androidx.appcompat.widget.w_2;

import options.IndicatorOptions;

public class BasicIndicatorDrawer extends w_2 {

    public BasicIndicatorDrawer(Paint paint, IndicatorOptions indicatorOptions, int i) {
        super(paint, indicatorOptions);
    }
}
