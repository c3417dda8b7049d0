/*
 * Adapts the platform AccessibilityNodeProvider callbacks onto a StateHolder2 delegate. Node
 * creation, focus lookup, extra data and actions are each forwarded by virtual view id. Raw
 * AccessibilityNodeInfo objects are wrapped in NodeInfoWrapper on the way in and unwrapped on the
 * way out.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public final class AccessibilityProviderWrapper extends AccessibilityNodeProvider {
    public final StateHolder2 delegate;

    public AccessibilityProviderWrapper(StateHolder2 stateHolder2) {
        this.delegate = stateHolder2;
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo accessibilityNodeInfo, String extraDataKey, Bundle bundle) {
        // The platform's node is wrapped before it reaches the delegate, so the delegate's
        // extra-data handling writes into that same node.
        NodeInfoWrapper wrapper = new NodeInfoWrapper(accessibilityNodeInfo);
        this.delegate.onEventDispatch(virtualViewId, wrapper, extraDataKey, bundle);
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        // A null wrapper from the delegate is passed on as null rather than dereferenced.
        NodeInfoWrapper settingsByKind = this.delegate.getSettingsByKind(virtualViewId);
        if (settingsByKind == null) {
            return null;
        }
        return settingsByKind.info;
    }

    @Override
    public final List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        // The delegate is only null-checked, and this method always returns null.
        this.delegate.getClass();
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int focus) {
        // The focus argument goes straight to the delegate's alternate lookup, and a null result
        // gives a null node.
        NodeInfoWrapper settingsByKindAlt = this.delegate.getSettingsByKindAlt(focus);
        if (settingsByKindAlt == null) {
            return null;
        }
        return settingsByKindAlt.info;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle bundle) {
        return this.delegate.onRequestExtra(virtualViewId, action, bundle);
    }
}
