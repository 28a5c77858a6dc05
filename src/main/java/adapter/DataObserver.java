/*
 * Passes adapter data-change notifications on to the indicator view, which refreshes itself each
 * time.
 */
package adapter;

import android.database.DataSetObserver;

import com.smarteist.autoimageslider.IndicatorView;

public class DataObserver extends DataSetObserver {
    public final IndicatorView target;

    public DataObserver(IndicatorView target) {
        this.target = target;
    }

    @Override
    public void onChanged() {
        target.refresh();
    }
}
