package app.indicator;

import android.graphics.Paint;

import androidx.appcompat.widget.w_2;

import options.IndicatorOptions;

public class FillIndicatorDrawer extends w_2 {

    public FillIndicatorDrawer(Paint paint, IndicatorOptions indicatorOptions) {
        super(paint, indicatorOptions);
    }
}
