/*
 * Coordinates one layout step of a LayoutNode in a chain linked through wrapped and wrappedBy. It
 * holds the measure result, placement flags, a lazily built LookaheadDelegate and a layer painter.
 * Alignment lines come from the measure result, shifted by the packed placement offset. State
 * reads are recorded per StateObject as node holders, and performDraw later sorts the dirty list
 * by status and invalidates the layers of nodes whose states changed or were dropped.
 * updateMeasureResult drives that redraw when the placement block changes, or when an unchanged
 * block's root position or size drifts from the lookahead delegate.
 */
package unnamed

abstract class NodeCoordinator : Placeable(), Measurable, MeasureScope {
    abstract val layoutNode: LayoutNode
    abstract val wrapped: NodeCoordinator?
    abstract val wrappedBy: NodeCoordinator?
    abstract val coordinates: LayoutCoordinates
    abstract val hasMeasureResult: Boolean
    abstract val measureResult: MeasureResult

    var lookaheadDelegate: LookaheadDelegate? = null


    var isShallowPlacing: Boolean = false


    /**
     * Compared by identity in updateMeasureResult, so a new lambda instance triggers a redraw even
     * when its body is the same.
     */
    var layerBlock: (Placeable.PlacementScope.() -> Unit)? = null

    var layerPainter: LayerDrawer? = null

    @JvmField
    var placedDuringLookahead = false

    override fun setPlacedDuringLookahead(value: Boolean) {
        // The flag is only stored when the parent coordinator belongs to the same layout node
        // or when the parent's layout node is currently being laid out.
        val parent = wrappedBy?.layoutNode
        // With no wrappedBy, parent is null, so the equality fails, the else-if condition is
        // false, and the flag keeps its old value.
        if (parent == layoutNode) {
            placedDuringLookahead = value
            return
        } else if (parent?.layoutDelegate?.layoutState == LayoutState.LayingOut ||
            parent?.layoutDelegate?.layoutState == LayoutState.LookaheadLayingOut) {

            placedDuringLookahead = value
            return
        }
    }

    fun getOrCreateLookaheadDelegate(): LookaheadDelegate {
        return lookaheadDelegate ?: LookaheadDelegate(this).also { lookaheadDelegate = it }
    }

    var isReleased: Boolean = false


    abstract fun calculateAlignmentLine(alignmentLine: AlignmentLine): Int

    override fun get(alignmentLine: AlignmentLine): Int {
        if (hasMeasureResult) {
            val position = calculateAlignmentLine(alignmentLine)
            if (position != Int.MIN_VALUE) {
                // Vertical lines are offset by the x part, all others by the y part
                val offset = placementOffset
                // Vertical lines take the high 32 bits and all others the low 32; for example, an
                // offset packed with 10 high and 20 low and a horizontal line at 5 gives 5 + 20 =
                // 25.
                return position + (if (alignmentLine is VerticalAlignmentLine) offset shr 32 else offset and 0xFFFFFFFFL).toInt()
            }
        }
        return Int.MIN_VALUE
    }

    override val isDrawnWithLayer: Boolean get() = false

    abstract fun updateLayerProperties()

    override fun createMeasureResult(
        width: Int,
        height: Int,
        alignmentLines: Map<AlignmentLine, Int>,
        placementBlock: (Placeable.PlacementScope.() -> Unit)?,
        removedBlock: ((Any?) -> Unit)?
    ): MeasureResult {
        // Masking off the low 24 bits leaves any higher bit, including the sign bit, so both
        // 16777216 and -1 are reported while 0 to 16777215 pass.
        if (width and 0xFFFFFF.inv() != 0 || height and 0xFFFFFF.inv() != 0) {
            LayoutErrors.reportError(
                "Size($width x $height) is out of range. Each dimension must be between 0 and 16777215."
            )
        }
        return CoordinatorMeasureResult(width, height, alignmentLines, placementBlock, removedBlock, this)
    }

    /**
     * Created lazily by performDraw; its states, statuses and two scratch sets decide which
     * observers are dropped.
     */
    var dirtyNodes: DirtyNodeList? = null
    /**
     * Maps each recorded state to holders whose get() may return null once the node is gone; such
     * entries are skipped or pruned.
     */
    var stateObservers: ObjectMap<StateObject, ScatterSet<WeakReferenceHolder<LayoutNode>>>? = null
    val invalidateCallback = InvalidateCallback(this, 0)

    abstract val fillMeasuredSize: Long

    /**
     * Before adding, prunes holders whose node is gone or detached and drops states left with no
     * holders; the map itself is created on the first call.
     */
    fun recordStateRead(node: LayoutNode, state: StateObject) {
        stateObservers?.forEachValue { scatterSet ->
            scatterSet.removeIf { weakRef ->
                weakRef.get()?.isAttached != true
            }
        }
        stateObservers?.removeIf { _, nodes -> nodes.isEmpty() }
        val observers = stateObservers ?: ObjectMap<StateObject, ScatterSet<WeakReferenceHolder<LayoutNode>>>()
            .also { stateObservers = it }
        val nodeSet = observers.getOrPut(state) { ScatterSet() }
        nodeSet.add(WeakReferenceHolder(node))
    }

    fun performDraw(drawScope: LayerDrawer, x: Long, y: Long) {
        val observers = stateObservers
        val dirty = dirtyNodes ?: DirtyNodeList().also { dirtyNodes = it }

        val layoutNode = layoutNode
        (layoutNode.owner as OwnerView?)?.snapshotObserver?.observeReads(
            drawScope,
            defaultKey,
            InvalidateCallbackPass(this, x, y, drawScope)
        )

        val isDrawnWithLayer = isDrawnWithLayer
        // Both sets belong to the dirty list and are reused as scratch space; each is cleared
        // before this method returns.
        val affected = dirty.observersRemoved

        val toDrop = dirty.observersAdded
        // Sort the recorded states by their status
        for (i in 0 until dirty.size) {
            val status = dirty.statuses[i].toInt()
            // Status 3 defers the state to the chain walk below; any other non-zero status removes
            // its observers here and queues their nodes for invalidation.
            if (status == 3) {
                toDrop.add(dirty.states[i]!!)
            } else if (status != 0 && observers != null) {
                val removed = observers.remove(dirty.states[i]!!)
                if (removed != null) {
                    affected.addAll(removed)
                }
            }
        }

        // Drop the entries with status 2 and reset the status of the kept ones to 2
        val count = dirty.size
        var removedCount = 0
        // Example: states [A, B, C] with statuses [2, 0, 1] give removedCount 1, shift B and C
        // down to slots 0 and 1, null slot 2 and shrink size to 2; every status ends up 2.
        for (i in 0 until count) {
            val statuses = dirty.statuses
            if (statuses[i].toInt() == 2) {
                removedCount++
            } else if (removedCount > 0) {
                val states = dirty.states
                states[i - removedCount] = states[i]
            }
            statuses[i] = 2
        }
        val oldSize = dirty.size
        for (i in oldSize - removedCount until oldSize) {
            dirty.states[i] = null
        }
        dirty.size -= removedCount

        val parent = wrappedBy

        // Observers of these states are taken from the first coordinator up the chain that recorded them
        toDrop.forEach { state ->
            val startCoordinator = parent ?: this
            var coordinator = startCoordinator
            while (true) {
                val recorded = coordinator.dirtyNodes
                if (recorded != null && recorded.states.contains(state)) break
                coordinator = coordinator.wrappedBy ?: break
            }
            val removed = coordinator.stateObservers?.remove(state)
            if (removed != null) {
                startCoordinator.invalidateLayersIn(removed)
            }
        }
        toDrop.clear()

        affected.forEach { weakRef ->
            val node = weakRef.get()
            if (node != null) {
                if (isDrawnWithLayer) {
                    node.invalidateLayers(forceDispatch = false)
                } else {
                    node.invalidateLayer(forceDispatch = false)
                }
            }
        }
        affected.clear()
    }

    /**
     * Makes the same choice as the end of performDraw, but by this coordinator's isDrawnWithLayer;
     * cleared holders are skipped.
     */
    fun invalidateLayersIn(layers: ScatterSet<WeakReferenceHolder<LayoutNode>>) {
        layers.forEach { weakRef ->
            val node = weakRef.get()
            if (node != null) {
                if (isDrawnWithLayer) {
                    node.invalidateLayers(forceDispatch = false)
                } else {
                    node.invalidateLayer(forceDispatch = false)
                }
            }
        }
    }

    fun updateMeasureResult(measureResult: MeasureResult) {
        val observers = stateObservers
        // A released coordinator ignores new measure results entirely.
        if (!isReleased) {
            val oldPlacementBlock = layerBlock
            val newPlacementBlock = measureResult.placementBlock
            if (newPlacementBlock != null) {
                var shouldInvalidate = oldPlacementBlock !== newPlacementBlock
                val minLayerPosition: IntOffset
                val minLayerSize: IntSize
                // The lookahead delegate is created here only when the block is unchanged, because
                // the left operand short-circuits.
                if (!shouldInvalidate && getOrCreateLookaheadDelegate().isSet) {
                    val coordinates = coordinates
                    minLayerPosition = coordinates.localToRoot(Offset(0L)).round()
                    minLayerSize = coordinates.size
                    // Example: the block is unchanged, but the origin now maps to root (12, 40)
                    // while the delegate holds (12, 30), so the positions differ and a redraw
                    // runs.
                    shouldInvalidate = minLayerPosition != getOrCreateLookaheadDelegate().position ||
                            minLayerSize != getOrCreateLookaheadDelegate().size
                } else {
                    minLayerSize = IntSize(0L)
                    // This placeholder position and a zero size go to performDraw when the block
                    // changed or no lookahead position is set.
                    minLayerPosition = IntOffset(0x7FFFFFFF7FFFFFFFL)
                }
                if (shouldInvalidate) {
                    val layerPainter = layerPainter?.also { it.measureResult = measureResult }
                        ?: LayerDrawer(measureResult, this).also { layerPainter = it }
                    performDraw(layerPainter, minLayerPosition.packedValue, minLayerSize.packedValue)
                    layerBlock = measureResult.placementBlock
                }
            } else if (observers != null) {
                // A null placement block invalidates every recorded reader and forgets all states.
                observers.forEachValue { invalidateLayersIn(it) }
                observers.clear()
            }
        }
    }

    companion object {
        @JvmField
        val defaultKey = SettingsDefaults.onValueChanged

        @JvmStatic
        fun invalidateLayerOwner(owner: NodeOwner) {
            val layoutNode = owner.layoutNode
            // A parent on a different node, or no parent, marks this node's own alignment lines
            // dirty; a parent on the same node marks those of the parent alignment-lines owner, if
            // one exists.
            if (owner.parent?.layoutNode != layoutNode) {
                layoutNode.layoutDelegate.measurePassDelegate.alignmentLines.markDirty()
                return
            }
            (layoutNode.layoutDelegate.measurePassDelegate.parentAlignmentLinesOwner() as MeasurePassDelegate?)
                ?.alignmentLines?.markDirty()
        }
    }
}
