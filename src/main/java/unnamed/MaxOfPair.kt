/*
 * Combines two PairValues: every start and end getter returns the larger of the two operands'
 * results.
 */
package unnamed

data class MaxOfPair(
    val first: PairValue,
    val second: PairValue
) : PairValue {
    override fun getMaxStart(pg: MeasureScope2) = maxOf(first.getMaxStart(pg), second.getMaxStart(pg))
    override fun getMaxStartWith(pg: MeasureScope2, mw: LayoutDirection) = maxOf(
        first.getMaxStartWith(pg, mw),
        second.getMaxStartWith(pg, mw)
    )

    override fun getMaxEnd(pg: MeasureScope2) = maxOf(first.getMaxEnd(pg), second.getMaxEnd(pg))
    override fun getMaxEndWith(pg: MeasureScope2, mw: LayoutDirection) = maxOf(
        first.getMaxEndWith(pg, mw),
        second.getMaxEndWith(pg, mw)
    )

    /**
     * Hashes second before first, so swapping the operands changes the hash, just as it changes
     * the generated equals.
     */
    override fun hashCode() = second.hashCode() * 31 + first.hashCode()

    /**
     * Shown as the set-union of both operands.
     */
    override fun toString() = "($first ∪ $second)"
}
