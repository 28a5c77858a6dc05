/*
 * Adapts an Android Drawable to Glide's Resource and Initializable interfaces, leaving size, class
 * and recycling to subclasses. initialize prepares the bitmap or first GIF frame for drawing, and
 * get returns a new copy from the constant state when one exists.
 */
package app.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Objects;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

public abstract class DrawableWrapper<T extends Drawable>
													implements Resource, Initializable {
	 public final T drawable;
	public DrawableWrapper(T drawable) {
		this.drawable = Objects.requireNonNull(drawable, "Argument must not be null");
	}
	
	@Override
	public void initialize() {
		if (drawable instanceof BitmapDrawable) {
			((BitmapDrawable) drawable).getBitmap().prepareToDraw();
		}
		else if (drawable instanceof com.bumptech.glide.load.resource.gif.GifDrawable) {
			((com.bumptech.glide.load.resource.gif.GifDrawable) drawable).getFirstFrame().prepareToDraw();
		}
	}
	
	@Override
	 public Object get() {
		 var constantState = drawable.getConstantState();
		 // Without a constant state, every caller gets the same shared instance.
		 return constantState == null ? drawable :constantState.newDrawable();
	}
}
