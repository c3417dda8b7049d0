/*
 * Applies each frame of a ValueAnimator's output to an item's view, either as its opacity or as
 * its uniform scale, depending on the mode fixed at construction.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AlphaScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final AnimatedItemOwner owner;

    public AlphaScaleUpdateListener(AnimatedItemOwner item, int type) {
        this.mode = type;
        this.owner = item;
    }

    @Override public void onAnimationUpdate(ValueAnimator animation) {
        // Only mode 0 sets alpha. Every other mode value falls to the default branch, which
        // applies one factor to both X and Y scale.
        switch (mode) {
            case 0:
                AnimatedItemHolder holderAlpha = this.owner;
                // The cast unboxes a Float, so the animator must produce floats, as
                // ValueAnimator.ofFloat does.
                float alpha = (float) animation.getAnimatedValue();
                holderAlpha.view.setAlpha(alpha);
                break;

            default:
                AnimatedItemHolder holderScale = this.owner;
                float scale = (float) animation.getAnimatedValue();
                holderScale.view.setScaleX(scale);
                holderScale.view.setScaleY(scale);
        }
    }
}
