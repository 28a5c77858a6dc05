/*
 * Builds and updates the layered background of a MaterialButton from the styling values held in
 * its public fields. updateInternalBackground creates a ripple whose content is an inset layer
 * list of a stroke shape and a background shape, with a white shape as ripple mask, stores it in
 * backgroundLayers and sets it on the button. The lookup methods dig shapes out of that structure
 * and return null until it exists, so setShapeAppearance, updateStroke and the elevation step only
 * change live drawables after a build. updatePadding moves the vertical insets and shifts padding
 * to match.
 */
package ui.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.ralvelin.onlinetiger.R;

import app.ui.AppUtilsKt;

import com.google.android.material.ripple.RippleUtils;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.Shapeable;
import com.google.android.material.shape.ShapeAppearanceModel;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

public class MaterialButtonHelper {

    public final MaterialButton button;

    public ShapeAppearanceModel shapeAppearance;

    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public int cornerRadius;
    public int strokeWidth;
    public ColorStateList backgroundTint;
    public PorterDuff.Mode tintMode;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public Drawable rippleMask;

    public boolean checkable;
    public boolean useSurfaceColor = false;

    public boolean backgroundOverwritten = false;
    public boolean pending = false;

    public int elevation;

    /**
     * The ripple built by updateInternalBackground, or null before the first build; every shape
     * lookup starts here.
     */
    public LayerDrawable backgroundLayers;

    public MaterialButtonHelper(MaterialButton materialButton, ShapeAppearanceModel shapeAppearanceModel) {
        button = materialButton;
        shapeAppearance = shapeAppearanceModel;
    }

    public Shapeable getLayerShapeDrawable() {
        Shapeable backgroundLayer;
        // With the two-layer ripple built below (content, then mask) this returns layer 1, the
        // ripple mask; layer 2 is used only when a third layer exists.
        if (backgroundLayers != null && backgroundLayers.getNumberOfLayers() > 1) {
            if (backgroundLayers.getNumberOfLayers() > 2) {
                backgroundLayer = (Shapeable) backgroundLayers.getDrawable(2);
            } else {
                backgroundLayer = (Shapeable) backgroundLayers.getDrawable(1);
            }
            return backgroundLayer;
        } else {
            return null;
        }
    }

    public MaterialShapeDrawable getMaterialShape() {
        return findShape(false);
    }

    // The inner layer list holds the stroke shape at index 0 and the background shape at index 1.
    public final MaterialShapeDrawable findShape(boolean inset) {
        // Null until a build; the casts assume the layer layout made by updateInternalBackground.
        if (backgroundLayers != null && backgroundLayers.getNumberOfLayers() > 0) {
            return (MaterialShapeDrawable)
                ((LayerDrawable) ((InsetDrawable) backgroundLayers.getDrawable(0)).getDrawable())
                    .getDrawable(inset ? 0 : 1);
        } else {
            return null;
        }
    }

    public final MaterialShapeDrawable getStrokeShape() {
        return findShape(true);
    }

    /**
     * Stores the model for later builds and pushes it into each shape already built, so the
     * current background changes without a rebuild.
     */
    public void setShapeAppearance(ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        if (getMaterialShape() != null) {
            MaterialShapeDrawable materialShape = getMaterialShape();
            materialShape.setShapeAppearanceModel(shapeAppearance);
            materialShape.invalidateSelf();
        }
        if (getStrokeShape() != null) {
            MaterialShapeDrawable strokeShape = getStrokeShape();
            strokeShape.setShapeAppearanceModel(shapeAppearance);
            strokeShape.invalidateSelf();
        }
        if (getLayerShapeDrawable() != null) {
            getLayerShapeDrawable().setShapeAppearanceModel(shapeAppearance);
        }
    }

    public final void updatePadding(int top, int bottom) {
        // (ViewCompat's private sViewPropertyAnimatorMap, WeakHashMap<View, ViewPropertyAnimatorCompat>, was read here only to load ViewCompat.)
        // Padding is read before the background is rebuilt, since that may change it.
        int paddingStart = ViewCompat.getPaddingStart(button);
        int paddingTop = button.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(button);
        int paddingBottom = button.getPaddingBottom();
        int oldInsetTop = insetTop;
        int oldInsetBottom = insetBottom;
        insetBottom = bottom;
        insetTop = top;

        // Once the background is overwritten, the new insets are only stored here. They reach the
        // InsetDrawable only when updateInternalBackground next runs.
        if (!backgroundOverwritten) {
            updateInternalBackground();
        }

        // Padding shifts by the inset change so content keeps its distance from the drawn
        // background: top padding 20 with the inset moved from 4 to 10 becomes 20 + 10 - 4 = 26.
        ViewCompat.setPaddingRelative(
            button,
            paddingStart,
            paddingTop + top - oldInsetTop,
            paddingEnd,
            paddingBottom + bottom - oldInsetBottom);
    }

    public final void updateInternalBackground() {
        // The filled background shape carries tint, tint mode and stroke; a null tintMode leaves
        // the drawable's own mode in place.
        MaterialShapeDrawable backgroundDrawable = new MaterialShapeDrawable(shapeAppearance);
        backgroundDrawable.initializeElevationOverlay(button.getContext());
        backgroundDrawable.setTintList(backgroundTint);
        if (tintMode != null) {
            backgroundDrawable.setTintMode(tintMode);
        }
        backgroundDrawable.setStroke(strokeWidth, strokeColor);

        // Drawn first, under the background, with a clear fill; its stroke uses the surface color
        // only when useSurfaceColor is set.
        MaterialShapeDrawable strokeDrawable = new MaterialShapeDrawable(shapeAppearance);
        strokeDrawable.setTint(Color.TRANSPARENT);
        strokeDrawable.setStroke(
            strokeWidth, useSurfaceColor ? AppUtilsKt.resolveDefaultColor(button, R.attr.colorSurface) : Color.TRANSPARENT);

        // The white mask confines the ripple to the button's shape; it is also kept in rippleMask.
        rippleMask = new MaterialShapeDrawable(shapeAppearance);
        rippleMask.setTint(Color.WHITE);
        RippleDrawable rippleDrawable = new RippleDrawable(RippleUtils.sanitizeRippleDrawableColor(rippleColor),
            new InsetDrawable(new LayerDrawable(new Drawable[]{strokeDrawable, backgroundDrawable}),
                insetLeft, insetTop, insetRight, insetBottom), rippleMask);

        // Must precede the elevation step, since getMaterialShape reads backgroundLayers.
        backgroundLayers = rippleDrawable;
        // setInternalBackground is package-private in MaterialButton; its public setBackground sets the same drawable.
        button.setBackground(rippleDrawable);
        MaterialShapeDrawable backgroundShape = getMaterialShape();
        if (backgroundShape != null) {
            backgroundShape.setElevation(elevation);
        }
    }

    /**
     * Restrokes the existing shapes in place without rebuilding; does nothing before the first
     * build, and the stroke shape is updated only when the background shape was found.
     */
    public final void updateStroke() {
        MaterialShapeDrawable backgroundShape = getMaterialShape();
        MaterialShapeDrawable strokeShape = getStrokeShape();
        if (backgroundShape != null) {
            backgroundShape.setStroke(strokeWidth, strokeColor);

            if (strokeShape != null) {
                strokeShape.setStroke(strokeWidth, useSurfaceColor
                    ? AppUtilsKt.resolveDefaultColor(button, R.attr.colorSurface) : Color.TRANSPARENT);
            }
        }
    }
}
