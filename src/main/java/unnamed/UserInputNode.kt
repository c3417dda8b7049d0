/*
 * Collects user input from inputScope and hands each scope to the given collector. It also
 * forwards position changes to onStartListener and time-set events to onEndListener. Each listener
 * is launched in nodeScope only while attached and only when it differs from the matching no-op in
 * NoOpListeners. isReady reports enabled2.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class UserInputNode(
    recomposer: Function1<
        Any?,
        Any?
    >,
    playbackController: Boolean,
    positionProvider: EventEmitter2,
    videoSyncMetadataKeeper: Orientation,
) : ChannelCollector2(
    recomposer,
    playbackController,
    positionProvider,
    videoSyncMetadataKeeper,
) {

    /**
     * Launched when a position change is reported.
     */
    lateinit var onStartListener: suspend CoroutineScope.(Long) -> Unit
    /**
     * Launched when a time is set.
     */
    lateinit var onEndListener: suspend CoroutineScope.(Long) -> Unit

    lateinit var inputScope: InputState

    var enabled2 = false

    var started2 = false

    lateinit var sessionTimer: Orientation

    override suspend fun handleInput(qp: ChannelCollector) {
        inputScope.collect(InputSource.UserInput) { scope -> qp.dispatch(scope, this@UserInputNode) }
    }

    override fun onPositionChanged(position: Long) {
        // attached is checked first, so an unset lateinit listener is never read on a detached
        // node, since reading it would throw.
        if (attached && onStartListener != NoOpListeners.onStart) {
            // UNDISPATCHED runs the listener on the caller's thread up to its first suspension.
            nodeScope().launch(start = CoroutineStart.UNDISPATCHED) {
                onStartListener(this, position)
            }
        }
    }

    override fun onTimeSet(duration: Long) {
        if (attached && onEndListener != NoOpListeners.onEnd) {
            nodeScope().launch(start = CoroutineStart.UNDISPATCHED) {
                onEndListener(this, duration)
            }
        }
    }

    override fun isReady(): Boolean = enabled2
}
