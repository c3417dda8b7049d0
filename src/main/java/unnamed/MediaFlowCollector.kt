/*
 * Builds a flow over the owner through CountFlow and collects it with an IntCollector wrapping
 * onItem.
 */
package unnamed

class MediaFlowCollector(
    val owner: CountSource,
    val onItem: (Any?) -> Unit,
    val kind: Int,
) {
    suspend fun run() {
        // Kind 0 passes 0 to both; any other kind passes 1.
        if (kind == 0) {
            val flowOf = FlowBuilder.fromSource(
                CountFlow(owner, 0)
            )
            val intCollector = IntCollector(0, onItem)
            flowOf.collect(intCollector)
        } else {
            val flowOf2 = FlowBuilder.fromSource(
                CountFlow(owner, 1)
            )
            val intCollector2 = IntCollector(1, onItem)
            flowOf2.collect(intCollector2)
        }
    }
}
