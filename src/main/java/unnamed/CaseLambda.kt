/*
 * Holds several unrelated callbacks in one function type, picking the behaviour by caseId and
 * casting the three captured values and the argument to the types that case expects. The captured
 * fields have no fixed type, so a caseId paired with the wrong values fails at the casts. The
 * cases draw a host view into a native canvas, register a lifecycle callback, set graphics-layer
 * properties, decide a focus search step, draw inside a temporary layer, filter laid-out items,
 * and drain a closed channel.
 */
package unnamed

import android.graphics.Canvas
import android.view.View
import androidx.lifecycle.LifecycleOwner

class CaseLambda(
    val receiver: Any?,
    val thirdArg: Any?,
    val secondArg: Any?,
    val caseId: Int,
) : (Any?) -> Any? {

    /**
     * Builds case 0 with the view stored in thirdArg and the layout node in secondArg, which is
     * the order case 0 reads them back.
     */
    constructor(hostView: HostView, node: LayoutTreeNode, view: HostView) : this(hostView, view, node, 0)

    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> return (p1 as DrawingScope).let { DrawScope ->

                val such = (receiver as HostView)
                val node = (secondArg as LayoutTreeNode)
                val viewRoot: View = (thirdArg as HostView)

                val canvas = DrawScope.drawContext().canvas()
                // A GONE view is skipped entirely, and drawingWithAndroidCanvas is true only while
                // this block runs.
                if (such.view.visibility != View.GONE) {
                    such.drawingWithAndroidCanvas = true

                    val owner = node.owner
                    // Drawing happens only when the node's owner is an AndroidOwnerView; otherwise
                    // only the flag is toggled.
                    if (owner is AndroidOwnerView) {
                        val androidCanvas: Canvas = CanvasUtils.nativeCanvas(canvas)
                        owner.androidViewsHandler
                        viewRoot.draw(androidCanvas)
                    }

                    such.drawingWithAndroidCanvas = false
                }

                Unit
            }
            1 -> return (p1 as CompositionHolder).let { DisposableEffectScope ->
                val adder = receiver as LifecycleObserverAdder
                val obs =
                    thirdArg as LifecycleOwner
                val callback =
                    secondArg as LifecycleBoundCallback
                adder.add(obs, callback)
                // Returns a DisposableAction built from the same callback that was just added.
                DisposableAction(callback, 5)
            }
            2 -> return (p1 as LayerScope).let { GraphicsLayerScope ->

                val alpha = receiver as ValueState?
                val scale = thirdArg as ValueState?
                GraphicsLayerScope.setAlpha(if (alpha != null) (alpha.value as Number).toFloat() else 1f)
                // A null state falls back to 1f, and the single scale state feeds both axes, so
                // scaling is uniform.
                GraphicsLayerScope.setScaleX(if (scale != null) (scale.value as Number).toFloat() else 1f)
                GraphicsLayerScope.setScaleY(if (scale != null) (scale.value as Number).toFloat() else 1f)
                val transformOrigin = secondArg as ValueState?
                GraphicsLayerScope.setTransformOrigin(
                    if (transformOrigin != null) (transformOrigin.value as OriginValue).packedValue else OriginValue.CENTER
                )
                Unit
            }
            // At the starting key this yields false, and at the root it reports an illegal state
            // and yields null. Any other key is decided by the function in secondArg.
            3 -> return (p1 as FocusKey).let { current ->
                    when (current) {
                        (receiver as FocusKey) -> false

                        (thirdArg as FocusRootHolder).root -> {
                            ErrorHelper.illegalState("Focus search landed at the root.")
                            null
                        }

                        else -> (secondArg as (FocusKey) -> Boolean)(
                            current
                        )
                    }
                }
            4 -> return (p1 as DrawingScope).let { DrawScope ->

                val layerScope = receiver as LayerDrawScope
                val canvasScope = layerScope.canvasDrawScope
                val previousLayer = layerScope.layer
                // The outer finally puts the previous layer back even if reading the draw context
                // or running the block throws.
                layerScope.layer = thirdArg as DrawLayer
                try {
                    val density = DrawScope.drawContext().density()
                    val layoutDirection = DrawScope.drawContext().layoutDirection()
                    val canvas = DrawScope.drawContext().canvas()
                    val size = DrawScope.drawContext().size()
                    val graphicsLayer = DrawScope.drawContext().graphicsLayer as GraphicsLayerHandle?
                    val block =
                        (secondArg) as ((LayerDrawScope) -> Unit)

                    // The current draw parameters are saved so that the finally block below can
                    // restore them after the block has run with the caller's density, direction,
                    // canvas, size and graphics layer.
                    val previousDensity = canvasScope.drawParams.density()
                    val previousLayoutDirection = canvasScope.drawParams.layoutDirection()
                    val previousCanvas = canvasScope.drawParams.canvas()
                    val previousSize = canvasScope.drawParams.size()
                    val drawParams = canvasScope.drawParams
                    val previousGraphicsLayer = drawParams.graphicsLayer as GraphicsLayerHandle?
                    drawParams.setDensity(density)
                    drawParams.setLayoutDirection(layoutDirection)
                    drawParams.setCanvas(canvas)
                    drawParams.setSize(size)
                    drawParams.graphicsLayer = graphicsLayer
                    // save and restore bracket the block so that canvas state it changes does not
                    // leak to the caller.
                    canvas.save()
                    try {
                        block.invoke(layerScope)
                    } finally {
                        canvas.restore()
                        val restored = canvasScope.drawParams
                        restored.setDensity(previousDensity)
                        restored.setLayoutDirection(previousLayoutDirection)
                        restored.setCanvas(previousCanvas)
                        restored.setSize(previousSize)
                        restored.graphicsLayer = previousGraphicsLayer
                    }
                } finally {
                    layerScope.layer = previousLayer
                }
                Unit
            }
            5 -> {
                val item = p1 as LayoutItem
                // For example, a packed value of 0x0000000A00000014 unpacks to x = 10 and y = 20.
                val packedOffset = item.offset()
                // The offset is packed as x in the high and y in the low 32 bits
                val bounds = RectUtils.rectOf(
                    LayoutUtils.offsetOf((packedOffset shr 32).toInt(), (packedOffset and 0xffffffffL).toInt()),
                    SizeUtils.toFloatSize(item.size()),
                )
                val filter = receiver as ItemFilter
                // All three tests must pass, and && stops at the first false, so the key lookup
                // and the secondArg predicate run only for items whose bounds intersect.
                return (filter.intersects.invoke(thirdArg as Bounds, bounds) as Boolean) &&
                    filter.allowedKeys.contains((item.node as ItemNode).key) &&
                    (secondArg as (LayoutItem) -> Boolean)(item)
            }
            else -> {
                // The error handler is told first, and then the channel is closed with the same
                // cause.
                val cause =
                    p1 as Throwable
                (receiver as ErrorHandler)
                    .invoke(cause)
                val channel =
                    (thirdArg as JobChannelHolder).channel

                channel.close(cause)

                // Every element still buffered is handed to secondArg together with the cause. The
                // loop ends at the first receive that yields null.
                while (true) {
                    val next =
                        channel.tryReceive()
                            .getOrNull() ?: break
                    (secondArg as (Any?, Any?) -> Any?)
                        .invoke(next, cause)
                }
                return Unit
            }
        }
    }
}
