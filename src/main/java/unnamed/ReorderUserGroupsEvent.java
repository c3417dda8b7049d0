/*
 * Carries the move of a user group from one list index to another, as an immutable value that
 * compares and hashes by both indices.
 */
package unnamed;

public final class ReorderUserGroupsEvent implements FansIntent {
    public final int fromIndex;
    public final int toIndex;

    public ReorderUserGroupsEvent(int fromIndex, int toIndex) {
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ReorderUserGroupsEvent)) {
            return false;
        } else {
            ReorderUserGroupsEvent other = (ReorderUserGroupsEvent) o;
            if (this.fromIndex != other.fromIndex) {
                return false;
            } else {
                return this.toIndex == other.toIndex;
            }
        }
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so fromIndex 2 and toIndex 5 hash to 2 * 31 +
        // 5 = 67.
        int result = Integer.hashCode(this.fromIndex);
        return result * 31 + Integer.hashCode(this.toIndex);
    }

    @Override
    public String toString() {
        // The text label reads OnReorderUserGroups, not the class name.
        return "OnReorderUserGroups(fromIndex=" + fromIndex + ", toIndex=" + toIndex + ")";
    }
}
