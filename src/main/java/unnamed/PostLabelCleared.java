/*
 * Value object pairing a label id with a post count, with equality, hash and string form over both
 * fields.
 */
package unnamed;

public final class PostLabelCleared {
    public final int labelId;
    public final int postCount;

    public PostLabelCleared(int labelId, int postCount) {
        this.labelId = labelId;
        this.postCount = postCount;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PostLabelCleared)) {
            return false;
        }
        PostLabelCleared postLabelCleared = (PostLabelCleared) obj;
        return this.labelId == postLabelCleared.labelId && this.postCount == postLabelCleared.postCount;
    }

    public final int hashCode() {
        // Computes 31 * labelId + postCount. For example, labelId 2 and postCount 5 give 67.
        return Integer.hashCode(this.postCount) + (Integer.hashCode(this.labelId) * 31);
    }

    public final String toString() {
        return "PostLabelCleared(labelId=" + this.labelId + ", postCount=" + this.postCount + ")";
    }
}
