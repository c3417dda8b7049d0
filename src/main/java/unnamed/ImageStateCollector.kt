/*
 * Forwards every painter state emitted by a flow to painterHost.updateState. Equality and hash
 * come from a bound reference to that method on the same host, so two collectors that wrap one
 * host compare equal.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ImageStateCollector(
    val painterHost: PainterHost
) : FlowCollector<PainterState>,
    StateFunctionAdapter {

    override fun getStateReference(): ScopeHolder {
        return BoundFunctionReference(
            2, 4, PainterHost::class.java,
            painterHost,
            "updateState",
            "updateState(Lcoil/compose/AsyncImagePainter\$State;)V"
        )
    }

    override suspend fun emit(value: PainterState) {
        painterHost.updateState(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is FlowCollector<*>) return false
        if (other !is StateFunctionAdapter) return false
        return getStateReference() == other.getStateReference()
    }

    override fun hashCode(): Int {
        return getStateReference().hashCode()
    }
}
