/*
 * Gives a view a rounded or chip-shaped outline, chosen by mode and always measured from the view
 * stored at construction, not the one passed to getOutline.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.google.android.material.chip.Chip;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.mode) {
            case 0:
                // Mode 0 scales the radius to the shorter side: a 100 by 60 view with f0 of 1.0
                // gets 60 * 1.0 / 2 = 30, so its ends are fully rounded.
                ImageFilterView imageFilterView = (ImageFilterView) target;
                int width = imageFilterView.getWidth();
                int height = imageFilterView.getHeight();
                float f = (Math.min(width, height) * imageFilterView.f0) / 2.0f;
                outline.setRoundRect(0, 0, width, height, f);
                return;
            case 1:
                ImageFilterView imageFilterView2 = (ImageFilterView) target;
                outline.setRoundRect(0, 0, imageFilterView2.getWidth(), imageFilterView2.getHeight(), imageFilterView2.g0);
                return;
            default:
                // Any mode other than 0 or 1 treats the target as a Chip, and a target of another
                // type throws ClassCastException. Without a shape drawable the outline is made
                // fully transparent.
                Chip chip = (Chip) target;
                ChipShapeDrawable drawable = chip.b0;
                if (drawable != null) {
                    drawable.getOutline(outline);
                    return;
                } else {
                    outline.setAlpha(0.0f);
                    return;
                }
        }
    }

    public ShapeOutlineProvider(View view, int i) {
        this.mode = i;
        this.target = view;
    }

    public final int mode;
    public final View target;
}
