/*
 * For a node where MethodHolder.isEnabled holds and the role value is not 8, it reads each of the
 * four page actions from the semantics config. It adds one with the matching Android action ID and
 * the config action's label. Actions absent from the config are skipped, and nodes that fail
 * either check get none.
 */
package unnamed;

/**
 * Adds the page up, page down, page left and page right accessibility actions of a semantics node.
 */
public abstract class PageScrollActions {

    public static final int ZERO_FIRST = 0;
    public static final int ZERO_SECOND = 0;

    public static final void addPageScrollActions(AccessibilityNodeInfoWrapper nodeInfo, SemanticsNode node) {
        ContentWriter config = node.config;
        // If resolveOrDefault yields null, the role check below fails, so the page actions are
        // still added.
        SemanticsRole role = (SemanticsRole) ButtonComposables.resolveOrDefault(config, SemanticsProperties.Role);
        if (MethodHolder.isEnabled(node)) {
            boolean isScrollable = false;
            if (role != null && role.value == 8) {
                isScrollable = true;
            }
            if (!isScrollable) {
                AccessibilityAction pageUp = (AccessibilityAction) ButtonComposables.resolveOrDefault(config, SemanticsActions.PageUp);
                if (pageUp != null) {
                    nodeInfo.addAction(new NodeAction(android.R.id.accessibilityActionPageUp, pageUp.label));
                }
                AccessibilityAction pageDown = (AccessibilityAction) ButtonComposables.resolveOrDefault(config, SemanticsActions.PageDown);
                if (pageDown != null) {
                    nodeInfo.addAction(new NodeAction(android.R.id.accessibilityActionPageDown, pageDown.label));
                }
                AccessibilityAction pageLeft = (AccessibilityAction) ButtonComposables.resolveOrDefault(config, SemanticsActions.PageLeft);
                if (pageLeft != null) {
                    nodeInfo.addAction(new NodeAction(android.R.id.accessibilityActionPageLeft, pageLeft.label));
                }
                AccessibilityAction pageRight = (AccessibilityAction) ButtonComposables.resolveOrDefault(config, SemanticsActions.PageRight);
                if (pageRight != null) {
                    nodeInfo.addAction(new NodeAction(android.R.id.accessibilityActionPageRight, pageRight.label));
                }
            }
        }
    }

}
