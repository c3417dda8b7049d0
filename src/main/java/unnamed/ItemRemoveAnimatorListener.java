/*
 * Listener for one item's remove animation in a ListItemAnimator. On cancel it resets the view's
 * translation on each axis the item was moving along. On end it detaches itself from the animator,
 * reports the holder finished, drops the holder from the host's removeAnimations and lets the host
 * finish if idle.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ItemRemoveAnimatorListener extends AnimatorListenerAdapter
{
    public final ListItemAnimator host;
    public final RecyclerView.ViewHolder item;
    public final int translatesX;
    public final View view;
    public final int translatesY;
    public final ViewPropertyAnimator animator;

    public ItemRemoveAnimatorListener(final ListItemAnimator host, final RecyclerView.ViewHolder item, final int translatesX, final View view, final int translatesY, final ViewPropertyAnimator animator) {
        this.host = host;
        this.item = item;
        this.translatesX = translatesX;
        this.view = view;
        this.translatesY = translatesY;
        this.animator = animator;
    }

    @Override
    public void onAnimationCancel(final Animator animator) {
        final int translatesX = this.translatesX;
        final View view = this.view;
        // Only an axis with a nonzero offset is reset, so an axis that did not move keeps its
        // current translation.
        if (translatesX != 0) {
            view.setTranslationX(0.0f);
        }
        if (this.translatesY != 0) {
            view.setTranslationY(0.0f);
        }
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        // A view's ViewPropertyAnimator is reused for later animations, so clearing the listener
        // first keeps this instance from receiving their callbacks.
        this.animator.setListener(null);
        final ListItemAnimator host = this.host;
        final RecyclerView.ViewHolder item = this.item;
        host.onItemAnimationFinished(item);
        // Removal comes before finishIfIdle so that the host no longer counts this holder as
        // animating when it checks.
        host.removeAnimations.remove(item);
        host.finishIfIdle();
    }

    @Override
    public void onAnimationStart(final Animator animator) {
        this.host.getClass();
    }
}
