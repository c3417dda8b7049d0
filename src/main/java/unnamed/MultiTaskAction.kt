package unnamed

import android.content.Context

import com.norvanix.fpwcsapi.session.Stream
import com.valvodor.loyalfanscreator.streaminglib.model.GoLiveUserRenderer

import org.webrtc.SurfaceViewRenderer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each constructor sets mode and stores its arguments in its own order in six untyped fields. The
 * casts in invoke must match the constructor that set the mode, or they throw ClassCastException.
 */
class MultiTaskAction : () -> Unit {

    val mode: Int
    val fourth: Any?
    val third: Any?
    val fifth: Any?
    val first: Any?
    val second: Any?
    val sixth: Any?

    /* Left out: a copy of Compose's rememberSaveable holder update (androidx.compose.runtime.saveable); nothing in the first commit creates it.
    constructor(
        holder: SaveableValueHolder,
        saver: StateSaver,
        registry: SaveableRegistry,
        key: String,
        value: Any?,
        inputs: Array<Any?>
    ) {
        mode = 2
        first = holder
        second = saver
        third = registry
        fourth = key
        fifth = value
        sixth = inputs
    }
    */

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (mode) {
            // Mode 0 registers the stream under its name, publishes a renderer for it and starts
            // playback.
            0 -> {
                val name = fourth as String
                val manager = third as NorvanixBroadcaster
                val stream = fifth as Stream
                val userId = first as String
                val displayName = second as String
                val renderer = sixth as SurfaceViewRenderer
                AppLogger.instance.debug("---> CamJam: connect to stream and play $name")
                manager.streamsByUserId.put(name, stream)
                // This emits a new list, getRenderers() plus this renderer, as one value rather
                // than changing the list in place.
                manager.renderersSubject.onNext(
                    manager.getRenderers() + GoLiveUserRenderer(name, userId, displayName, renderer)
                )
                stream.play()
            }
            /* Left out: modes 1 and 2: nothing in the first commit creates them, and their types (ObservableState, ActionLaunchBlock, the saveable holder of Compose's rememberSaveable) stand in no file.
            1 -> {
                val scope = fourth as CoroutineScope
                val busyState = first as ObservableState
                val onResult = second as Function1<Any?, Unit>
                val onFinished = third as Function0<Unit>
                val context = fifth as Context
                val resultState = sixth as ObservableState
                // Launches the work only once while it is still running
                if (!(busyState.value as Boolean)) {
                    // The flag is set before launching rather than inside the coroutine, so a
                    // repeated call in between is ignored and no second job starts.
                    busyState.value = true
                    scope.launch(
                        block = ActionLaunchBlock(onResult, onFinished, context, resultState, busyState, null)
                    )
                }
            }
            else -> {
                // Any mode other than 0 and 1 updates a saveable holder.
                val holder = first as SaveableValueHolder
                val saver = second as StateSaver
                val registry = third as SaveableRegistry
                val key = fourth as String
                val inputs = sixth as Array<Any?>
                var changed = false
                // Registry is compared by identity and key by equality. Only these two changes
                // force re-registration.
                if (holder.registry !== registry) {
                    holder.registry = registry
                    changed = true
                }
                if (holder.key != key) {
                    holder.key = key
                    changed = true
                }
                // Saver, value and inputs are replaced on every call but never cause
                // re-registration.
                holder.saver = saver
                holder.value = fifth
                holder.inputs = inputs
                val entry = holder.entry
                // Re-registers when the registry or the key changed
                if (entry != null && changed) {
                    (entry as RegistryEntryImpl).unregister()
                    holder.entry = null
                    holder.register()
                }
            }
            */
        }
    }

    constructor(
        name: String,
        manager: NorvanixBroadcaster,
        stream: Stream?,
        userId: String,
        displayName: String,
        renderer: SurfaceViewRenderer
    ) {
        mode = 0
        fourth = name
        third = manager
        fifth = stream
        first = userId
        second = displayName
        sixth = renderer
    }

    /* Left out: mode 1: nothing in the first commit creates it (ObservableState stands in no file).
    constructor(
        scope: CoroutineScope,
        busyState: ObservableState,
        onResult: Function1<Any?, Unit>,
        onFinished: Function0<Unit>,
        context: Context,
        resultState: ObservableState
    ) {
        mode = 1
        fourth = scope
        first = busyState
        second = onResult
        third = onFinished
        fifth = context
        sixth = resultState
    }
    */
}
