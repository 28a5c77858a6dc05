// Stand-in for the library com.smarteist:autoimageslider (no registry serves it): works out the indicator's
// value for the selected page (a worm over that page's dot) and hands it to the listener.
package com.smarteist.autoimageslider.core;

import com.smarteist.autoimageslider.options.IndicatorOptions;
import com.smarteist.autoimageslider.state.StateSource;
import com.smarteist.autoimageslider.values.WormValue;

import app.ui.CoreUtilsKt;

public class Service implements StateSource {
    private final IndicatorOptions options;
    private final StateSource.StateListener listener;

    public Service(IndicatorOptions options, StateSource.StateListener listener) {
        this.options = options;
        this.listener = listener;
    }

    public void select(int position) {
        options.selectedPosition = position;
        int center = CoreUtilsKt.getIndicatorOffset(options, position);
        WormValue value = new WormValue();
        value.rectStart = center - options.radius;
        value.rectEnd = center + options.radius;
        value.thickness = options.radius * 2;
        listener.setState(value);
    }
}
