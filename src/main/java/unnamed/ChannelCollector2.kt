/*
 * Works as an abstract pointer-input node that builds an inner SuspendingPointerInputNode lazily,
 * on the first pointer event while enabled, and forwards events and cancellation to it. At most
 * one DragSource is held as activeSink. The companion helpers emit a new source into flowSource
 * and wrap the old one in a DragStartEvent or DragStopEvent when it ends. updateSettings swaps
 * configuration, ending the active sink on disable or on a source change. Subclasses supply the
 * time and position callbacks.
 */
package unnamed

import kotlinx.coroutines.channels.Channel

abstract class ChannelCollector2(

    var callback: Function1<*, *>?,
    var enabled: Boolean,
    var flowSource: EventEmitter2?,

    var dispatcher: Orientation

) : BaseLayoutNode(), Node {

    var innerFlow: SuspendingPointerInputNode? = null
    var channel: Channel<*>? = null
    var activeSink: DragSource? = null
    var started: Boolean = false
    var lastTime: Long = 0

    abstract fun isReady(): Boolean

    abstract fun handleInput(pointerEvent: ReadOnlyMap, channel: ChannelCollector): Any?

    abstract fun onTimeSet(eventTime: Long)

    abstract fun onPositionChanged(eventTime: Long)

    /**
     * Ends the active sink without suspending, then clears started and lastTime.
     */
    final override fun reset() {

        started = false
        cancelActive()
        lastTime = 0
    }

    /**
     * Uses tryEmitEvent so it can run from non-suspending paths; the sink is dropped even when
     * flowSource is null.
     */
    fun cancelActive() {

        val sink = activeSink
        if (sink != null) {

            flowSource?.tryEmitEvent(DragStartEvent(sink))
            activeSink = null
        }
    }

    fun updateSettings(
        callback: Function1<*, *>?, enabled: Boolean, flowSource: EventEmitter2?, dispatcher: Orientation, force: Boolean
    ) {

        this.callback = callback
        // Collects whether the inner handler must be reset; callback alone never forces one.
        var cfgent = force

        if (this.enabled != enabled) {

            this.enabled = enabled

            if (!enabled) {
                cancelActive()
                // Cancelling and dropping the inner node means the next event after re-enabling
                // builds a fresh one.
                innerFlow?.let { cancelJob(it) }
                innerFlow = null
            }
            cfgent = true
        }

        // The old source gets the end event before the swap, so it reaches the emitter that saw
        // the start.
        if (this.flowSource != flowSource) {
            cancelActive()
            this.flowSource = flowSource
        }

        if (this.dispatcher != dispatcher) {
            this.dispatcher = dispatcher
            cfgent = true
        }

        if (cfgent) {

            val node = innerFlow
            if (node != null) {

                node.resetHandler()
            }
        }
    }

    final override fun dispatchCancellation() {

        innerFlow?.dispatchCancellation()
    }

    override fun onPointerEvent(event: FetchResult, pass: FetchMode, bounds: Long) {

        // Lazy creation: a disabled node never starts the pointer-input coroutine.
        if (enabled && innerFlow == null) {

            val node = SuspendingPointerInputNode(
                null, null, ItemKeyHolder(this, 2)
            )
            runPointerInputCoroutine(node)
            innerFlow = node
        }
        innerFlow?.onPointerEvent(event, pass, bounds)
    }

    companion object {


        suspend fun ChannelCollector2.drainActive() {

            val sink = activeSink
            sink?.let {
                flowSource?.emitEvent(DragStartEvent(it))
                activeSink = null
            }
            onTimeSet(0)
        }

        suspend fun ChannelCollector2.drainWithValue(value: IdWrapper) {

            val sink = activeSink
            sink?.let {
                flowSource?.emitEvent(DragStopEvent(it))
                activeSink = null
            }
            onTimeSet(value.id)
        }

        /**
         * Any previous sink is ended first, and the new one is stored before onPositionChanged
         * runs.
         */
        suspend fun ChannelCollector2.emitSnapshot(e: DragSessionState) {

            activeSink?.let {

                flowSource?.emitEvent(DragStartEvent(it))
            }

            val sink = DragSource()

            flowSource?.emitEvent(sink)
            activeSink = sink
            onPositionChanged(e.id)
        }
    }
}
