/*
 * Plain mutable holder for one composed item's content lambda, scope, animation, transition state,
 * value, and its visible, pending and expanded flags.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ComposeItemState {

    public Function2 content;
    public ItemScope scope;
    public ItemAnimation animation;
    public ParcelableMutableState transition;
    public boolean isVisible;
    public boolean isPending;
    public Object value;
    public boolean isExpanded;
}
