/*
 * A Compose modifier node that derives a packed size and reports it in Dp through onSize.
 * updateSize combines getCachedDuration with what durationProvider returns for the density. It
 * creates an observer through observerFactory when none exists, pushes the size to it and calls
 * notifySize. notifySize fires onSize only when the observer's size differs from lastSize. onStart
 * restarts read observation and opens the events channel, onStop dismisses the observer, and each
 * draw signals the channel after drawing.
 */
package unnamed

import androidx.compose.ui.Modifier

import android.view.View
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class SizeObservingFragment(
    var durationProvider: DurationProvider,
    var onSize: SizeCallback,
    var observerFactory: SizeObserverFactory
) : Modifier.Node(),
    PositionAwareNode,
    DrawNode,
    Bindable,
    PlaybackStopListener {

    var view: View? = null
    var density: MeasureScope2? = null
    var boundsObserver: SizeObserver? = null
    var lazyDuration: StateHolderFlow? = null
    var lastSize: Size2? = null
    var events: Channel<Unit>? = null

    val state = ObservableState(null, MultiFunction.statePolicy)

    // 9205357640488583168L packs two NaN floats and marks an unspecified value
    var size = 9205357640488583168L

    override fun bind(mh: LayoutTarget) {
        (mh as SemanticsConfigurationHolder).set(
            EventUtilsKeys.positionKey,
            CompositionHolderLambda(this, 1)
        )
    }

    override fun onStart() {
        // Read observation is registered before the channel is created. The coroutine is launched
        // undispatched, so it runs up to its first suspension before onStart returns.
        onPlaybackStopped()
        events = Channel()
        lifecycleScope().launch(
            start = CoroutineStart.UNDISPATCHED,
            block = Button(this, null, 10)
        )
    }

    override fun onStop() {
        (boundsObserver as SizeObserverImpl?)?.dismiss()
        boundsObserver = null
    }

    fun getCachedDuration(): Long {
        // The derived state is built once and reused; later calls only read its current value.
        if (lazyDuration == null) {
            lazyDuration = BlurredEdgeHelper.derivedState(CompositionHolderLambda(this, 2))
        }
        val current = lazyDuration
        if (current != null) {
            return (current.value as PackedFloats).packedValue
        }
        return 9205357640488583168L
    }

    fun setupObserver() {
        (boundsObserver as SizeObserverImpl?)?.dismiss()

        view = view ?: ComposeUtils3.getView(this)
        density = density ?: DelegatableNodeUtils.requireLayoutNode(this).density

        boundsObserver = observerFactory.create(view!!, density!!)
        notifySize()
    }

    fun updateSize() {
        val d = density ?: DelegatableNodeUtils.requireLayoutNode(this).density.also { density = it }
        val d2 = (durationProvider.invoke(d) as PackedFloats).packedValue
        // The mask clears bit 31 and bit 63, so each value is compared with the marker ignoring
        // those bits. A match on either input resets size and dismisses the observer.
        if ((d2 and 0x7fffffff7fffffffL) == 9205357640488583168L ||
            (getCachedDuration() and 0x7fffffff7fffffffL) == 9205357640488583168L
        ) {
            size = 9205357640488583168L
            (boundsObserver as SizeObserverImpl?)?.dismiss()
            return
        }
        size = PackedFloats.combine(getCachedDuration(), d2)
        if (boundsObserver == null) {
            setupObserver()
        }
        boundsObserver?.update(size, 9205357640488583168L)
        notifySize()
    }

    fun notifySize() {
        val observer = boundsObserver ?: return
        val d = density ?: return
        val impl = observer as SizeObserverImpl
        val c = impl.currentSize()
        val prev = lastSize
        if (prev == null || c != prev.packedValue) {
            val dp = d.toDpSize(SizeConverter.toSize(impl.currentSize()))
            onSize.invoke(DpSizeValue(dp))
            lastSize = Size2(impl.currentSize())
        }
    }

    override fun onStateChanged(be: PositionedLayout) {
        state.value = be
    }

    override fun onPlaybackStopped() {
        ObserverNodeUtils.observeReads(this, CompositionHolderLambda(this, 0))
    }

    override fun onEvent(gx: DrawContentScope) {
        gx.drawContent()
        // Channel() is a rendezvous channel, so trySend drops the signal unless a receiver is
        // already waiting. Before onStart, events is null and nothing is sent.
        events?.trySend(Unit)
    }
}
