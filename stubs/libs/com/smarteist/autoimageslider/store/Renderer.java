// Stand-in for the library com.smarteist:autoimageslider (no registry serves it): draws the indicator: a dot
// per page, then the current value over the selected page's dot.
package com.smarteist.autoimageslider.store;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.smarteist.autoimageslider.model.Indicator;
import com.smarteist.autoimageslider.options.IndicatorOptions;

import app.indicator.WormIndicatorDrawer;
import app.ui.CoreUtilsKt;

public class Renderer {
    public Indicator indicator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WormIndicatorDrawer drawer;

    public void draw(Canvas canvas, IndicatorOptions options) {
        paint.setColor(options.circleColor);
        for (int i = 0; i < options.count; i++) {
            canvas.drawCircle(CoreUtilsKt.getHorizontalCoordinate(options, i),
                    CoreUtilsKt.getVerticalCoordinate(options, i), options.radius, paint);
        }
        if (indicator == null || options.selectedPosition >= options.count) {
            return;
        }
        // Only a worm drawer is made, whatever options.animationType holds, unlike the library,
        // which picks a drawer per animation type.
        if (drawer == null) {
            drawer = new WormIndicatorDrawer(paint, options);
        }
        drawer.draw(canvas, indicator, CoreUtilsKt.getHorizontalCoordinate(options, options.selectedPosition),
                CoreUtilsKt.getVerticalCoordinate(options, options.selectedPosition));
    }
}
