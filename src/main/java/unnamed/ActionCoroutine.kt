/*
 * Hands the block UnitState.instance when caseIndex is 3, and UnitValue.instance for any other
 * index.
 */
package unnamed

suspend fun runAction(caseIndex: Int, block: (Any?) -> Unit) {
    when (caseIndex) {
        3 -> {
            block(UnitState.instance)
        }
        else -> {
            block(UnitValue.instance)
        }
    }
}
