/*
 * Static helpers for Android views, Material shape drawables, animator sets, input hints, runtime
 * permissions and Kotlin coroutine continuations. checkPermission runs the platform permission
 * check first and then, where the permission maps to an app op, checks or notes that op, folding
 * the outcome into 0, -1 or -2. The elevation helpers push values into a view's
 * MaterialShapeDrawable only when they differ from what it holds. The geometry helpers convert
 * between RectF and flat x,y point arrays. No state is kept between calls.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.core.app.AppOpsManagerCompat;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.widget.WithHint;

import com.google.android.material.shape.RoundedCornerTreatment;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

public class CompatUtils {

    /**
     * Throws an IllegalArgumentException with no message when expression is false.
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Returns -1 when the process lacks the permission, or when no package can be found for the
     * uid. Returns -2 when the permission's app op has a non-zero mode, and 0 otherwise.
     * Permissions with no app op, and every permission below API 23, are decided by the first
     * check alone.
     */
    public static int checkPermission(Context context, String permission) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        if (context.checkPermission(permission, myPid, myUid) == -1) {
            return -1;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // AppOpsManager.permissionToOp exists only from API 23, so older devices skip the op
        // check.
        String permissionToOp = sdkInt >= 23 ? AppOpsManager.permissionToOp(permission) : null;
        if (permissionToOp == null) {
            return 0;
        }
        // A context with no package name falls back to the first package registered for this uid.
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid != null && packagesForUid.length > 0) {
                packageName = packagesForUid[0];
            } else {
                return -1;
            }
        }
        // Both values are read again here. The first branch is taken when the context reported its
        // own package name; a package found through the uid lookup goes to noteProxyOpNoThrow
        // instead.
        int currentUid = android.os.Process.myUid();
        String currentPackageName = context.getPackageName();
        int mode;
        if (currentUid == myUid && Objects.equals(currentPackageName, packageName)) {
            // From API 29 the op is checked rather than noted. It is checked first for the calling
            // uid and, only if that gives 0, again for this app's uid and op package name.
            if (sdkInt >= 29) {
                AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                mode = appOpsManager.checkOpNoThrow(permissionToOp, Binder.getCallingUid(), packageName);
                if (mode == 0) {
                    mode = appOpsManager.checkOpNoThrow(permissionToOp, myUid, context.getOpPackageName());
                }
            } else {
                mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, permissionToOp, packageName);
            }
        } else {
            mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, permissionToOp, packageName);
        }
        // Every non-zero op mode collapses into -2.
        return mode != 0 ? -2 : 0;
    }

    /**
     * Only type 1 yields a cut corner; every other value, including 0, yields a rounded one.
     */
    public static com.google.android.material.shape.CornerTreatment createStrategy(int type) {
        if (type == 0) {
            return new RoundedCornerTreatment();
        }
        if (type != 1) {
            return new RoundedCornerTreatment();
        }
        return new com.google.android.material.shape.CutCornerTreatment();
    }

    /**
     * Returns a new base EdgeTreatment on each call.
     */
    public static EdgeTreatment createDefaultInstance() {
        return new EdgeTreatment();
    }

    /**
     * Gives the Euclidean distance, so (0,0) to (3,4) is 5.
     */
    public static float distance(float startX, float startY, float endX, float endY) {
        return (float) Math.hypot(endX - startX, endY - startY);
    }

    /**
     * The result is cached, so the interceptor runs at most once per continuation. With no
     * interceptor in the context, the continuation itself is cached. Continuations that are not
     * ContinuationImpl are returned unchanged.
     */
    public static final <T> Continuation<T> intercepted(Continuation<? super T> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        ContinuationImpl continuationImpl = continuation instanceof ContinuationImpl ? (ContinuationImpl) continuation : null;
        if (continuationImpl != null) {
            continuation = continuationImpl.intercepted();
            if (continuation == null) {
                CoroutineContext context = continuationImpl.getContext();
                Intrinsics.checkNotNull(context);
                // The interceptor is looked up by its key in the continuation's own context;
                // checkNotNull throws if getContext returned null.
                ContinuationInterceptor interceptor = context.get(ContinuationInterceptor.Key);
                if (interceptor == null) {
                    continuation = continuationImpl;
                } else {
                    continuation = interceptor.interceptContinuation(continuationImpl);
                }
                // ContinuationImpl's private cache field: its public intercepted() above fills and reads it.
            }
        }
        return (Continuation<T>) continuation;
    }

    /**
     * Fills hintText only when the connection is non-null and no hint is set yet. It takes the
     * nearest WithHint ancestor and returns the same connection.
     */
    public static InputConnection applyHintText(InputConnection inputConnection, EditorInfo editorInfo, View view) {
        if (inputConnection != null && editorInfo.hintText == null) {
            // The walk stops at the first parent that is not a View, so only the view hierarchy is
            // searched.
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                if (parent instanceof WithHint) {
                    editorInfo.hintText = ((WithHint) parent).getHint();
                    break;
                }
            }
        }
        return inputConnection;
    }

    /**
     * Adds a ValueAnimator from 0 to 0 whose duration is the largest start delay plus duration in
     * the list, so the set runs at least that long. Animators of (delay 100, 200 ms) and (0, 250
     * ms) give a 300 ms filler. The list is modified in place at index 0, so it must be mutable.
     */
    public static void playTogetherWithTotalDuration(AnimatorSet animatorSet, List<Animator> list) {
        int size = list.size();
        long maxDuration = 0;
        for (int i = 0; i < size; i++) {
            Animator animator = list.get(i);
            maxDuration = Math.max(maxDuration, animator.getStartDelay() + animator.getDuration());
        }
        Animator durationAnimator = ValueAnimator.ofInt(0, 0);
        durationAnimator.setDuration(maxDuration);
        list.add(0, durationAnimator);
        animatorSet.playTogether(list);
    }

    /**
     * Acts only on MaterialShapeDrawable backgrounds, and sets the elevation only when it changes.
     */
    public static void setElevation(View view, float value) {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable shapeDrawable = (MaterialShapeDrawable) background;
            if (shapeDrawable.getElevation() != value) {
                shapeDrawable.setElevation(value);
                // setElevation stores the value and runs updateZ()
            }
        }
    }

    /**
     * Sums ViewCompat.getElevation over every View ancestor, but only when the drawable's elevation
     * overlay is enabled. The drawable is updated only when the sum changes.
     */
    public static void updateElevationFromParents(View view, MaterialShapeDrawable shapeDrawable) {
        boolean overlayEnabled;
        if (shapeDrawable.isElevationOverlayEnabled()) {
            overlayEnabled = true;
        } else {
            overlayEnabled = false;
        }
        if (overlayEnabled) {
            float totalElevation = 0.0f;
            // Each View ancestor's elevation is added until the first non-View parent; ancestors
            // at 2 and 4 give 6.
            for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
                // (ViewCompat's private sViewPropertyAnimatorMap, WeakHashMap<View, ViewPropertyAnimatorCompat>, was read here only to load ViewCompat.)
                totalElevation += ViewCompat.getElevation((View) parent);
            }
            if (shapeDrawable.getParentAbsoluteElevation() != totalElevation) {
                shapeDrawable.setParentAbsoluteElevation(totalElevation);
                // setParentAbsoluteElevation stores the value and runs updateZ()
            }
        }
    }

    /**
     * Returns a two-element array holding the rect's centre x and centre y.
     */
    public static float[] centerPoint(RectF rect) {
        return new float[]{rect.centerX(), rect.centerY()};
    }

    /**
     * Lists the corners as x,y pairs in the order left-top, right-top, right-bottom, left-bottom.
     */
    public static float[] rectToPoints(RectF rect) {
        float left = rect.left;
        float top = rect.top;
        float right = rect.right;
        float bottom = rect.bottom;
        return new float[]{left, top, right, top, right, bottom, left, bottom};
    }

    public static float lerp(float start, float end, float fraction) {
        return ((1.0f - fraction) * start) + (end * fraction);
    }

    /**
     * Builds the bounding box of x,y pairs after rounding each coordinate to one decimal. Points
     * {1.04, 2, 3, 0.96} give left 1.0, top 1.0, right 3, bottom 2.
     */
    public static RectF pointsToRect(float[] points) {
        RectF rect = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        // Stepping by 2 from index 1 reads the pairs (i-1, i), so a trailing odd value is skipped.
        for (int i = 1; i < points.length; i += 2) {
            float x = Math.round(points[i - 1] * 10.0f) / 10.0f;
            float y = Math.round(points[i] * 10.0f) / 10.0f;
            float left = rect.left;
            if (x < left) {
                left = x;
            }
            rect.left = left;
            float top = rect.top;
            if (y < top) {
                top = y;
            }
            rect.top = top;
            float right = rect.right;
            if (x > right) {
                right = x;
            }
            rect.right = right;
            float bottom = rect.bottom;
            if (y > bottom) {
                bottom = y;
            }
            rect.bottom = bottom;
        }
        // With fewer than two values the loop never runs, and sort() swaps the infinite start
        // values into a rect from negative to positive infinity.
        rect.sort();
        return rect;
    }
}
