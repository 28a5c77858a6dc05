// Stand-in for the library com.smarteist:autoimageslider (no registry serves it): the dots under the slider,
// one per page, with the selected page's dot drawn over in the selected colour.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.smarteist.autoimageslider.options.IndicatorOptions;

import adapter.DataBridge;
import adapter.DataObserver;
import app.ui.CoreUtilsKt;

public class IndicatorView extends View implements DataBridge.Host {
    private final DataBridge bridge = new DataBridge(this);
    private SliderViewAdapter adapter;

    public IndicatorView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        IndicatorOptions options = bridge.getIndicatorOptions();
        options.radius = Math.round(3 * density);
        options.padding = Math.round(6 * density);
        options.paddingLeft = Math.round(6 * density);
        options.paddingTop = Math.round(6 * density);
        options.circleColor = 0x99FFFFFF;
        options.rectColor = 0xFFFFFFFF;
    }

    public void setAdapter(SliderViewAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(new DataObserver(this));
        refresh();
    }

    /** Rereads the page count and redraws. */
    public void refresh() {
        IndicatorOptions options = bridge.getIndicatorOptions();
        options.count = adapter == null ? 0 : adapter.getCount();
        setSelection(options.selectedPosition < options.count ? options.selectedPosition : 0);
        requestLayout();
    }

    public void setSelection(int position) {
        bridge.controller.service.select(position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IndicatorOptions options = bridge.getIndicatorOptions();
        int width = CoreUtilsKt.computeOffset(options, options.count) + 2 * options.paddingLeft;
        int height = 2 * (options.radius + options.paddingTop);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bridge.store.renderer.draw(canvas, bridge.getIndicatorOptions());
    }
}
