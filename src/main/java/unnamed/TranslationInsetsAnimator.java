/*
 * Offsets a view during the IME inset animation. onPrepare records the view's screen top, and
 * onStart measures the new top and translates the view by the difference. onProgress sets the
 * translation from Interpolation.lerp of that offset, the IME fraction and 0, and onEnd resets it
 * to 0. onPrepare must run before onStart, since startTop stays 0 otherwise.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class TranslationInsetsAnimator extends InsetsAnimationCallback {
    public int startTop;
    public int translationY;
    public final int[] location = new int[2];
    public final View view;

    public TranslationInsetsAnimator(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final void onEnd(InsetsAnimation animation) {
        this.view.setTranslationY(0.0f);
    }

    @Override
    public final void onPrepare() {
        this.view.getLocationOnScreen(this.location);
        this.startTop = this.location[1];
    }

    @Override
    public final InsetsCompat onProgress(InsetsCompat insets, List runningAnimations) {
        for (InsetsAnimation animation : (List<InsetsAnimation>) runningAnimations) {
            // type mask 8 is the IME
            if ((animation.impl.getTypeMask() & 8) != 0) {
                float f = Interpolation.lerp(this.translationY, animation.impl.getInterpolatedFraction(), 0);
                this.view.setTranslationY(f);
                // Only the first IME animation in the list is applied.
                break;
            }
        }
        return insets;
    }

    @Override
    public final RoleHolder onStart(InsetsAnimation animation, RoleHolder bounds) {
        this.view.getLocationOnScreen(this.location);
        int top = this.location[1];
        // For example, a top of 900 before and 600 after gives a translation of 300, which draws
        // the view where it was.
        this.view.setTranslationY(this.translationY = this.startTop - top);
        return bounds;
    }
}
