/*
 * Builds per-property animation data from an animator resource. loadFromResource inflates the
 * resource and turns it into a list, taking a set's direct children or wrapping a single animator.
 * fromAnimators then fills two maps keyed by property name, one with timing and one with value
 * holders. A failure in either step yields null rather than a partial spec.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

public final class MotionSpec {
    public final SpecMap timings = new SpecMap();
    public final SpecMap propertyValues = new SpecMap();

    public static MotionSpec loadFromResource(Context context, int resourceID) {
        try {
            Animator animator = AnimatorInflater.loadAnimator(context, resourceID);

            // Takes only the set's direct children, so a nested set fails the ObjectAnimator check
            // in fromAnimators.
            if (animator instanceof AnimatorSet) {
                return fromAnimators(((AnimatorSet) animator).getChildAnimations());
            }

            if (animator != null) {
                ArrayList<Animator> animatorList = new ArrayList<>();
                animatorList.add(animator);
                return fromAnimators(animatorList);
            }

            return null;
        } catch (Exception e) {
            Log.w("MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(resourceID), e);
            return null;
        }
    }

    public static MotionSpec fromAnimators(ArrayList<Animator> animators) {
        MotionSpec motionSpec = new MotionSpec();

        int size = animators.size();
        for (int i = 0; i < size; i++) {
            Animator animator = animators.get(i);
            if (!(animator instanceof ObjectAnimator)) {
                // If failArgumentWithValue returns, the whole spec is abandoned and null is
                // returned, even after earlier animators were added.
                TaskDispatcher3.failArgumentWithValue(animator, "Animator must be an ObjectAnimator: ");
                return null;
            }

            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            String propertyName1 = objectAnimator.getPropertyName();
            PropertyValuesHolder[] values = objectAnimator.getValues();
            // A later animator for the same property replaces the earlier entry in both maps.
            motionSpec.propertyValues.put(propertyName1, values);

            String propertyName = objectAnimator.getPropertyName();
            long startDelay = objectAnimator.getStartDelay();
            long duration = objectAnimator.getDuration();
            TimeInterpolator interpolator2 = objectAnimator.getInterpolator();
            TimeInterpolator interpolator;
            // Platform interpolators are swapped for the shared Interpolators constants, and a
            // missing interpolator becomes accelerate-decelerate. Any other interpolator is kept
            // as given.
            if (interpolator2 instanceof AccelerateDecelerateInterpolator || interpolator2 == null) {
                interpolator = Interpolators.ACCELERATE_DECELERATE;
            } else if (interpolator2 instanceof AccelerateInterpolator) {
                interpolator = Interpolators.ACCELERATE;
            } else if (interpolator2 instanceof DecelerateInterpolator) {
                interpolator = Interpolators.DECELERATE;
            } else {
                interpolator = interpolator2;
            }

            MotionTiming motionTiming = new MotionTiming();
            motionTiming.repeatCount = 0;
            motionTiming.repeatMode = 1;
            motionTiming.delay = startDelay;
            motionTiming.duration = duration;
            motionTiming.interpolator = interpolator;
            // The repeat settings come from the animator and replace the defaults set just above.
            motionTiming.repeatCount = objectAnimator.getRepeatCount();
            motionTiming.repeatMode = objectAnimator.getRepeatMode();
            motionSpec.timings.put(propertyName, motionTiming);
        }

        return motionSpec;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MotionSpec)) return false;

        MotionSpec spec = (MotionSpec) o;
        return timings.equals(spec.timings);
    }

    @Override
    public final int hashCode() {
        return timings.hashCode();
    }

    @Override
    public final String toString() {
        return "\n"
                + MotionSpec.class.getName()
                + '{'
                + Integer.toHexString(System.identityHashCode(this))
                + " timings: "
                + timings
                + "}\n";
    }
}
