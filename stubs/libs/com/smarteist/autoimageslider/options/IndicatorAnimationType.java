// Stand-in for the library com.smarteist:autoimageslider (no registry serves it): how the page indicator moves
// to the selected dot; DROP leaves room for the dot to fall in.
package com.smarteist.autoimageslider.options;

public enum IndicatorAnimationType {
    WORM,
    DROP
}
