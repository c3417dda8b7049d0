/*
 * Immutable event holding one share flag, with value equality: two events with the same flag are
 * equal and hash alike.
 */
package unnamed;

public final class OnToggleShareOnXEvent implements AppEvent {
    public final boolean share;

    public OnToggleShareOnXEvent(boolean share) {
        this.share = share;
    }

    public final boolean getShare() {
        return this.share;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so instanceof here matches exactly this type.
        if (!(obj instanceof OnToggleShareOnXEvent)) {
            return false;
        }
        return this.share == ((OnToggleShareOnXEvent) obj).share;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.share);
    }

    @Override
    public final String toString() {
        return "OnToggleShareOnXEvent(share=" + this.share + ")";
    }
}
