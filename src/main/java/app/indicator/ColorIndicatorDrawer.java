/*
 * Drawer that passes the paint and indicator options to BaseDrawer, adding no drawing of its own.
 */
package app.indicator;

import android.graphics.Paint;

import com.smarteist.autoimageslider.draw.BaseDrawer;

import com.smarteist.autoimageslider.options.IndicatorOptions;

public class ColorIndicatorDrawer extends BaseDrawer {

    public ColorIndicatorDrawer(Paint paint, IndicatorOptions indicatorOptions) {
        super(paint, indicatorOptions);
    }
}
