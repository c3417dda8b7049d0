/*
 * An immutable event that carries a single disable flag. Its string form, hash code and equality
 * all depend on that flag alone, so any two events built with the same flag compare equal and hash
 * the same.
 */
package unnamed;

public final class DisableCommentsEvent implements AppEvent {
    public final boolean disable;
    
    public final boolean getDisable() {
        return this.disable;
    }
    
    public DisableCommentsEvent(final boolean disable) {
        this.disable = disable;
    }
    
    @Override
    public final String toString() {
        return "OnDisableCommentsEvent(disable=" + this.disable + ")";
    }
    
    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.disable);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            // A null or any other type fails this check and falls through to false.
            if (o instanceof DisableCommentsEvent) {
                final DisableCommentsEvent disableCommentsEvent = (DisableCommentsEvent)o;
                if (this.disable == disableCommentsEvent.disable) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
}
