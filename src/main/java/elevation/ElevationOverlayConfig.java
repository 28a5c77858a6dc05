/*
 * Reads the current theme's elevation overlay flag, overlay colour and surface colour, along with
 * the screen density, once at construction into final fields.
 */
package elevation;

import android.content.Context;

import com.ralvelin.onlinetiger.R;

import app.ui.AppUtilsKt;

import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlayConfig {
  public final boolean overlayEnabled;

  public final float density;
  public final int overlayColor;
  public final int surfaceColor;

  public ElevationOverlayConfig(Context context) {
    // The flag defaults to false when the theme does not define it.
    this.overlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    this.overlayColor = AppUtilsKt.resolveAttributeData(context, R.attr.elevationOverlayColor, 0);
    this.surfaceColor = AppUtilsKt.resolveAttributeData(context, R.attr.colorSurface, 0);
    // Scale from dp to pixels: 2.0 on a 320 dpi screen, for example.
    this.density = context.getResources().getDisplayMetrics().density;
  }
}
