/*
 * Immutable event carrying one visibility flag; two events are equal exactly when their flags
 * match, and the hash and printed form come from that flag alone.
 */
package unnamed;

public final class OnToggleDiscardPostDialogVisibilityEvent implements AppEvent {
    public final boolean isVisible;

    public final boolean getIsVisible() {
        return this.isVisible;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // null and any other type are unequal, because instanceof is false for both.
        if (!(other instanceof OnToggleDiscardPostDialogVisibilityEvent) || this.isVisible != ((OnToggleDiscardPostDialogVisibilityEvent) other).isVisible) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isVisible);
    }

    @Override
    public final String toString() {
        return "OnToggleDiscardPostDialogVisibilityEvent(isVisible=" + this.isVisible + ")";
    }

    public OnToggleDiscardPostDialogVisibilityEvent(boolean isVisible) {
        this.isVisible = isVisible;
    }
}
