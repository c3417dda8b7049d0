/*
 * Handles Handler messages for one of two jobs, chosen by kind. With kind 0, a what of 0 shows the
 * snackbar record in message.obj and a what of 1 hides it. With any other kind, a what of 1
 * recycles the ResourceHolder in message.obj. Showing adds the view to its target parent if needed
 * and installs a new BaseTransientBottomBar$Behavior. It then either shows the view at once or
 * defers until layout. Hiding animates the view out by fade or slide, or hides it at once when no
 * animation applies. Unrecognised what values make handleMessage return false.
 */
package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.BaseTransientBottomBar$Behavior;

import java.util.List;
import java.util.WeakHashMap;

public final class SnackbarMessageCallback implements Handler.Callback {
    // 0: snackbar show/hide messages, any other value: resource recycling
    public final int kind;

    public SnackbarMessageCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Starts true and is cleared only for unrecognised what values; the return value tells the
        // Handler whether the message was consumed.
        boolean contentMatches = true;

        switch (this.kind) {
            case 0:
                switch (message.what) {
                    case 0:
                        SnackbarRecord bar = (SnackbarRecord) message.obj;
                        SnackbarView contentView = bar.view;
                        // A view without a parent has not been attached yet, so it is set up and
                        // added; an already attached view goes straight to the layout check.
                        if (contentView.getParent() == null) {
                            android.view.ViewGroup.LayoutParams lp = contentView.getLayoutParams();
                            if (lp instanceof CoordinatorParams) {
                                CoordinatorParams coordinatorParams = (CoordinatorParams) lp;
                                BaseTransientBottomBar$Behavior behavior = new BaseTransientBottomBar$Behavior();
                                behavior.i.callback = bar.callback;
                                behavior.b = new ComponentHolder2(bar, 16);
                                CoordinatorBehavior existingBehavior = coordinatorParams.behavior;
                                // The previous behavior, if any, is detached before the new one
                                // takes its place and the params are marked as changed.
                                if (existingBehavior != behavior) {
                                    if (existingBehavior != null) {
                                        existingBehavior.detach();
                                    }

                                    coordinatorParams.behavior = behavior;
                                    coordinatorParams.behaviorChanged = true;

                                }

                                coordinatorParams.edgeGravity = 80;

                            }
                            ViewGroup targetParent = bar.targetParent;

                            // The flag is raised only for the duration of addView and lowered
                            // right after it.
                            contentView.addingToParent = true;
                            targetParent.addView(contentView);
                            contentView.addingToParent = false;

                            bar.updateMargins();
                            contentView.setVisibility(4);
                        }
                        WeakHashMap viewTags = tda.a;
                        // A laid-out view is shown now; otherwise only waitingForLayout is set,
                        // and the view is not shown here.
                        if ( contentView.isLaidOut()) {
                            bar.showView();
                        } else {
                            bar.waitingForLayout = true;
                        }
                        break;
                    case 1:
                        SnackbarRecord bar_ = (SnackbarRecord) message.obj;
                        // arg1 is handed unchanged to whichever SnackbarAnimatorListener is
                        // created below.
                        int idx = message.arg1;
                        SnackbarView contentView_ = bar_.view;
                        AccessibilityManager accessibilityManager = bar_.accessibilityManager;
                        label48:
                        {
                            // A null list, or a non-empty list of services returned for argument
                            // 1, leaves the block, so the bar is hidden at once without animation.
                            if (accessibilityManager != null) {
                                List<AccessibilityServiceInfo> services = accessibilityManager.getEnabledAccessibilityServiceList(1);
                                if (services == null || !services.isEmpty()) {
                                    break label48;
                                }
                            }
                            // Only a view whose visibility is 0 is animated out; any other
                            // visibility falls through to onViewHidden.
                            if (contentView_.getVisibility() == 0) {
                                if (contentView_.getAnimationMode() == 1) {// fade mode
                                    // The fade runs the value from 1.0 down to 0.0 over
                                    // fadeDuration.
                                    ValueAnimator hideAnimator = ValueAnimator.ofFloat(new float[]{1.0f, 0.0f});
                                    hideAnimator.setInterpolator(bar_.fadeInterpolator);
                                    hideAnimator.addUpdateListener(new SnackbarUpdateListener(bar_, 0, (byte) 0));

                                    hideAnimator.setDuration((long) bar_.fadeDuration);
                                    hideAnimator.addListener(new SnackbarAnimatorListener(bar_,idx,0));
                                    hideAnimator.start();
                                    // Returns before onViewHidden, so the hide is left to the
                                    // animator listener added above.
                                    return contentMatches;
                                } else {
                                    // The slide distance is the view height plus its bottom
                                    // margin; for example, a 120-pixel view with a 16-pixel margin
                                    // slides over values 0 to 136.
                                    int childHeight = contentView_.getHeight();
                                    android.view.ViewGroup.LayoutParams lp_ = contentView_.getLayoutParams();
                                    if (lp_ instanceof ViewGroup.MarginLayoutParams) {
                                        childHeight += ((ViewGroup.MarginLayoutParams) lp_).bottomMargin;
                                    }

                                    ValueAnimator animator = new ValueAnimator();
                                    animator.setIntValues(new int[]{0, childHeight});
                                    animator.setInterpolator(bar_.slideInterpolator);
                                    animator.setDuration((long) bar_.slideDuration);
                                    animator.addListener(new SnackbarAnimatorListener(bar_, idx, 2));
                                    animator.addUpdateListener(new SnackbarUpdateListener(bar_, 3, (byte) 0));
                                    animator.start();
                                    return contentMatches;
                                }
                            }
                        }
                        // Reached when accessibility services block the animation or the view is
                        // not visible; the hide completes immediately.
                        bar_.onViewHidden();
                        break;
                    default:
                        contentMatches = false;
                        break;
                }
                break;

            default:
                // Outside kind 0, only what 1 is handled.
                if (message.what == 1) {
                    ResourceHolder recycler = (ResourceHolder ) message.obj;
                    recycler.recycle();
                } else {
                    contentMatches = false;
                }
                break;

        }
        return contentMatches;
    }
}
