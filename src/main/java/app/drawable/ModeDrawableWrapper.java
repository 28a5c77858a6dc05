package app.drawable;

import android.graphics.drawable.Drawable;

public class ModeDrawableWrapper extends DrawableWrapper<Drawable> {
	/**
	 * 0 for a plain Drawable, 1 when built from v1.c_2; the casts to v1.c_2 below rely on it.
	 */
	public final int mode;
	
	public ModeDrawableWrapper(Drawable drawable) {
		super(drawable);
		mode=0;
	}
	
	public ModeDrawableWrapper(v1.c_2 drawable) {
		super(drawable);
		mode=1;
	}
	
	@Override
	public void a() {
		switch (this.mode){
			case 1:
				((v1.c_2) drawable).b().prepareToDraw();
				return;
			default:
				super.a();
				return;
		}
	}
	
	@Override
	public int b() {
		switch (this.mode){
			default:
				final v1.c_2 d = (v1.c_2) drawable;
				final v1.e_2 l = d.e.a;
				return l.a.b() + l.o;
				
			case 0:
				// 4 bytes per pixel
				int size=drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4;
				// E.g. 100 x 50 gives 20000; a non-positive product, as with an intrinsic size of
				// -1, becomes 1.
				return Math.max(1, size);
		}
	}
	
	@Override
	public Class c() {
		return
			this.mode==0
				?drawable.getClass()
				:v1.c_2.class;
	}
	
	@Override
	public void d() {
	 if (this.mode == 0) {
			return;
		}
		// Stops the animation and releases its frames
		final v1.c_2 d= (v1.c_2)
			drawable;
		d.stop();
		d.h=true;
		final v1.e_2 l=d
			.e
			.a;
		l.c.clear();
		if (l.l != null) {
			l.e.e(l.l);
			l.l = null;
		}
		l.f = false;
		if (l.i != null) {
			l.d.l(l.i);
			l.i = null;
		}
		if (l.k != null) {
			l.d.l(l.k);
			l.k = null;
		}
		if (l.n != null) {
			l.d.l(l.n);
			l.n = null;
		}
		l.a.clear();
		l.j = true;
	}
}
