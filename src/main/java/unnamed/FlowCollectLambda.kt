package unnamed

import kotlinx.coroutines.CoroutineScope

// Coroutine body that collects the source's flow into a fresh list;
// emittedEvent selects how the collector handles each value.
fun flowCollectLambda(
    source: FlowHolder,
    sharedFlowSet: StateHolder,
    emittedEvent: Int
): suspend CoroutineScope.() -> Unit = {
    val collected = ArrayList<Any?>()
    source.flow.collect(ListCollector(collected, sharedFlowSet, emittedEvent))
}
