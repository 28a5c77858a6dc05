// Stand-in for the library com.smarteist:autoimageslider (no registry serves it): the span (start and end,
// in pixels) that the worm covers along the indicator.
package com.smarteist.autoimageslider.values;

import com.smarteist.autoimageslider.model.Indicator;

public class ScaleValue extends Indicator {
    public int rectStart;
    public int rectEnd;
}
