/*
 * Links an indicator view to a Store. The constructor creates the store, then builds a
 * ServiceHolder from the store's options with this object as its state listener. Each state
 * reported through setState is kept on the renderer and makes the host redraw.
 */
package adapter;

import com.smarteist.autoimageslider.IndicatorView;
import network.ServiceHolder;
import com.smarteist.autoimageslider.model.Indicator;
import com.smarteist.autoimageslider.options.IndicatorOptions;
import com.smarteist.autoimageslider.state.StateSource;
import com.smarteist.autoimageslider.store.Store;

public class DataBridge implements StateSource.StateListener {
    public Host host;
    public Store store;
    public ServiceHolder controller;

    public DataBridge(Host host) {
        this.host = host;
        store = new Store();
        controller = new ServiceHolder(getIndicatorOptions(), this);
    }

    public IndicatorOptions getIndicatorOptions() {
        // Options are created on the first call only and then reused, so the ServiceHolder and
        // later callers share one instance.
        if (store.options == null) {
            IndicatorOptions options = new IndicatorOptions();
            store.options = options;
        }
        return store.options;
    }

    @Override
    public void setState(Indicator indicator) {
        store.renderer.indicator = indicator;
        // A non-null host must also be an IndicatorView, or this cast fails.
        if (host != null) ((IndicatorView) host).invalidate();
    }

    public interface Host {

    }
}
