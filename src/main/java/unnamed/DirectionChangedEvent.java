/*
 * Carries a new sort direction as a value event that equals another only when both hold the same
 * SortDir reference.
 */
package unnamed;

import com.valvodor.loyalfanscreator.userlib.model.v2.SortDir;

public final class DirectionChangedEvent implements DiscountEvent {
    public final SortDir direction;

    public DirectionChangedEvent(SortDir direction) {
        this.direction = direction;
    }

    public final SortDir getDirection() {
        return this.direction;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DirectionChangedEvent)) {
            return false;
        } else {
            DirectionChangedEvent that = (DirectionChangedEvent)other;
            return this.direction == that.direction;
        }
    }

    @Override
    public final int hashCode() {
        // Dereferences direction, so an event built with null throws NullPointerException here.
        return this.direction.hashCode();
    }

    @Override
    public final String toString() {
        return "OnDirectionChangedEvent(direction=" + this.direction + ")";
    }
}
