/*
 * List item for a post label whose equality and hash cover id, name and post count, and whose id
 * for DisplayableIdItem is labelId.
 */
package unnamed

class DisplayablePostCellLabel(val labelId: Int, val labelName: String, val postCount: Int) :
    DisplayableIdItem(labelId) {

    override fun hashCode(): Int {
        // Computes (labelId*31 + labelName.hashCode())*31 + postCount with Int wraparound; id 1,
        // name hash 2 and count 3 give 33*31+3 = 1026.
        return postCount.hashCode() + (
            labelId.hashCode() * 31 +
            labelName.hashCode()
        ) * 31
    }

    override fun toString(): String {
        val id = labelId
        val name = labelName
        val count = postCount
        val prefix = "DisplayablePostCellLabel(id=$id, labelName=$name, postCount="
        val suffix = ")"
        val result = prefix + count + suffix
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return if (other !is DisplayablePostCellLabel) {
            false
        } else if (this.labelId != other.labelId) {
            false
        } else if (this.labelName != other.labelName) {
            false
        } else {
            this.postCount == other.postCount
        }
    }

    override val id: Any
        get() = labelId
}
