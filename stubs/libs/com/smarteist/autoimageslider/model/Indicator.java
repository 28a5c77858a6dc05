// Stand-in for the library com.smarteist:autoimageslider (no registry serves it): one frame's value of the
// page indicator's animation, which a drawer draws.
package com.smarteist.autoimageslider.model;

public class Indicator {
}
