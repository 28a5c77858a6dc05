package network;

import core.Service;
import core.ServiceBase;
import indicator.IndicatorOptions;

/**
 * Wraps one Service, built once from the indicator and network options.
 */
public class ServiceHolder {

    public Service service;

    public ServiceHolder(IndicatorOptions options, ServiceBase.Options networkOptions) {
        this.service = new Service(options, networkOptions);
    }
}
