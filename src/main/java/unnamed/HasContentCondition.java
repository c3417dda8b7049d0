/*
 * Reports content only once the state is loaded, and then only if items or pending entries exist
 * or an active search filter is set.
 */
package unnamed;

public final class HasContentCondition extends ConditionBase {
    public final ContentState state;

    public HasContentCondition(ContentState contentState) {
        this.state = contentState;
    }

    @Override // unnamed.ConditionBase
    public final boolean hasContent() {
        ContentState contentState = this.state;
        if (contentState.isLoaded()) {
            if (contentState.getItemCount() <= 0 && contentState.getPendingCount() <= 0) {
                // Loaded with zero items and zero pending entries gives true only when a search
                // filter exists and is active.
                return contentState.hasSearchFilter() && contentState.getSearchFilter().isActive();
            }
            return true;
        }
        return false;
    }
}
