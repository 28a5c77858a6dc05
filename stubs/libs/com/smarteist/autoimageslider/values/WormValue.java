// Stand-in for the library com.smarteist:autoimageslider (no registry serves it): a worm span with its own
// thickness across the indicator.
package com.smarteist.autoimageslider.values;

public class WormValue extends ScaleValue {
    public int thickness;
}
