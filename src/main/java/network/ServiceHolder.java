package network;

import com.smarteist.autoimageslider.core.Service;
import com.smarteist.autoimageslider.state.StateSource;
import com.smarteist.autoimageslider.options.IndicatorOptions;

/**
 * Wraps one Service, built once from the indicator options and a state listener.
 */
public class ServiceHolder {

    public Service service;

    public ServiceHolder(IndicatorOptions options, StateSource.StateListener listener) {
        this.service = new Service(options, listener);
    }
}
