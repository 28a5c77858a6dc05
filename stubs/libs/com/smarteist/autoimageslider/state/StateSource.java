// Stand-in for the library com.smarteist:autoimageslider (no registry serves it): the source of indicator
// values and the listener that receives each new one.
package com.smarteist.autoimageslider.state;

import com.smarteist.autoimageslider.model.Indicator;

public interface StateSource {
    interface StateListener {
        void setState(Indicator indicator);
    }
}
