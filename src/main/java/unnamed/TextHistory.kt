package unnamed

/**
 * A stack of texts linked newest first. Each node's primary links to the next older node, and its
 * secondary holds the state.
 */
class TextHistory {
    var head: MultiRoleHelper? = null
    var tail: MultiRoleHelper? = null

    var totalTrackedLength = 0
    var lastPushedExpiresAt: Long? = null
    var headWasAlreadyExpired = false

    /**
     * An equal state is ignored. A state with the same text replaces the head's state in place.
     * Anything else is pushed as a new head.
     */
    fun append(expirable: ComparableState) {
        // Reset flag on each new push
        headWasAlreadyExpired = false

        // The head's secondary must be a ComparableState or null, or this cast throws.
        val oldValue = head?.secondary as ComparableState?
        if (expirable == oldValue) {
            // Equal value → do nothing
            return
        }

        val newText = expirable.content.text
        val oldText = (head?.secondary as ComparableState?)?.content?.text

        if (newText == oldText) {
            // Same text → replace old head
            if (head != null) {
                head?.secondary = expirable
            }
            return
        }

        // New element → push to head of stack
        head = MultiRoleHelper(17, head, expirable)
        // tail is cleared on every push.
        tail = null

        // --- Cache control: track total content length ---
        totalTrackedLength += expirable.content.text.length
        val MAX_TOTAL_CHARS = 100_000

        // If total length exceeded, drop the oldest element
        if (totalTrackedLength > MAX_TOTAL_CHARS) {
            var t: MultiRoleHelper? = head
            var tailRef: MultiRoleHelper? = null
            // Walk down to last node, remembering the one before it
            while (t?.primary != null) {
                tailRef = t
                t = t.primary as MultiRoleHelper?
            }
            if (tailRef != null) {
                totalTrackedLength -= (t?.secondary as ComparableState?)?.content?.text?.length ?: 0
                tailRef.primary = null // cut off oldest
            }
        }
    }

}
