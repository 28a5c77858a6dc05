package app.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Objects;

import k1.r_2;
import k1.u_2;

public abstract class DrawableWrapper<T extends Drawable>
													implements u_2, r_2 {
	 public final T drawable;
	public DrawableWrapper(T drawable) {
		// Rejects null, so drawable is never null.
		this.drawable = Objects.requireNonNull(drawable, "Argument must not be null");
	}
	
	@Override
	public void a() {
		if (drawable instanceof BitmapDrawable) {
			((BitmapDrawable) drawable).getBitmap().prepareToDraw();
		}
		else if (drawable instanceof v1.c_2) {
			((v1.c_2) drawable).b().prepareToDraw();
		}
	}
	
	@Override
	 public Object get() {
		 var constantState = drawable.getConstantState();
		 // Each call gets a new Drawable when constant state exists; otherwise every caller gets
		 // this same instance.
		 return constantState == null ? drawable :constantState.newDrawable();
	}
}
