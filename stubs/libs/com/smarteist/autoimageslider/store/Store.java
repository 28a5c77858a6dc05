// Stand-in for the library com.smarteist:autoimageslider (no registry serves it): holds the indicator's
// settings and its renderer.
package com.smarteist.autoimageslider.store;

import com.smarteist.autoimageslider.options.IndicatorOptions;

public class Store {
    public IndicatorOptions options;
    public Renderer renderer = new Renderer();
}
