/*
 * Holds the group names and the done-button listener for a group selection view, compared by the
 * array's contents rather than its identity.
 */
package unnamed

class GroupSelectionViewState(
    val groupNameList: Array<String>,
    val doneButtonClickListener: GroupSelectedListener
) {
    /**
     * Only groupNameList takes part, so two states with equal names but different listeners are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GroupSelectionViewState

        return groupNameList.contentEquals(other.groupNameList)
    }

    override fun hashCode(): Int {
        return groupNameList.contentHashCode()
    }

    override fun toString(): String {
        return "GroupSelectionViewState(groupNameList=" + groupNameList.contentToString() +
            ", doneButtonClickListener=" + doneButtonClickListener + ")"
    }
}
