package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableLoader{
	public static volatile boolean enabled = true;

	/**
	 * Returns the Drawable for a resource id, themed when a theme is given.
	 * Falls back to Resources#getDrawable if the compat loader is missing or cannot find the resource.
	 */
	public static Drawable loadDrawable(Context context, Context link, int id, Resources.Theme theme) {
		try {
			if (enabled) {
				return androidx.appcompat.content.res.AppCompatResources.getDrawable(
					theme != null ? new androidx.appcompat.view.ContextThemeWrapper(link, theme) : link,
					id);
			}
		} catch (NoClassDefFoundError ignored) {
			// A missing class will not appear later, so the compat path is switched off for all
			// following calls.
			enabled = false;
		} catch (IllegalStateException e) {
			// Rethrown only when link is this app's own package.
			if (context.getPackageName().equals(link.getPackageName())) {
	throw e;
			}
			// Resources of another package
			return androidx.core.content.ContextCompat.getDrawable(link, id);
		} catch (Resources.NotFoundException ignored) {}
		theme = (theme != null) ? theme : link.getTheme();
		return link.getResources().getDrawable(id, theme);
	}
}
