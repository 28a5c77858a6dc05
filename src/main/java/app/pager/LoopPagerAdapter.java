package app.pager;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import widget.WrappedPagerAdapter;

/**
 * Wraps an adapter so the pager sees a long repeated run of its items; each outer position maps
 * back to a real one by remainder.
 */
public class LoopPagerAdapter extends c1.a_2 {

    public WrappedPagerAdapter adapter;

    public LoopPagerAdapter(WrappedPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        // An empty wrapped adapter always receives index 0 here, matching f.
        if (getRealCount() < 1) {
            adapter.a(container, 0, object);
        } else {
            adapter.a(container, getRealPosition(position), object);
        }
    }

    @Override
    public void b(ViewGroup container) {
        Objects.requireNonNull(adapter);
    }

    @Override
    public int c() {
        if (getRealCount() < 1) {
            return 0;
        } else {
            // a large multiple of the real count lets the pager scroll as if endless
            return getRealCount() * 32400;
        }
    }

    @Override
    public int d(Object object) {
        Objects.requireNonNull(adapter);
        // position unknown: the pager recreates the item
        return -2;
    }

    @Override
    public float e(int position) {
        Objects.requireNonNull(adapter);
        return 1.0F;
    }

    @Override
    public Object f(ViewGroup container, int position) {
        if (getRealCount() < 1) {
            return adapter.f(container, 0);
        }
        return adapter.f(container, getRealPosition(position));
    }

    @Override
    public boolean g(View view, Object object) {
        Objects.requireNonNull(adapter);
        // The object must be a WrappedPagerAdapter.ItemHolder; any other type throws
        // ClassCastException.
        return ((WrappedPagerAdapter.ItemHolder) object).itemView == view;
    }

    @Override
    public void h(DataSetObserver observer) {
        // Registered on the wrapped adapter's own field, so n must remove it from that same field.
        this.adapter.a_5.registerObserver(observer);
    }

    @Override
    public void i(Parcelable state, ClassLoader loader) {
        Objects.requireNonNull(adapter);
    }

    @Override
    public Parcelable j() {
        Objects.requireNonNull(adapter);
        return null;
    }

    @Override
    public void k(ViewGroup container, int position, Object object) {
        Objects.requireNonNull(adapter);
    }

    @Override
    public void m(ViewGroup container) {
        Objects.requireNonNull(adapter);
    }

    @Override
    public void n(DataSetObserver observer) {
        this.adapter.a_5.unregisterObserver(observer);
    }

    public int getRealCount() {
        // Any exception from the wrapped count reads as zero, so every caller treats the adapter
        // as empty.
        try {
            return adapter.c();
        } catch (Exception e) {
            return 0;
        }

    }

    public int getRealPosition(int position) {
        // Example: with 5 real items the pager reports 162000 positions, and position 162 maps to
        // 2.
        return (getRealCount() > 0) ?  position % getRealCount(): 0;
    }

}
