/*
 * Drawer that passes the paint and indicator options to BaseDrawer and adds no drawing of its own.
 */
package app.indicator;

import android.graphics.Paint;

import com.smarteist.autoimageslider.draw.BaseDrawer;

import com.smarteist.autoimageslider.options.IndicatorOptions;

public class BasicIndicatorDrawer extends BaseDrawer {

    public BasicIndicatorDrawer(Paint paint, IndicatorOptions indicatorOptions, int i) {
        super(paint, indicatorOptions);
    }
}
