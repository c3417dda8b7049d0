/*
 * Starts one batch of queued item animations for a ListItemAnimator. Mode 0 treats items as
 * PendingMove records and slides each view back to zero translation. Any other mode treats items
 * as view holders and fades each view to full alpha. Each holder is added to moveAnimations or
 * addAnimations before its animation starts. The batch list is then cleared and removed from the
 * matching pending group list.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

public final class PendingAnimationStarter implements Runnable {
   public final ListItemAnimator owner;
   public final ArrayList items;
   public final int mode;
   
   public PendingAnimationStarter(ListItemAnimator owner, ArrayList items, int mode) {
       this.mode = mode;
      this.owner = owner;
      this.items = items;
   }
   @Override
   public final void run() {
      int index = 0;
       int size;
       switch (this.mode) {
           case 0:
                for(size = this.items.size(); index < size; ++index) {
                        Object item = this.items.get(index);
                        PendingMove move = (PendingMove)item;
                        ListItemAnimator animator = this.owner;
                        RecyclerView.ViewHolder holder = move.holder;
                        int fromX = move.fromX;
                        int fromY = move.fromY;
                        int toX = move.toX;
                        int toY = move.toY;
                        View view = holder.itemView;
                        // Target minus start. For example, fromX 10 and toX 40 give deltaX 30,
                        // which is handed to the listener.
                        int deltaX = toX - fromX;
                        int deltaY = toY - fromY;
                        // Only an axis that moved is animated, and a zero delta leaves that
                        // translation untouched.
                        if (deltaX != 0) {
                                view.animate().translationX(0.0F);
                        }

                        if (deltaY != 0) {
                                view.animate().translationY(0.0F);
                        }

                        // animate() returns the view's single animator, so the translations above
                        // and the duration and listener here form one animation.
                        ViewPropertyAnimator viewAnimator = view.animate();
                        // Added before start(), so the holder is already listed by the time its
                        // listener can fire.
                        animator.moveAnimations.add(holder);
                        viewAnimator.setDuration(animator.moveDuration).setListener(new MoveAnimationListener(animator, holder, deltaX, view, deltaY, viewAnimator)).start();
                }

                this.items.clear();
                this.owner.pendingMoveGroups.remove(this.items);
                return;
           default:
                for(size = this.items.size(); index < size; ++index) {
                        Object item = this.items.get(index);
                        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder)item;
                        ListItemAnimator animator = this.owner;
                        View view = holder.itemView;
                        ViewPropertyAnimator viewAnimator = view.animate();
                        animator.addAnimations.add(holder);
                        // Added views fade to alpha 1 over addDuration.
                        viewAnimator.alpha(1.0F).setDuration(animator.addDuration).setListener(new AddAnimationListener(animator, holder, view, viewAnimator)).start();
                }

                this.items.clear();
                this.owner.pendingAdditionGroups.remove(this.items);
                return;
       }
   }
}
