package unnamed

/**
 * Node that delegates to a [DiscountViewModelHolder] and to the anchor of the current axis,
 * keeping both in sync with the layout direction and the scope read from [LayoutDirectionKey].
 */
internal class LayoutDirectionNode :
    DelegatingNodeBase(),
    LocalValueConsumer,
    PlaybackStopListener {

    /**
     * The layout direction scope last read from [LayoutDirectionKey]
     */
    private var layoutDirectionScope: LayoutDirectionScope? = null

    /**
     * The single delegated holder. It is created on the first attach and only updated afterwards.
     */
    private var node: DiscountViewModelHolder? = null

    private var inputs: ScrollableController? = null

    /**
     * Vertical or horizontal arrangement
     */
    private var orientation: Orientation? = null

    /**
     * Last result of [usesLtrLayout], handed to the delegated node
     */
    private var isLtrLayout = false
    override val shouldAutoInvalidate: Boolean
        get() = false

    /**
     * Whether the vertical anchor is used instead of the horizontal one
     */
    private var useVerticalAxis: Boolean = false
    private var reverseLayout: Boolean = false
    private var contentPadding: ContentPadding? = null
    private var arrangement: EventEmitter2? = null
    private var density: DensityHolder? = null

    private var verticalAnchor: LocalAnchor? = null
    private var horizontalAnchor: AnchorNode? = null
    private var attachedAnchor: DelegateNode? = null

    override fun onAttach() {
        isLtrLayout = usesLtrLayout()
        attachAnchor()
        // Re-attaching reuses the existing holder instead of delegating a second one.
        if (node == null) {
            DiscountViewModelHolder(
                density,
                contentPadding,
                arrangement,
                orientation,
                if (useVerticalAxis) verticalAnchor else horizontalAnchor,
                inputs,
                reverseLayout,
                isLtrLayout
            ).also {
                delegate(it)
                node = it
            }
        }
    }

    override fun onDetach() {
        // Only the anchor is undelegated; node is kept. attachedAnchor is not cleared, so the next
        // attachAnchor takes its re-delegation branch.
        attachedAnchor?.let(::undelegate)
    }

    /**
     * Refreshes the node when the result of [usesLtrLayout] has changed.
     */
    override fun onDirectionChanged() {
        val updatedLayoutDir = usesLtrLayout()
        if (isLtrLayout != updatedLayoutDir) {
            isLtrLayout = updatedLayoutDir
            // Here useVerticalAxis comes before reverseLayout, unlike the argument order of
            // node.update.
            updateNode(
                density,
                contentPadding,
                arrangement,
                orientation,
                if (useVerticalAxis) verticalAnchor else horizontalAnchor,
                inputs,
                useVerticalAxis,
                reverseLayout
            )
        }
    }

    /**
     * If the scope value did change, then it is necessary to restore the anchor state
     * and issue a node refresh
     */
    override fun onPlaybackStopped() {
        val currentLayoutDirectionScope: LayoutDirectionScope? =
            ModifierLocalLookup.read(this, LayoutDirectionKey)
        // A changed scope drops the vertical anchor and detaches the current one before
        // re-attaching. An unchanged scope does nothing.
        if (currentLayoutDirectionScope != layoutDirectionScope) {
            layoutDirectionScope = currentLayoutDirectionScope
            verticalAnchor = null
            attachedAnchor?.let(::undelegate)
            attachedAnchor = null
            attachAnchor()
            node?.update(
                density,
                contentPadding,
                arrangement,
                orientation,
                if (useVerticalAxis) verticalAnchor else horizontalAnchor,
                inputs,
                reverseLayout,
                isLtrLayout
            )
        }
    }

    fun updateNode(
        density: DensityHolder?,
        contentPadding: ContentPadding?,
        arrangement: EventEmitter2?,
        orientation: Orientation?,
        anchor: AnchorNode?,
        inputs: ScrollableController?,
        useVerticalAxis: Boolean,
        reverseLayout: Boolean
    ) {
        this.inputs = inputs
        this.orientation = orientation
        var axisChanged = false
        if (this.useVerticalAxis != useVerticalAxis) {
            this.useVerticalAxis = useVerticalAxis
            axisChanged = true
        }
        // The anchor argument always replaces horizontalAnchor. verticalAnchor is only made by
        // attachAnchor.
        val anchorChanged = horizontalAnchor != anchor
        if (anchorChanged) {
            horizontalAnchor = anchor
        }

        // && binds tighter than ||. The anchor is re-attached on an axis change, or on a new
        // horizontal anchor while the horizontal axis is in use.
        if (axisChanged || anchorChanged && !useVerticalAxis) {
            attachedAnchor?.let(::undelegate)
            attachedAnchor = null
            attachAnchor()
        }

        this.reverseLayout = reverseLayout
        this.contentPadding = contentPadding
        this.arrangement = arrangement
        this.density = density
        // This is recomputed after orientation is stored, because a vertical orientation forces
        // left-to-right.
        this.isLtrLayout = usesLtrLayout()
        node?.update(
            density,
            contentPadding,
            arrangement,
            orientation,
            if (this.useVerticalAxis) verticalAnchor else horizontalAnchor,
            inputs,
            reverseLayout,
            isLtrLayout
        )
    }

    /**
     * Delegates to the node of the current anchor unless it is already attached.
     */
    fun attachAnchor() {
        val attached = attachedAnchor
        if (attached == null) {
            if (useVerticalAxis) {
                // While on the vertical axis with no attached anchor, every call registers another
                // draw callback, which reads the scope and makes the vertical anchor from it.
                registerDraw(this) {
                    layoutDirectionScope = ModifierLocalLookup.read(this@LayoutDirectionNode, LayoutDirectionKey)
                    verticalAnchor = layoutDirectionScope?.let { LocalAnchor(it.left, it.top, it.right, it.bottom) }
                }
            }
            val anchor = if (useVerticalAxis) verticalAnchor else horizontalAnchor
            if (anchor != null) {
                // The anchor must be a LocalAnchor; any other AnchorNode throws a
                // ClassCastException.
                val anchorNode = (anchor as LocalAnchor).anchorNode
                // An anchor node that is already attached is neither delegated nor recorded, so
                // this node never undelegates it.
                if (!anchorNode.node.isAttached) {
                    delegate(anchorNode)
                    attachedAnchor = anchorNode
                    return
                }
            }
        } else if (!(attached as AnchorDelegate).node.isAttached) {
            // This re-delegates the recorded anchor after a detach; the cast requires it to be an
            // AnchorDelegate.
            delegate(attached)
        }
    }

    /**
     * Left-to-right unless the attached node has an Rtl layout direction;
     * a vertical orientation always counts as left-to-right.
     */
    fun usesLtrLayout(): Boolean {
        val layoutDirection = if (isAttached) {
            requireLayoutNode().layoutDirection
        } else {
            LayoutDirection.Ltr
        }
        // Examples: Rtl with horizontal orientation gives false, Rtl with vertical orientation
        // gives true, and an unattached node gives true.
        return layoutDirection != LayoutDirection.Rtl || orientation == Orientation.Vertical
    }
}
