/*
 * Immutable reaction event that carries a comment count; equality and hash code depend on count
 * alone, so two events with the same count compare equal.
 */
package unnamed;

public final class CommentsCountUpdated implements ReactionEvent {
    public final int count;

    public CommentsCountUpdated(int count) {
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommentsCountUpdated)) {
            return false;
        }
        return this.count == ((CommentsCountUpdated) obj).count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        // For a count of 3 this prints OnCommentsCountUpdated(count=3).
        return "OnCommentsCountUpdated(count=" + this.count + ")";
    }
}
