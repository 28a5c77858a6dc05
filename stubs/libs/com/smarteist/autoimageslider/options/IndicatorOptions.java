// Stand-in for the library com.smarteist:autoimageslider (no registry serves it): the page indicator's
// settings (sizes in pixels): dot count and size, spacing, colours, orientation, selection.
package com.smarteist.autoimageslider.options;

public class IndicatorOptions {
    public int count;
    public int radius;
    public int strokeWidth;
    public int padding;
    public int paddingLeft;
    public int paddingTop;
    public int circleColor;
    public int rectColor;
    public int selectedPosition;
    public Orientation orientation = Orientation.HORIZONTAL;
    public IndicatorAnimationType animationType = IndicatorAnimationType.WORM;

    public Orientation getOrientation() {
        return orientation;
    }

    public IndicatorAnimationType getAnimationType() {
        return animationType;
    }
}
