/*
 * Puts a layout modifier between a layout node and its wrapped inner coordinator. Intrinsic sizes
 * and measurement are forwarded to the modifier along with this coordinator and wrapped. Both
 * placement overloads place this coordinator and then invalidateAndNotify, which places the
 * children of the measure result unless placement is shallow. A lookahead delegate exists from
 * construction when the node has a lookahead root, or after ensureLookaheadDelegate, and alignment
 * lines are then read from its cache. Measuring, intrinsics and drawing all require wrapped to be
 * set.
 */
package unnamed

import kotlin.jvm.functions.Function1

internal class ModifiedNodeCoordinator(
    layoutNode: LayoutTreeNode,
    modifier: LayoutMeasureModifier
) : NodeOwner(layoutNode) {

    /**
     * Changed only through setModifier, which may refuse a replacement.
     */
    private var _modifier: LayoutMeasureModifier = modifier
    val modifier: LayoutMeasureModifier
        get() = _modifier

    private var lookaheadDelegate: ModifierLookaheadDelegate? =
        if (layoutNode.lookaheadRoot != null) {
            ModifierLookaheadDelegate(this)
        } else {
            null
        }

    init {
        // a node carrying the 0x200 kind flag is rejected
        if ((_modifier as AnchorImpl).node.kindSet and 0x200 != 0) {
            LookaheadPassDelegate2.fail()
        }
    }

    /**
     * An equal modifier is always accepted. A different flagged one calls fail and returns,
     * keeping the previous modifier.
     */
    fun setModifier(modifier: LayoutMeasureModifier) {
        if (modifier != _modifier &&
            (modifier as AnchorImpl).node.kindSet and 0x200 != 0
        ) {
            LookaheadPassDelegate2.fail()
            return
        }
        _modifier = modifier
    }

    /**
     * Like the three intrinsic overrides below, passes this coordinator and wrapped to the
     * modifier. wrapped!! throws if no inner coordinator is attached.
     */
    override fun maxIntrinsicWidth(height: Int): Int {
        val modifier = modifier
        val wrapped = wrapped!!
        return modifier.maxIntrinsicWidth(
            this,
            wrapped,
            height
        )
    }

    override fun minIntrinsicWidth(height: Int): Int {
        val modifier = modifier
        val wrapped = wrapped!!
        return modifier.minIntrinsicWidth(
            this, wrapped,
            height
        )
    }

    override fun maxIntrinsicHeight(width: Int): Int {
        val modifier = modifier
        val wrapped = wrapped!!
        return modifier.maxIntrinsicHeight(
            this, wrapped,
            width
        )
    }

    override fun minIntrinsicHeight(width: Int): Int {
        val modifier = modifier
        val wrapped = wrapped!!
        return modifier.minIntrinsicHeight(this, wrapped, width)
    }

    override fun measure(constraints: Long): MeasuredPlaceable {
        // Constraints are recorded before the modifier measures. onMeasured runs only after
        // measureResult holds the new result.
        setMeasurementConstraints(constraints)
        val modifier = modifier
        val wrapped = wrapped!!
        measureResult = modifier.measure(this, wrapped, constraints)
        onMeasured()
        return this
    }

    override fun getAlignmentLine(alignmentLine: Density2): Int {
        val lookaheadDelegate = lookaheadDelegate
        return if (lookaheadDelegate != null) {
            // A negative index means the line is not cached, and the method then returns
            // Int.MIN_VALUE rather than computing the line.
            val value = lookaheadDelegate.cachedAlignmentLines.findKeyIndex(alignmentLine)
            if (value >= 0) {
                lookaheadDelegate.cachedAlignmentLines.values[value]
            } else {
                Int.MIN_VALUE
            }
        } else {
            NodeUtils.calculateAlignmentLine(this, alignmentLine)
        }
    }

    override fun placeWithLayer(
        x: Long,
        zIndex: Float,
        layer: RippleInstance?
    ) {
        placeSelf(x, zIndex, null, layer)
        invalidateAndNotify()
    }

    override fun placeWithBlock(x: Long, zIndex: Float, block: Function1<*, *>) {
        placeSelf(x, zIndex, block, null)
        invalidateAndNotify()
    }

    override fun drawContent(c: RenderLayer, layer: RippleInstance?) {
        // Wrapped content is drawn first, so the bounds rectangle lies on top of it.
        wrapped!!.draw(c, layer)
        if ((OwnerLookup.requireOwner(layoutNode) as ComposeHostView).showLayoutBounds) {
            val wrapped = wrapped
            if (wrapped != null &&
                (!PackedSize.areEqual(measuredSize, wrapped.measuredSize) ||
                    !PackedOffset.areEqual(wrapped.position, 0L))
            ) {
                // the size packs the width in the upper and the height in the lower 32 bits
                val size = measuredSize
                // The half-pixel inset keeps the 1-pixel stroke inside the bounds. A 100 by 40
                // size gives a rectangle from (0.5, 0.5) to (99.5, 39.5).
                c.drawRect(
                    0.5f,
                    0.5f,
                    (size shr 32).toInt() - 0.5f,
                    (size and 0xffffffffL).toInt() - 0.5f,
                    borderPaint
                )
            }
        }
    }

    override fun ensureLookaheadDelegate() {
        // Creates the delegate only once, and leaves any existing one in place.
        if (lookaheadDelegate == null) {
            lookaheadDelegate = ModifierLookaheadDelegate(this)
        }
    }

    override fun getTailNode(): AnchorImpl {
        return (_modifier as AnchorImpl).node
    }

    override fun getLookaheadDelegate(): NodeCoordinator2? {
        return lookaheadDelegate
    }

    fun invalidateAndNotify() {
        // In shallow placing, onPlaced and child placement are both skipped.
        if (isShallowPlacing) return
        onPlaced()
        measureResult.placeChildren()
        wrapped!!
    }

    companion object {
        /**
         * One paint is shared by every instance and configured once with a 1-pixel stroke.
         */
        val borderPaint = PaintFactory.create().apply {
            setStrokeWidth(1f)
            setColor(Palette.boundsColor)
            setStyle(1)
        }
    }
}
