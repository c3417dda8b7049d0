/*
 * Completes a switch between two caption TextViews of a CaptionSwitcher. The start callback shows
 * the incoming view fully transparent. The end callback records the new state, hides the outgoing
 * view and restores the incoming one. Either view may be null, which skips that view's part.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

public final class TextSwitchAnimatorListener extends AnimatorListenerAdapter {
    public final CaptionSwitcher switcher;
    public final int targetState;
    public final TextView outgoingView;
    public final int outgoingState;
    public final TextView incomingView;

    public TextSwitchAnimatorListener(CaptionSwitcher captionSwitcher, int i, TextView textView, int i2, TextView textView2) {
        this.switcher = captionSwitcher;
        this.targetState = i;
        this.outgoingView = textView;
        this.outgoingState = i2;
        this.incomingView = textView2;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        CaptionSwitcher captionSwitcher = this.switcher;
        // The switcher's state and animator are updated even when both views are null.
        captionSwitcher.captionDisplayed = this.targetState;
        captionSwitcher.captionAnimator = null;
        View view = this.outgoingView;
        if (view != null) {
            // Visibility 4 is INVISIBLE, so the outgoing view keeps its layout space; outgoing
            // state 1 also clears errorView's text.
            view.setVisibility(4);
            if (this.outgoingState == 1) {
                TextView textView = captionSwitcher.errorView;
                if (textView != null) {
                    textView.setText((CharSequence) null);
                }
            }
        }
        View view2 = this.incomingView;
        if (view2 != null) {
            // Translation and alpha are forced to their resting values, whatever values the
            // animator left.
            view2.setTranslationY(0.0f);
            view2.setAlpha(1.0f);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        View view = this.incomingView;
        if (view != null) {
            // 0 is VISIBLE; alpha starts at 0, so the view becomes visible without showing at
            // once.
            view.setVisibility(0);
            view.setAlpha(0.0f);
        }
    }
}
