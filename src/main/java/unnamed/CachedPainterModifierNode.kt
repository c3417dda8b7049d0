/*
 * Paints a background from a color and an optional brush behind the node's content. When the shape
 * is the rectangle instance, it fills rectangles directly. For other shapes it builds an outline
 * and caches it in lastOutline, keyed by size, layout direction and shape. On a cache miss, draw
 * runs a NodeAction under read observation, takes the outline it leaves in tmpOutline, and clears
 * that field. onPlaybackStopped resets the keys so the next draw rebuilds the outline. The content
 * is drawn last, on top of the background.
 */
package unnamed

class CachedPainterModifierNode : AnchorImpl(), DrawScopeHost, PlaybackStopListener, Bindable {
    /**
     * Compared with ColorUtils2.UNSPECIFIED; when they are equal, no color layer is drawn.
     */
    var color: Long = 0L
    var brush: PaintBrush? = null
    var alpha: Float = 0f
    var shape: ReportOptions? = null
    /** the cached size to use to lookup in the cache **/
    var lastSize: Long = 0L
    var lastLayoutDirection: UiDirection? = null
    var lastOutline: PainterResult? = null
    /**
     * The shape the cached outline was built for. It is compared with ==, while the rectangle test
     * uses identity.
     */
    var canvasCacheScopeTest: ReportOptions? = null
    /**
     * Hands the outline from the observed NodeAction to draw. It is set back to null right after
     * it is read, so a stale outline cannot be picked up later.
     */
    var tmpOutline: PainterResult? = null

    override fun bind(target: ContentScope) {
    }

    override fun isEnabled(): Boolean {
       return false
    }

    /**
     * Writing the unspecified size makes the next size comparison fail, which forces the outline
     * to be rebuilt. The node is then invalidated through CanvasCache.
     */
    override fun onPlaybackStopped() {
        // packed unspecified size
        lastSize = 9205357640488583168L
        lastLayoutDirection = null
        lastOutline = null
        canvasCacheScopeTest = null
        CanvasCache.invalidate(this)
    }

    override fun draw(scope: ChartScope) {
        val canvasScope = scope.drawScope

        // The identity check means only this exact instance takes the uncached rectangle path.
        if (shape === ContextUtils.RECTANGLE) {
            if (!ColorUtils2.isSame(color, ColorUtils2.UNSPECIFIED)) {
                scope.drawColorRect(color)
            }
            brush?.let {
                scope.drawBrushRect(it, alpha = alpha)
            }

        } else {
            // A hit needs all three keys to match and takes the stored outline as non-null.
            val cached = if (SizeUtils.isSame(canvasScope.size(), lastSize)
                && scope.layoutDirection == lastLayoutDirection
                && canvasCacheScopeTest == shape) {
                lastOutline!!
            } else {
                // recomputes tmpOutline while observing state reads
                ObserverUtils.observeReads(this, NodeAction(11, this, scope))
                val created = tmpOutline
                tmpOutline = null
                created
            }
            // The keys are refreshed after every non-rectangle draw, whether it was a hit or a
            // miss.
            lastOutline = cached
            lastSize = canvasScope.size()
            lastLayoutDirection = scope.layoutDirection
            canvasCacheScopeTest = shape
            val result = cached!!
            if (!ColorUtils2.isSame(color, ColorUtils2.UNSPECIFIED)) {
                // The color outline is drawn before the brush, so the brush layer ends up on top.
                OutlineDrawing.drawOutline(scope, result, color)
            }
            brush?.let {
                val style = PaintStyle.FILL
                when (result) {
                    is GradientPainterResult -> {
                        val rect = result.rect
                        val left = rect.left
                        val top = rect.top
                        // two floats packed into one long
                        val offset = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xFFFFFFFFL)

                        scope.drawRectAt(it, offset, OutlineDrawing.sizeOf(rect), alpha, style, 3)
                    }
                    is ShapePainterResult -> {
                        val path = result.path
                        if (path == null) {
                            val roundRect = result.roundRect
                            val top = roundRect.top
                            val left = roundRect.left
                            // Only the upper 32 bits of the packed top-left radius are read, and
                            // that single value fills both halves of the radius passed below.
                            val radius = Float.fromBits((roundRect.topLeftRadius shr 32).toInt())
                            val offset = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xFFFFFFFFL)
                            val width = roundRect.right - left
                            val height = roundRect.bottom - top
                            scope.drawRoundRect(
                                it,
                                offset,
                                (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL),
                                (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xFFFFFFFFL),
                                alpha,
                                style
                            )
                        } else {
                            // A non-null path takes precedence over the round rect.
                            scope.drawPath(path, it, alpha, style, 3)
                        }
                    }

                    is ImagePainterResult -> {
                        scope.drawPath(result.path, it, alpha, style, 3)
                    }
                    else -> {
                        // An unmatched outline type is reported, and the method returns without
                        // drawing the content.
                        ErrorHandler.noWhenBranchMatched()
                        return
                    }
                }
            }
        }
        scope.drawContent()
    }
}
