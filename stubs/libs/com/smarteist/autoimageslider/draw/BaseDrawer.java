// Stand-in for the library com.smarteist:autoimageslider (no registry serves it): the base of the indicator
// drawers: the paint they draw with and the indicator settings they read.
package com.smarteist.autoimageslider.draw;

import android.graphics.Paint;

import com.smarteist.autoimageslider.options.IndicatorOptions;

public class BaseDrawer {
    public Paint paint;
    public IndicatorOptions indicator;

    public BaseDrawer(Paint paint, IndicatorOptions indicator) {
        this.paint = paint;
        this.indicator = indicator;
    }
}
