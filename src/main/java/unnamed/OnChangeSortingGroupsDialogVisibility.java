/*
 * Screen action carrying whether the sorting-groups dialog should be visible. Its equality and
 * hash depend on that single flag.
 */
package unnamed;

public final class OnChangeSortingGroupsDialogVisibility implements ScreenAction {
    
    public final boolean isVisible;
    
    public OnChangeSortingGroupsDialogVisibility(final boolean isVisible) {
        this.isVisible = isVisible;
    }
    
    @Override
    public final boolean equals(final Object obj) {
        // The same instance is equal. Otherwise only another action of this class with the same
        // flag is equal.
        if (this != obj) {
            if (obj instanceof OnChangeSortingGroupsDialogVisibility) {
                final OnChangeSortingGroupsDialogVisibility onChangeSortingGroupsDialogVisibility = (OnChangeSortingGroupsDialogVisibility)obj;
                if (this.isVisible == onChangeSortingGroupsDialogVisibility.isVisible) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Consistent with equals: actions with equal flags produce equal hashes.
        return Boolean.hashCode(this.isVisible);
    }
    
    @Override
    public final String toString() {
        return Strings.withBoolean("OnChangeSortingGroupsDialogVisibility(isVisible=", ")", this.isVisible);
    }
}
