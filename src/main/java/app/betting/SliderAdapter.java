/*
 * Feeds images to an auto-scrolling image slider. onCreateViewHolder inflates the slide layout
 * into a SliderViewHolder, and onBindViewHolder uses Glide to load the image source of the item at
 * that position into the holder's image view. getCount reports the list size.
 */
package app.betting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralvelin.onlinetiger.Models.SliderImages;
import com.ralvelin.onlinetiger.R;

import java.util.List;

import com.smarteist.autoimageslider.SliderViewAdapter;


public final class SliderAdapter extends SliderViewAdapter {

    public List<SliderImages> sliders;

    public SliderAdapter(Context context, List<SliderImages> list) {
        // The list is kept by reference, so later changes to it are seen on the next bind.
        sliders = list;
    }

    @Override
    public int getCount() {
        return sliders.size();
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SliderViewHolder viewHolder = (SliderViewHolder) holder;
        SliderImages images = sliders.get(position);
        // The request is tied to the item view, and fitCenter scales the whole image into the view
        // while keeping its aspect ratio.
        Glide.with(viewHolder.itemView)
                .load(images.getSlider_image())
                .fitCenter()
                .into(viewHolder.image);
        // Each slide gets a click listener that does nothing, so a tap on a slide has no effect.
        viewHolder.itemView.setOnClickListener(NoOpClickListener.INSTANCE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
       return new SliderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout, null));
    }


    public static final class SliderViewHolder extends ViewHolder {

        public SliderViewHolder(View itemView) {
            super(itemView);
            // Found once here so that binding only hands the view to Glide.
            image = itemView.findViewById(R.id.iv_auto_image_slider);
            ImageView gifContainer = itemView.findViewById(R.id.iv_gif_container);
        }

        public ImageView image;

    }
}
