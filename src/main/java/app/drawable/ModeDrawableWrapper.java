package app.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public class ModeDrawableWrapper extends DrawableWrapper<Drawable> {
	/**
	 * 0 for a plain Drawable, 1 when built from GifDrawable; the casts to GifDrawable below rely on it.
	 */
	public final int mode;
	
	public ModeDrawableWrapper(Drawable drawable) {
		super(drawable);
		mode=0;
	}
	
	public ModeDrawableWrapper(GifDrawable drawable) {
		super(drawable);
		mode=1;
	}
	
	@Override
	public void initialize() {
		switch (this.mode){
			case 1:
				((GifDrawable) drawable).getFirstFrame().prepareToDraw();
				return;
			default:
				super.initialize();
				return;
		}
	}
	
	@Override
	public int getSize() {
		switch (this.mode){
			default:
				final GifDrawable d = (GifDrawable) drawable;
				return d.getSize();
				
			case 0:
				// 4 bytes per pixel
				int size=drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4;
				// E.g. 100 x 50 gives 20000; a non-positive product, as with an intrinsic size of
				// -1, becomes 1.
				return Math.max(1, size);
		}
	}
	
	@Override
	public Class getResourceClass() {
		return
			this.mode==0
				?drawable.getClass()
				:GifDrawable.class;
	}
	
	@Override
	public void recycle() {
	 if (this.mode == 0) {
			return;
		}
		// Stops the animation and releases its frames
		final GifDrawable d= (GifDrawable)
			drawable;
		d.stop();
		d.recycle();
	}
}
