package unnamed

import kotlinx.coroutines.flow.Flow

// Collects the flow through the collector variant picked by the mode.
internal suspend fun collectFlowInto(flow: Flow<Any?>, target: FlatMapCollector, mode: Int) {
    // Mode 0 uses collector variant 1, and any other mode uses variant 3.
    if (mode == 0) flow.collect(ForwardingCollector(target, 1)) else {
        flow.collect(ForwardingCollector(target, 3))
    }
}
