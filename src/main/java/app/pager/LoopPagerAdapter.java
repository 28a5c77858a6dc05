/*
 * Wraps a SliderViewAdapter so a ViewPager can scroll in a loop. getCount reports the wrapped
 * count times 32400, and instantiateItem and destroyItem fold each pager position back into the
 * wrapped range with getRealPosition before delegating. Observer registration goes straight to the
 * wrapped adapter, so its data changes reach the pager. The other lifecycle callbacks only require
 * the adapter to be non-null, and no pager state is saved. getRealCount treats any exception from
 * the wrapped adapter as zero items.
 */
package app.pager;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import com.smarteist.autoimageslider.SliderViewAdapter;

public class LoopPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    /**
     * Public and non-final, so it can be replaced after construction; every method reads it at
     * call time, so counts and items follow the new adapter at once.
     */
    public SliderViewAdapter adapter;

    /**
     * No null check here; a null adapter makes getRealCount return 0, because the
     * NullPointerException is caught there.
     */
    public LoopPagerAdapter(SliderViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // An empty wrapped adapter always receives index 0 here, matching instantiateItem.
        if (getRealCount() < 1) {
            adapter.destroyItem(container, 0, object);
        } else {
            adapter.destroyItem(container, getRealPosition(position), object);
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        Objects.requireNonNull(adapter);
    }

    @Override
    public int getCount() {
        if (getRealCount() < 1) {
            return 0;
        } else {
            // a large multiple of the real count lets the pager scroll as if endless
            return getRealCount() * 32400;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        Objects.requireNonNull(adapter);
        // position unknown: the pager recreates the item
        return POSITION_NONE;
    }

    @Override
    public float getPageWidth(int position) {
        Objects.requireNonNull(adapter);
        // Each page fills the whole pager width.
        return 1.0F;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (getRealCount() < 1) {
            return adapter.instantiateItem(container, 0);
        }
        return adapter.instantiateItem(container, getRealPosition(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Objects.requireNonNull(adapter);
        // The object must be a SliderViewAdapter.ViewHolder; any other type throws
        // ClassCastException.
        return ((SliderViewAdapter.ViewHolder) object).itemView == view;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Registered on the wrapped adapter, so unregisterDataSetObserver removes it there too.
        this.adapter.registerDataSetObserver(observer);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        Objects.requireNonNull(adapter);
    }

    @Override
    public Parcelable saveState() {
        Objects.requireNonNull(adapter);
        // Returning null leaves restoreState nothing to restore, and restoreState ignores what it
        // is given.
        return null;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Objects.requireNonNull(adapter);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        Objects.requireNonNull(adapter);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        this.adapter.unregisterDataSetObserver(observer);
    }

    /**
     * Any exception from the wrapped adapter, including a null adapter, counts as 0 items, so
     * getCount reports 0 and the pager shows nothing.
     */
    public int getRealCount() {
        try {
            return adapter.getCount();
        } catch (Exception e) {
            return 0;
        }

    }

    public int getRealPosition(int position) {
        // Example: with 3 real items, pager position 7 maps to 7 % 3 = 1; with 0 items every
        // position maps to 0 instead of dividing by zero.
        return (getRealCount() > 0) ?  position % getRealCount(): 0;
    }

}
