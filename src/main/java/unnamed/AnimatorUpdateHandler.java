/*
 * Applies one ValueAnimator update to an untyped target, choosing one of five behaviours by the
 * integer type given at construction. Types 0 to 3 copy the animated value onto a time bar field,
 * a content view's alpha, a text view's layout height, or an indicator drawable's alpha and fade
 * progress. Any other type moves a row of dots up and down from an integer progress value.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.valvodor.expandabletextview.ExpandableTextViewNew;
import com.valvodor.loyalfanscreator.ui.view.TypingDots;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {

    public final int type;
    public final Object target;

    public AnimatorUpdateHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (type) {
            case 0:
                DefaultTimeBar timeBar = (DefaultTimeBar) target;
                int timeBarConstant = DefaultTimeBar.K0;
                Object animatedValue = animator.getAnimatedValue();
                timeBar.B0 = (Float) animatedValue;
                timeBar.invalidate(timeBar.e);
                break;
            case 1:
                ContentHolder holder = (FadingContentHolder) target;
                Object currentValue = animator.getAnimatedValue();
                float alpha = (Float) currentValue;
                holder.contentView.setAlpha(alpha);
                break;
            case 2:
                ExpandableTextViewNew textView = (ExpandableTextViewNew) target;
                int DEFAULT_FLAGS = ExpandableTextViewNew.DEFAULT_FLAGS;
                animator.getClass();
                ViewGroup.LayoutParams params = textView.getLayoutParams();
                animatedValue = animator.getAnimatedValue();
                animatedValue.getClass();
                // The cast needs an Integer-valued animator; a Float-valued one fails here with
                // ClassCastException.
                params.height = (Integer) animatedValue;

                // Setting the params again is what makes the view lay out with its new height;
                // changing the height field alone does not.
                textView.setLayoutParams(params);
                break;
            case 3:
                FadingIndicator indicator = (FadingIndicator) target;
                currentValue = animator.getAnimatedValue();
                alpha = (Float) currentValue;
                // The 0..1 fraction is scaled to the drawable's 0..255 alpha range and truncated,
                // e.g. 0.5 gives 127.
                indicator.drawable.setAlpha((int) (255.0F * alpha));
                indicator.fadeProgress = alpha;
                break;
            default:
                TypingDots dots = (TypingDots) target;
                int count = dots.dotViews.size();
                currentValue = animator.getAnimatedValue();
                int progress = (Integer) currentValue;
                // Before startDelay nothing moves, so the dots keep whatever translation the last
                // update gave them.
                if (progress < dots.startDelay) {
                    break;
                } else {
                    for (int index = 0; index < count; index++) {
                        View dot = (View) dots.dotViews.get(index);
                        int riseStart = dots.riseStarts[index];
                        float offset = 0.0F;
                        // The rise is measured from riseStart over halfDuration, and the fall from
                        // riseStart plus halfDuration. With riseStart 100 and halfDuration 200,
                        // progress 200 gives 0.5, and progress 400 (past the peak, before fallEnd)
                        // gives 1 - 100/200 = 0.5. Outside both windows the offset stays 0.
                        if (progress >= riseStart) {
                            if (progress < dots.peaks[index]) {
                                offset = (float) (progress - riseStart) / dots.halfDuration;
                            } else if (progress < dots.fallEnds[index]) {
                                offset = 1.0F - (float) (progress - riseStart - dots.halfDuration) / dots.halfDuration;
                            }
                        }

                        // The value is negated because upward on screen is negative Y, so offset 1
                        // lifts the dot by the full jumpHeight.
                        dot.setTranslationY(-dots.jumpHeight * offset);
                    }

                    return;
                }
        }
    }
}
