// Stand-in for the library com.smarteist:autoimageslider (no registry serves it): the direction in which
// the page indicator lays out its dots.
package com.smarteist.autoimageslider.options;

public enum Orientation {
    HORIZONTAL,
    VERTICAL
}
