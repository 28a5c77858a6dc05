/*
 * Computes where and how a single-line title is drawn as it moves between an expanded and a
 * collapsed rectangle, keeping every result in public fields. recalculate lays the text out at the
 * collapsed size and then at the expanded size to place each end by its gravity, then restores the
 * current size and calls calculateOffsets. calculateOffsets turns the collapse fraction into
 * interpolated bounds, position, size, color, letter spacing and shadow on the shared paint F.
 * calculateUsingTextSize rebuilds the StaticLayout O only when the size, the typeface or the flag
 * E calls for it. The setters recalculate only when a value actually changes.
 */
package com.google.android.material.internal;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;

import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;

import androidx.core.view.ViewCompat;

import java.util.Objects;

public final class CollapsingTitleHelper {
    // true when both the collapsed and the expanded bounds are non-empty
    public boolean b;
    // collapsed draw position
    public float q;
    public float o;
    // collapsed, expanded and currently applied typeface
    public Typeface t;
    public Typeface u;
    public Typeface v;
    /**
     * Ellipsized copy of y fitted to the layout width, set by recalculate and measured there to
     * place the collapsed text horizontally.
     */
    public CharSequence R;
    /**
     * Recycled and cleared on every full recalculation.
     */
    public Bitmap A;
    /**
     * Result of calculateIsRtl for x, set on each layout rebuild and passed to getAbsoluteGravity
     * as the layout direction.
     */
    public boolean z;
    /**
     * Letter spacing at full collapse; calculateOffsets ramps the paint's spacing from 0 up to it.
     */
    public float N;
    /**
     * When true, the next calculateUsingTextSize call with a positive width rebuilds the layout,
     * and that call clears it.
     */
    public boolean E;
    // shadow color, offsets and radius
    public ColorStateList M;
    public float K;
    public float L;
    public float J;
    /**
     * Source text; while it is null, calculateUsingTextSize does nothing and
     * calculateCollapsedTextWidth returns 0.
     */
    public CharSequence x;
    public StaticLayout O;
    /**
     * F carries all the interpolated drawing state; G is a scratch paint for measurements, so
     * measuring never changes F.
     */
    public final TextPaint F;
    public final TextPaint G;
    public TimeInterpolator H;
    public TimeInterpolator I;
    // current fraction between expanded (0) and collapsed (1)
    public float c;
    /**
     * Set in calculateOffsets: 0 when expanded and 1 when collapsed, following fast-out-slow-in on
     * the reversed fraction.
     */
    public float P;

    public final View a;
    // expanded draw position
    public float p;
    public float n;
    /**
     * Both gravities, h for expanded and i for collapsed, default to 16, which is
     * Gravity.CENTER_VERTICAL.
     */
    public int h = 16;
    /**
     * Set in calculateOffsets, falling from 1 when expanded to 0 when collapsed along
     * fast-out-slow-in.
     */
    public float Q;
    public ColorStateList l;
    /**
     * Expanded text size; calculateUsingTextSize treats any requested size other than k as a scale
     * of this one.
     */
    public float j = 15.0F;

    public int i = 16;
    public ColorStateList m;
    public float k = 15.0F;
    public float d;
    public int S = Layout.HYPHENATION_FREQUENCY_NORMAL;

    // collapsed, expanded and interpolated bounds
    public final Rect f;
    public final Rect e;
    public final RectF g;
    /**
     * C is the size last set on F, and a change to it triggers a layout rebuild; B is the
     * requested size divided by j between the two ends, and 1 at either end.
     */
    public float C;
    public float B;
    /**
     * Drawable state used to pick colors from the lists; while it is null, their default colors
     * are used.
     */
    public int[] D;
    public com.google.android.material.resources.CancelableFontCallback w;
    /**
     * Text of the current layout O; a null value forces the next calculateUsingTextSize call to
     * rebuild O.
     */
    public CharSequence y;
    // interpolated draw position
    public float r;
    public float s;

    public CollapsingTitleHelper(View view) {
        a = view;
        F = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
        // G copies F's flags, so it measures with the same anti-alias and subpixel settings.
        G = new TextPaint(F);
        f = new Rect();
        e = new Rect();
        g = new RectF();
        d = 0.5f;
    }

    /**
     * Mixes each ARGB channel linearly and truncates. Ratio 0 gives color1 and ratio 1 gives
     * color2; opaque black and opaque white at 0.5 give 127 in each color channel and alpha 255.
     */
    public static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1.0f - ratio;
        float a = (Color.alpha(color1) * inverseRatio) + (Color.alpha(color2) * ratio);
        float r = (Color.red(color1) * inverseRatio) + (Color.red(color2) * ratio);
        float g = (Color.green(color1) * inverseRatio) + (Color.green(color2) * ratio);
        float b = (Color.blue(color1) * inverseRatio) + (Color.blue(color2) * ratio);
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }

    /**
     * The interpolator reshapes the fraction before the linear blend.
     */
    public static float lerp(float startValue, float endValue, float fraction, TimeInterpolator interpolator) {
        if (interpolator != null) {
            fraction = interpolator.getInterpolation(fraction);
        }
        return AnimationUtils.lerp(startValue, endValue, fraction);
    }

    public static boolean rectEquals(Rect r, int left, int top, int right, int bottom) {
        return r.left == left && r.top == top && r.right == right && r.bottom == bottom;
    }

    /**
     * Measures with G at the collapsed size, typeface and spacing, so F keeps its interpolated
     * state.
     */
    public float calculateCollapsedTextWidth() {
        if (x == null) {
            return 0;
        }
        G.setTextSize(k);
        G.setTypeface(t);
        G.setLetterSpacing(N);
        return G.measureText(x, 0, x.length());
    }

    public final boolean calculateIsRtl(CharSequence text) {
        // first-strong direction heuristic matching the view's layout direction
        TextDirectionHeuristicCompat heuristic = ViewCompat.getLayoutDirection(a) == 1 ? TextDirectionHeuristicsCompat.FIRSTSTRONG_RTL : TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
        return heuristic.isRtl(text, 0, text.length());
    }

    // Interpolates bounds, draw position, size, alpha, color, spacing and shadow for the given fraction.
    public final void calculateOffsets(float mCollapseFraction) {
        // At fraction 0 each value equals its expanded end and at 1 its collapsed end.
        g.left = lerp(e.left, f.left, mCollapseFraction, H);
        g.top = lerp(n, o, mCollapseFraction, H);
        g.right = lerp(e.right, f.right, mCollapseFraction, H);
        g.bottom = lerp(e.bottom, f.bottom, mCollapseFraction, H);

        r = lerp(p, q, mCollapseFraction, H);
        s = lerp(n, o, mCollapseFraction, H);
        // Any size strictly between j and k is laid out at j with B = size / j, so the layout is
        // rebuilt only on reaching or leaving exactly k, or on a typeface change.
        setInterpolatedTextSize(lerp(j, k, mCollapseFraction, I));

        P = 1f - lerp(0f, 1f, 1f - mCollapseFraction, AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);

        ViewCompat.postInvalidateOnAnimation(a);

        Q = lerp(1f, 0f, mCollapseFraction, AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);

        ViewCompat.postInvalidateOnAnimation(a);

        // The two lists are compared by reference; different objects with equal contents still
        // blend, to the same color.
        if (m != l) {

            F.setColor(blendColors(
                    getCurrentColor(l), getCurrentCollapsedTextColor(), mCollapseFraction));
        } else {
            F.setColor(getCurrentCollapsedTextColor());
        }

        // With spacing N, fraction 0 gives 0 and fraction 1 gives N.
        if (N != 0.f) {
            F.setLetterSpacing(lerp(0.f, N, mCollapseFraction, AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR));
        } else {
            F.setLetterSpacing(N);
        }

        // Radius, offsets and color all start from zero. getCurrentColor(null) is 0, so the shadow fades in from
        // transparent as the text collapses.
        F.setShadowLayer(
                lerp(0.f, J, mCollapseFraction, null),
                lerp(0.f, K, mCollapseFraction, null),
                lerp(0.f, L, mCollapseFraction, null),
                blendColors(
                        getCurrentColor(null), getCurrentColor(M), mCollapseFraction));

        ViewCompat.postInvalidateOnAnimation(a);
    }

    // Chooses size and typeface for the requested text size and rebuilds the single-line layout when needed.
    public final void calculateUsingTextSize(float textSize, boolean deviceDensityChanged) {

        if (x == null) {
            return;
        }

        float availableWidth;
        float newTextSize;
        boolean updateLayout;

        float collapsedWidth = f.width();
        float expandedWidth = e.width();
        // Sizes within 0.001 of k use the collapsed typeface and the collapsed width. Every other
        // size is laid out at j with the expanded typeface, and its ratio is kept in B.
        if (Math.abs(textSize - k) < .001f) {
            newTextSize = k;
            B = 1f;
            updateLayout = v != t;
            v = t;
            availableWidth = collapsedWidth;
        } else {
            newTextSize = j;
            updateLayout = v != u;
            v = u;
            if (Math.abs(textSize - j) < .001f) {

                B = 1f;
            } else {

                // Example: a requested size of 22.5 with j = 30 gives B = 0.75.
                B = textSize / j;
            }
            float textSizeRatio = k / j;

            // The full expanded width is kept when the text, scaled down to the collapsed size,
            // still fits the collapsed width. Otherwise the width is narrowed so it does fit. With
            // k = 15 and j = 30 the ratio is 0.5: expanded 400 and collapsed 300 give 400, while
            // collapsed 150 gives min(150 / 0.5, 400) = 300.
            availableWidth = (deviceDensityChanged || expandedWidth * textSizeRatio <= collapsedWidth)
                    ? expandedWidth
                    : Math.min(collapsedWidth / textSizeRatio, expandedWidth);
        }
        // With no positive width, C and E keep their values, and only a typeface change or a null
        // y rebuilds the layout.
        if (availableWidth > 0) {
            updateLayout = C != newTextSize || E || updateLayout;
            C = newTextSize;
            E = false;
        }
        if (y == null || updateLayout) {
            F.setTextSize(C);
            F.setTypeface(v);

            // Linear text is on whenever B is not 1.
            F.setLinearText(B != 1f);
            z = calculateIsRtl(x);

            StaticLayout layout = null;
            try {
                StaticLayoutBuilderCompat builder = StaticLayoutBuilderCompat.obtain(x, F, (int) availableWidth);
                builder.setEllipsize(TextUtils.TruncateAt.END);
                builder.setIsRtl(z);
                builder.setAlignment(Layout.Alignment.ALIGN_NORMAL);
                builder.setIncludePad(false);
                builder.setMaxLines(1);
                // builder.g = 0f, builder.h = 1f, builder.i = S: Material 1.2.1's StaticLayoutBuilderCompat has no
                // setLineSpacing or hyphenation setter; it always lays out with line spacing add 0 and multiplier 1,
                // and with the platform's default hyphenation frequency.
                layout = builder.build();
            } catch (StaticLayoutBuilderCompat.StaticLayoutBuilderCompatException e) {
                Log.e("CollapsingTextHelper", e.getCause().getMessage(), e);
            }
            // If the build fails, the cause is logged and requireNonNull throws
            // NullPointerException, so O and y are only ever replaced by a built layout.
            O = Objects.requireNonNull(layout);
            y = O.getText();
        }
    }

    public float getCollapsedTextHeight() {
        G.setTextSize(k);
        G.setTypeface(t);
        G.setLetterSpacing(N);
        return -G.ascent();
    }

    public int getCurrentCollapsedTextColor() {
        return getCurrentColor(m);
    }

    public final int getCurrentColor(ColorStateList c) {
        if (c == null) {
            return 0;
        }

        if (D != null) {
            return c.getColorForState(D, 0);
        }
        return c.getDefaultColor();
    }

    public void onBoundsChanged() {
        b = f.width() > 0 && f.height() > 0
                && e.width() > 0 && e.height() > 0;
    }

    // Recomputes the collapsed and expanded draw positions from the bounds and gravities.
    public void recalculate() {
        // Until the view has a measured size, positions keep their old values.
        if (a.getHeight() <= 0 || a.getWidth() <= 0) {

            return;
        }

        // The current size is saved because the next calls leave F at the collapsed and then the
        // expanded size.
        final float newTextSize = C;
        calculateUsingTextSize(k, false);

        if (y != null && O != null) {
            // O was just built at the collapsed size, so R is the text as it fits that layout's
            // width.
            R =
                    TextUtils.ellipsize(
                            y, F, O.getWidth(), TextUtils.TruncateAt.END);
        }
        final float collapsedWidth =
                R != null ? F.measureText(R, 0, R.length()) : 0;
        // Passing z as direction 1 resolves START and END gravity to RIGHT and LEFT for
        // right-to-left text.
        final int collapsedAbsGravity =
                Gravity.getAbsoluteGravity(i, z ? 1 : 0);

        final float mCollapsedTextHeight = F.descent()-F.ascent();

        switch (collapsedAbsGravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.BOTTOM:
                // Ascent is negative, so o sits one ascent above the bottom edge.
                o = f.bottom + F.ascent();
                break;
            case Gravity.TOP:
                o = f.top;
                break;
            default:
                o = f.centerY() - mCollapsedTextHeight / 2;
                break;
        }
        switch (collapsedAbsGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                // Example: collapsed bounds from 0 to 200 and a collapsed width of 80 give q = 100
                // - 40 = 60.
                q = f.centerX() - collapsedWidth / 2;
                break;
            case Gravity.RIGHT:
                q = f.right - collapsedWidth;
                break;
            case Gravity.LEFT:
            default:
                q = f.left;
                break;
        }

        // From here on, O, y and F hold the expanded layout, which the measurements below use.
        calculateUsingTextSize(j, false);

        final float mExpandedTextHeight = O != null
                ? O.getHeight()
                : 0;

        final float expandedWidth = y != null
                ? F.measureText(y, 0, y.length())
                : 0;

        final float expandedTextWidth = O != null ? O.getLineLeft(0) : 0;

        final int expandedAbsGravity =
                Gravity.getAbsoluteGravity(h, z ? 1 : 0);
        switch (expandedAbsGravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.BOTTOM:
                n = e.bottom - mExpandedTextHeight + F.descent();
                break;
            case Gravity.TOP:
                n = e.top;
                break;
            default:
                n = e.centerY() - mExpandedTextHeight / 2;
                break;
        }
        switch (expandedAbsGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                p = e.centerX() - expandedWidth / 2;
                break;
            case Gravity.RIGHT:
                p = e.right - expandedWidth;
                break;
            case Gravity.LEFT:
            default:
                p = e.left;
                break;
        }
        if (A != null) {
            A.recycle();
            A = null;
        }
        // Restores the saved size, then reapplies every interpolated value for the current
        // fraction c.
        setInterpolatedTextSize(newTextSize);
        calculateOffsets(c);
    }

    /**
     * Compared by reference, so setting the same list object again does nothing.
     */
    public void setCollapsedTextColor(ColorStateList textColor) {
        if (m != textColor) {
            m = textColor;
            recalculate();
        }
    }

    public void setCollapsedTextGravity(int gravity) {
        if (i != gravity) {
            i = gravity;
            recalculate();
        }
    }

    /**
     * Clamps the fraction to 0..1, so 1.4 becomes 1, and skips the work when the clamped value
     * equals c.
     */
    public void setExpansionFraction(float fraction) {
        if (fraction < 0f) {
            fraction = 0f;
        } else if (fraction > 1f) {
            fraction = 1f;
        }

        if (fraction != c) {
            c = fraction;
            calculateOffsets(c);
        }
    }

    public final void setInterpolatedTextSize(float textSize) {
        calculateUsingTextSize(textSize, false);
        ViewCompat.postInvalidateOnAnimation(a);
    }

    /**
     * Cancels any pending font callback, then gives both states the same typeface; recalculate
     * runs only if either state changed.
     */
    public void setTypefaces(Typeface typeface) {
        if (w != null) {
            w.cancel();
        }

        boolean collapsedFontChanged = false;
        if (t != typeface) {
            t = typeface;
            collapsedFontChanged = true;
        }
        boolean expandedFontChanged = false;
        if (u != typeface) {
            u = typeface;
            expandedFontChanged = true;
        }
        if (collapsedFontChanged || expandedFontChanged) {
            recalculate();
        }
    }
}
