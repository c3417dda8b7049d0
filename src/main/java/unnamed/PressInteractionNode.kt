/*
 * Keeps a PressState holding this node's root-relative position and size, and draws through a
 * reusable layer when the platform supports it. onAttach adds the state to the registry and
 * collects the lifecycle on the node's coroutine scope. onPlaced always records position and size;
 * onPositioned does so only while the stored position is still the unspecified marker. onDetach
 * and onReset put both back to unspecified. draw raises the drawing flag only for its own duration
 * and falls back to plain content drawing when no layer can be used.
 */
package unnamed

import androidx.compose.ui.Modifier

import android.os.Build
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.launch

class PressInteractionNode(
    private var interactionRegistry: InteractionRegistry
) : Modifier.Node(), MarkerInterface, PlayerListener, PositionAwareNode, DrawScopeHost, TraversalKeyProvider {

    private val pressState = PressState()
    init {
        pressState.fraction.setFloatValue(0f)
    }

    override fun shouldAutoInvalidate(): Boolean {
        return false
    }

    override fun onAttach() {
        // The registry holds the state only between attach and detach, because onDetach removes
        // it.
        interactionRegistry.states.add(pressState)
        val owner = CompositionLocalHelper.currentValueOf(this, androidx.lifecycle.compose.LocalLifecycleOwner) as LifecycleOwner
        coroutineScope.launch {
            // The collection is tied to the node's coroutineScope, which Compose cancels when the
            // node detaches.
            pressState.collectLifecycle(owner)
        }
    }

    override fun onDetach() {
        pressState.let {
            it.positionState.setValue(OffsetValue(9205357640488583168L))
            it.sizeState.setValue(SizeUtils(9205357640488583168L))
            it.drawing = false
            // The layer goes back to the factory before layerState is cleared, so the next draw
            // creates a fresh one.
            it.currentLayer()?.let { layer ->
                (CompositionLocalHelper.currentValueOf(this, CompositionLocals.layerFactory) as RippleFactory).release(layer)
            }
            it.layerState.setValue(null)
        }
        interactionRegistry.states.remove(pressState)
    }

    /**
     * Unlike onDetach, a reset leaves the layer and the registry entry in place.
     */
    override fun onReset() {
        pressState.positionState.setValue(OffsetValue(9205357640488583168L))
        pressState.sizeState.setValue(SizeUtils(9205357640488583168L))
        pressState.drawing = false
    }

    override fun onPlaced(owner: NodeOwner) {
        // 0L packs the offset (0, 0), so this gives the node's origin in root coordinates.
        val q = owner.localToRoot(0L)
        pressState.positionState.setValue(OffsetValue(q))
        pressState.sizeState.setValue(SizeUtils(
            SizeConversions.toSize(owner.size()))
        )
    }

    override fun onPositioned(coordinates: Coordinates) {
        // reads below are not observed by the current snapshot
        val snapshot = SnapshotHelper.current()
        val readObserver = snapshot?.readObserver()
        val previous = SnapshotHelper.makeCurrentNonObservable(snapshot)
        try {
            // Masking off each half's sign bit before the comparison fills the values in only when
            // onPlaced has not yet supplied a position.
            if ((pressState.position() and 0x7fffffff7fffffffL) == 9205357640488583168L) {
                val q = coordinates.localToRoot(0L)
                pressState.positionState.setValue(OffsetValue(q))
                pressState.sizeState.setValue(SizeUtils(
                    SizeConversions.toSize(coordinates.size())
                ))
            }
        } finally {
            // The restore runs in finally, so the previous snapshot state comes back even if
            // reading coordinates throws.
            SnapshotHelper.restoreNonObservable(snapshot, previous, readObserver)
        }
    }

    override fun draw(scope: ChartScope) {
        val e = scope.drawScope
        try {
            pressState.drawing = true
            val lazyInstance = LazyDefaults.instance
            // The layer path needs API 31 or later, a hardware-accelerated canvas, and a smaller
            // side that rounds to at least 1.
            if (Build.VERSION.SDK_INT >= 31 && ActivityManagerHelper.nativeCanvas(e.drawContext.canvas()).isHardwareAccelerated && ColorUtilsDim.roundToInt(SizeUtils.minDimension(e.size())) >= 1) {
                val ripple = (CompositionLocalHelper.currentValueOf(this, CompositionLocals.layerFactory) as RippleFactory)
                val rippleAnimation = pressState.currentLayer().let {
                    // A missing or released layer is replaced, and the new one is stored in
                    // layerState for reuse on later draws.
                    if (it == null || it.released) {
                        ripple.create().also { created ->
                            pressState.layerState.setValue(created)
                        }
                    } else {
                        it
                    }
                }
                val callback = ChartScopeLambda(scope, rippleAnimation)
                val size = e.size()
                // float size truncated to an int size, packed into one long
                val intSize = (Float.fromBits((size shr 32).toInt()).toInt().toLong() shl 32) or
                        (Float.fromBits((size and 0xffffffffL).toInt()).toInt().toLong() and 0xffffffffL)
                val drawNode = scope.drawNode
                rippleAnimation.record(scope, scope.layoutDirection, intSize, ComposeLambdaBlock(scope, drawNode, callback, 4))
                RippleDrawer.drawLayer(scope, rippleAnimation)

            } else {
                scope.drawContent()
            }
        } finally {
            // The flag is cleared even when drawing throws.
            pressState.drawing = false
        }
    }

    override fun traversalKey(): Any {
        return IndicationType.Source
    }

}
