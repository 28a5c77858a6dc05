/*
 * Supplies a view's outline from a Chip's drawable. getOutline copies the ChipDrawable's outline
 * when one exists, and otherwise sets the outline alpha to zero.
 */
package wellatia;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build.VERSION_CODES;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public class WellaTiaProvider extends ViewOutlineProvider {
    public final Chip chip;

    public WellaTiaProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    @TargetApi(VERSION_CODES.LOLLIPOP)
    public void getOutline(View view, Outline outline) {
        com.google.android.material.chip.ChipDrawable chipDrawable = (com.google.android.material.chip.ChipDrawable) chip.getChipDrawable();
        if (chipDrawable != null)
            chipDrawable.getOutline(outline);
        else
            outline.setAlpha(0.0f);
    }
}
