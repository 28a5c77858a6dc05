/*
 * An edge treatment holding the cradle bounds and depth and the FAB's position and translation as
 * public mutable floats; it adds no drawing of its own.
 */
package app.bottombar.anim;

import com.google.android.material.shape.EdgeTreatment;

public class BottomAppBarTopEdgeTreatment extends EdgeTreatment implements Cloneable{

    public float cradleLeft=0.0F;
    public float cradleRight=0.0F;
    public float cradleDepth=0.0F;
    public float fabLeft=0.0F;
    public float fabTop=0.0F;
    public float fabTranslation=0.0F;

    protected BottomAppBarTopEdgeTreatment() {
        super();
    }
}
