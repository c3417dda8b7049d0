package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.valvodor.loyalfanscreator.R;

/**
 * Loads the animation of a fragment operation once and caches the result, which may be null.
 */
public final class FragmentAnimator extends OperationInfo {
    /**
     * Selects enter/exit resources when true and pop resources when false; set once in the
     * constructor.
     */
    public final boolean enter;
    /**
     * Set only after a load finishes without throwing, so a null result is cached too and later
     * calls skip the work.
     */
    public boolean loaded;
    public AppPrefsCameraHelper cachedAnimation;

    /**
     * Constructs new fragment animator
     * @param data - fragment operation to animate
     * @param enter - true selects the enter/exit animations, false the pop animations
     */
    public FragmentAnimator(FragmentTransition data, boolean enter) {
        super(data);
        this.enter = enter;
    }

    /**
     * @param context - application or activity context.
     * @return the inflated animation or animator, or null when there is none
     */
    public final AppPrefsCameraHelper loadAnimation(Context context) {
        // A call that threw earlier left loaded false, so the next call retries the whole lookup.
        if (loaded) {
            return cachedAnimation;
        }
        FragmentTransition data = (FragmentTransition) operation;
        androidx.fragment.app.a f = data.fragment;

        // visible picks the enter half of each resource pair and !visible the exit half.
        boolean visible = data.visibility == VisibilityState.VISIBLE;
        // Both transit and animRes fall back to 0 when f.E0 is null, so no explicit resource
        // exists in that case.
        int transit = f.E0 == null ? 0 : f.E0.transitStyle;

        int animRes = enter ? (visible
                ? (f.E0 == null ? 0 : f.E0.enterAnim)
                : (f.E0 == null ? 0 : f.E0.exitAnim))
                : (visible
                ? (f.E0 == null ? 0 : f.E0.popEnterAnim)
                : (f.E0 == null ? 0 : f.E0.popExitAnim));
        f.m2(0, 0, 0, 0);

        if (f.A0 != null && f.A0.getTag(R.id.visible_removing_fragment_view_tag) != null) {
            f.A0.setTag(R.id.visible_removing_fragment_view_tag, null);
        }
        final ViewGroup container = f.A0;

        AppPrefsCameraHelper result = null;
        // No animation is loaded while the container runs a layout transition.
        if (container == null || container.getLayoutTransition() == null) {
            // An explicit resource from f.E0 always wins; the transit style is consulted only when
            // animRes is 0.
            if (animRes == 0) {
                if (transit != 0) {
                    int styleAnimRes = -1;
                    // Each known transit maps to an enter/exit pair; the last two come from the
                    // platform theme attributes.
                    switch (transit) {
                        case 4097:
                            styleAnimRes = visible ? R.animator.fragment_open_enter
                                    : R.animator.fragment_open_exit;
                            break;
                        case 8194:
                            styleAnimRes = visible ? R.animator.fragment_close_enter
                                    : R.animator.fragment_close_exit;
                            break;
                        case 4099:
                            styleAnimRes = visible ? R.animator.fragment_fade_enter
                                    : R.animator.fragment_fade_exit;
                            break;
                        case 4100:
                            styleAnimRes = visible
                                    ? ThemeAttributes.resolveResourceId(context,
                                            android.R.attr.activityOpenEnterAnimation)
                                    : ThemeAttributes.resolveResourceId(context,
                                            android.R.attr.activityOpenExitAnimation);
                            break;
                        case 8197:
                            styleAnimRes = visible
                                    ? ThemeAttributes.resolveResourceId(context,
                                    android.R.attr.activityCloseEnterAnimation)
                                    : ThemeAttributes.resolveResourceId(context,
                                            android.R.attr.activityCloseExitAnimation);
                            break;
                    }
                    animRes = styleAnimRes;
                }
            }
            if (animRes != 0) {
                // The resource type name decides which loader runs first: "anim" tries
                // AnimationUtils, anything else goes to AnimatorInflater.
                boolean isAnim = "anim".equals(context.getResources().getResourceTypeName(animRes));
                boolean successfulLoad = false;
                if (isAnim) {
                    // try anim first for anim resources
                    try {
                        Animation animation = AnimationUtils.loadAnimation(context, animRes);
                        if (animation != null) {
                            result = new AppPrefsCameraHelper(animation);
                        }
                        // An anim resource that loaded, even to null, needs no fallback.
                        successfulLoad = true;
                    } catch (Resources.NotFoundException e) {
                        // Missing resources are rethrown.
                        throw e;
                    } catch (RuntimeException e) {
                        // This might be an animator, so we don't need to worry.
                    }
                }
                // try animator now
                if (!successfulLoad) {
                    // Reached for non-anim resources, or for anim resources whose Animation load
                    // threw a RuntimeException other than NotFoundException.
                    try {
                        Animator animator = AnimatorInflater.loadAnimator(context, animRes);
                        if (animator != null) {
                            result = new AppPrefsCameraHelper(animator);
                        }
                    } catch (RuntimeException e) {
                        // For an anim resource both loaders have now failed, so the animator error
                        // propagates.
                        if (isAnim) {
                            // Rethrow it, we're already trying to load it as an animator
                            throw e;
                        }
                        // Otherwise, it's not anim or animator. Try again as animation.
                        Animation animation = AnimationUtils.loadAnimation(context, animRes);
                        if (animation != null) {
                            result = new AppPrefsCameraHelper(animation);
                        }
                    }
                }
            }
        }
        // The result is stored and flagged together so every later call returns the same object or
        // null.
        cachedAnimation = result;
        loaded = true;
        return result;
    }

}
