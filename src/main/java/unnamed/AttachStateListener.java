/*
 * Serves several kinds of target from one attach-state listener, using type to decide what target
 * holds and what to do. Types 0 and 3 register or unregister accessibility listeners, and type 1
 * registers component callbacks on the application context once. Types 2 and 5 remove global
 * layout listeners on detach, and type 4 requests window insets on the first attach. On detach,
 * any other type releases a pooling adapter unless an ancestor view is a pooling container. The
 * type given at construction must match the class of target, since each case casts target without
 * checking.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import com.valvodor.loyalfanscreator.R;

import java.util.Iterator;
import java.util.WeakHashMap;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final int type;
    public final Object target;

    public AttachStateListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    private final void unusedViewCallback(View view) {}
    private final void unusedViewHook(View view) {}
    private final void unusedViewHandler(View view) {}
    private final void unusedViewListener(View view) {}

    @Override
    public final void onViewAttachedToWindow(View view) {
        TouchExplorationListener tel;
        switch (type) {
            case 3:
                TouchExplorationView container = (TouchExplorationView) target;
                
                AccessibilityManager am = container.accessibilityManager;
                // Nothing is registered without both a listener and a manager, or while the
                // container is not attached.
                if (container.listener == null || am == null) {
                    return;
                }
                
                WeakHashMap tags = ViewTags.TAGS;
                if (!container.isAttachedToWindow()) {
                    return;
                }
                
                // A new wrapper around the container's listener is registered on each attach.
                tel = new TouchExplorationListener(container.listener);
                am.addTouchExplorationStateChangeListener(tel);
                return;
            case 2:
                break;
            case 1:
                ComponentCallbacksHolder holder = (ComponentCallbacksHolder) target;
                Context context = view.getContext();
                // The registered flag keeps the callbacks from being registered twice if the view
                // attaches again before detaching.
                if (!holder.registered) {
                    // Registration is on the application context, so it stays in force until
                    // detach undoes it.
                    context.getApplicationContext().registerComponentCallbacks(holder.callbacks);
                    holder.registered = true;
                }
                return;
            case 4:
                View windowContainer = (View) target;
                // The listener removes itself first, so insets are requested only on the first
                // attach after it was added.
                windowContainer.removeOnAttachStateChangeListener(this);
                WeakHashMap viewTags = ViewTags.TAGS;
                WindowInsetsHelper.requestInsets(windowContainer);
                return;
            case 0:
                AccessibilityStateObserver observer = (AccessibilityStateObserver) target;
                AccessibilityManager stateManager = observer.accessibilityManager;
                // -1 sets every bit of the feedback-type mask, so the snapshot lists enabled
                // services of all feedback types before the listeners start reporting changes.
                observer.enabledServices = stateManager.getEnabledAccessibilityServiceList(-1);
                stateManager.addAccessibilityStateChangeListener(observer.accessibilityListener);
                stateManager.addTouchExplorationStateChangeListener(observer.touchListener);
                return;

            default:
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        TouchExplorationListener tel;
        switch (type) {
            case 0:
                AccessibilityStateObserver observer = (AccessibilityStateObserver) target;
                // Any pending refresh is cancelled first so it cannot run after the listeners are
                // gone.
                observer.handler.removeCallbacks(observer.refreshTask);
                AccessibilityManager stateManager = observer.accessibilityManager;
                stateManager.removeAccessibilityStateChangeListener(observer.accessibilityListener);
                stateManager.removeTouchExplorationStateChangeListener(observer.touchListener);
                return;
            case 2:
                LayoutObserver layout = (LayoutObserver) target;
                ViewTreeObserver observer2 = layout.observer;
                if (observer2 != null) {
                    // A ViewTreeObserver that is no longer alive throws when used. A fresh one is
                    // therefore taken from the view before the layout listener is removed.
                    if (!observer2.isAlive()) {
                        layout.observer = view.getViewTreeObserver();
                    }
                    layout.observer.removeGlobalOnLayoutListener(layout.layoutListener);
                }
                // The listener then removes itself, so this cleanup runs once.
                view.removeOnAttachStateChangeListener(this);
                return;
            case 5:
                LayoutListenerHolder layoutHolder = (LayoutListenerHolder) target;
                ViewTreeObserver layoutObserver = layoutHolder.observer;
                if (layoutObserver != null) {
                    if (!layoutObserver.isAlive()) {
                        layoutHolder.observer = view.getViewTreeObserver();
                    }
                    layoutHolder.observer.removeGlobalOnLayoutListener(layoutHolder.layoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;

            case 3:
                TouchExplorationView container = (TouchExplorationView) target;
                ResultAction resultAction = container.listener;
                if (resultAction == null) {
                    return;
                }
                
                AccessibilityManager manager = container.accessibilityManager;
                if (manager == null) {
                    return;
                }
                
                tel = new TouchExplorationListener(resultAction);
                manager.removeTouchExplorationStateChangeListener(tel);
                return;
            case 4:
                return;

            case 1:
                ComponentCallbacksHolder holder = (ComponentCallbacksHolder) target;
                Context context = view.getContext();
                if (holder.registered) {
                    context.getApplicationContext().unregisterComponentCallbacks(holder.callbacks);
                    holder.registered = false;
                }
                // The holder is released whether or not it was registered.
                ComponentCallbacksHolder.release(holder);
                return;

            default:
                PoolingContainerListenerAdapter adapter = (PoolingContainerListenerAdapter) target;
                ViewParent parent = adapter.getParent();
                ViewLambdas parentStep = ViewLambdas.PARENT;
                
                boolean hasPoolingParent = false;
                // Walks up the parent chain looking for a view tagged as a pooling container
                for (Iterator iterator = (parent == null ? r03.a : new ChainSequence(new CapturedValueLambda(parent, 18), parentStep)).iterator(); iterator.hasNext();) {
                    Object next = iterator.next();
                    if (!(next instanceof View)) {
                        continue;
                    }
                    View ancestor = (View) next;
                    Object tag = ancestor.getTag(R.id.is_pooling_container_tag);
                    Boolean isPooling;
                    if (tag instanceof Boolean) {
                        isPooling = (Boolean) tag;
                    } else {
                        isPooling = null;
                    }
                    // A tag that is missing or not a Boolean counts as false. The first ancestor
                    // tagged true ends the walk.
                    if (isPooling != null ? isPooling.booleanValue() : false) {
                        hasPoolingParent = true;
                        break;
                    }
                }
                
                // The adapter is released only when no ancestor is tagged as a pooling container.
                if (!hasPoolingParent) {
                    adapter.release();
                }
                return;
        }
    }
}
