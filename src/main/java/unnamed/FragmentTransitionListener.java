/*
 * Finishes a fragment's animator-driven transition when the animator ends. It ends the container's
 * view transition, applies the operation's final state to the view when needed, and then tells the
 * owning operation that this effect is complete.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public final class FragmentTransitionListener extends AnimatorListenerAdapter {

    public final ViewGroup container;
    public final View view;
    public final boolean isPop;
    public final FragmentStateOperation operation;
    public final TransitionInfo operationInfo;

    public FragmentTransitionListener(ViewGroup container,
                                      View viewToAnimate,
                                      boolean isPop,
                                      FragmentStateOperation fragmentStateOperation,
                                      TransitionInfo transitionInfo) {
        super();
        this.container = container;
        this.view = viewToAnimate;
        this.isPop = isPop;
        this.operation = fragmentStateOperation;
        this.operationInfo = transitionInfo;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // This has to come before the final state is applied, because the container keeps a view
        // whose removal was deferred for a transition until endViewTransition is called.
        container.endViewTransition(view);

        // Pops always apply the final state, while non-pop operations apply it only when the final
        // state is GONE.
        if (isPop || operation.finalState == FinalState.GONE) {
            FinalState finalState = operation.finalState;
            finalState.applyState(view, container);
        }

        ((FragmentStateOperation) operationInfo.owner.operation).completeEffect(operationInfo);
        if (androidx.fragment.app.c.M(2)) {
            Log.v("FragmentManager", "Animator from operation " + this.operation + " has ended.");
        }
    }


}
