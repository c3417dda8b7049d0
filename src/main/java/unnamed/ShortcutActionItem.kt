/*
 * List item for one shortcut action, keyed by its action id and carrying two display flags; copy,
 * equality, hashing and text are written by hand so it behaves like a data class.
 */
package unnamed

class ShortcutActionItem(
        @JvmField val actionId: String,
        @JvmField val isInEditMode: Boolean = false,
        @JvmField val isAddButtonClicked: Boolean = false,
) : DisplayableIdItem(actionId) {

        /**
         * The id override returns the action id alone, while equals also compares both flags, so
         * the same action in and out of edit mode shares an id but is not equal.
         */
        override val id: Any
                get() = actionId

        fun copy(
                actionId: String = this.actionId,
                isInEditMode: Boolean = this.isInEditMode,
                isAddButtonClicked: Boolean = this.isAddButtonClicked,
        ): ShortcutActionItem {
                return ShortcutActionItem(actionId, isInEditMode, isAddButtonClicked)
        }

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ShortcutActionItem) return false
                if (actionId != other.actionId) return false
                if (isInEditMode != other.isInEditMode) return false
                if (isAddButtonClicked != other.isAddButtonClicked) return false
                return true
        }

        override fun hashCode(): Int {
                var result = actionId.hashCode()
                result = 31 * result + isInEditMode.hashCode()
                result = 31 * result + isAddButtonClicked.hashCode()
                return result
        }

        override fun toString(): String {
                return "ShortcutActionItem(id=$actionId, isInEditMode=$isInEditMode, isAddButtonClicked=$isAddButtonClicked)"
        }
}
