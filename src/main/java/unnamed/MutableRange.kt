package unnamed

/**
 * Mutable data structure corresponding to [Range2] that we need to build step-by-step.
 */
data class MutableRange(val item: Any?, val start: Int, var end: Int = Int.MIN_VALUE, val tag: String = "") {

    fun toRange(itemCount: Int): Range2 {
        // An unset end (Int.MIN_VALUE) falls back to itemCount: start 2, count 5 gives end 5.
        val resolvedEnd = if (end != Int.MIN_VALUE) end else itemCount
        if (resolvedEnd == Int.MIN_VALUE) {
            Checks.fail("Item.end should be set first")
        }
        return Range2(item, start, resolvedEnd, tag)
    }
}
