// Stand-in for the library com.smarteist:autoimageslider (no registry serves it): a view that pages through
// its adapter's views (looping past the last), shows a dot per page, and can turn the page by itself.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import app.pager.LoopPagerAdapter;

public class SliderView extends FrameLayout {
    private static final long SCROLL_TIME_MS = 3000;

    private final ViewPager viewPager;
    private final IndicatorView indicatorView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LoopPagerAdapter loopAdapter;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            if (loopAdapter != null && loopAdapter.getRealCount() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            }
            handler.postDelayed(this, SCROLL_TIME_MS);
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorView = new IndicatorView(context);
        addView(indicatorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicatorView.setSelection(loopAdapter.getRealPosition(position));
            }
        });
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        loopAdapter = new LoopPagerAdapter(adapter);
        viewPager.setAdapter(loopAdapter);
        indicatorView.setAdapter(adapter);
    }

    /** Turns to the next page every few seconds until the view leaves the window. */
    public void startAutoCycle() {
        handler.removeCallbacks(cycle);
        handler.postDelayed(cycle, SCROLL_TIME_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }
}
