/*
 * Measures a text field from the text delegate held in state, and reports its size and its first
 * and last baselines to the layout scope. measure reads the previous layout result without
 * observing it and reuses that layout when every input matches; otherwise it lays out paragraphs
 * after computing intrinsics. A changed layout is stored in state, layoutInvalid is cleared,
 * onLayout is called and dependent fields are notified. The single-line height is stored on every
 * pass.
 */
package unnamed

class TextLayoutMeasurePolicy(
    val state: TextFieldLayoutState,
    val onLayout: (TextLayout) -> Unit,
    val styleResolver: FieldValue,
    val fontResolver: PositionMapping,
    val density: PixelDensity,
    val maxLines: Int
) : LayoutPolicy {

    override fun intrinsicHeight(
        measurable: IntrinsicScope, measureables: List<*>, width: Int
    ): Int {
        val state = this.state
        // Computes intrinsics for the current direction first. If they are still missing, the
        // error goes through Errors.illegalState and 0 is the fallback.
        state.textDelegate.layoutIntrinsics(measurable.layoutDirection)
        val intrinsics = state.textDelegate.intrinsics
        if (intrinsics != null) {
            return PixelMath.ceilToInt(intrinsics.maxWidth())
        }
        Errors.illegalState("layoutIntrinsics must be called first")
        return 0
    }

    override fun measure(
        measureScope: MeasuringScope, measurables: List<*>, constraints: Long
    ): MeasureOutcome? {
        val state = this.state
        // Reads the previous result without recording the read in the current snapshot.
        val snapshot = Snapshots.current()
        val readObserver = snapshot?.readObserver()
        val entered = Snapshots.enterNonObservable(snapshot)
        val previousResult: LayoutResultHolder?
        try {
            previousResult = state.layoutResult()
        } finally {
            // Restoring in finally keeps the snapshot observer state correct even if layoutResult
            // throws.
            Snapshots.restoreNonObservable(snapshot, entered, readObserver)
        }
        val previousLayout = previousResult?.layout
        val delegate = state.textDelegate
        val layoutDirection = measureScope.layoutDirection
        val overflow = delegate.overflow
        val softWrap = delegate.softWrap
        val lineLimit = delegate.maxLines
        val layout: TextLayout = run reuse@{
            // Reuses the previous layout when nothing that affects it has changed.
            if (previousLayout != null) {
                val paragraphs = previousLayout.paragraphs
                val input = previousLayout.input
                val text = delegate.text
                val style = delegate.style
                val placeholders = delegate.placeholders
                val delegateDensity = delegate.density
                val fontFamilyResolver = delegate.fontResolver
                // Stale fonts force a fresh layout even when every input matches.
                if (!paragraphs.intrinsics.hasStaleFonts()) {
                    val previousConstraints = input.constraints
                    // Max width and height only matter when text can wrap or overflow is 2,
                    // because otherwise a fresh layout uses unbounded width anyway. For example,
                    // with softWrap off and overflow 0, a max width change from 200 to 300 keeps
                    // the old layout.
                    if (input.text == text && input.style.hasSameLayout(style) && input.placeholders == placeholders
                        && input.maxLines == lineLimit && input.softWrap == softWrap && input.overflow == overflow
                        && input.density == delegateDensity && (input.layoutDirection === layoutDirection
                            && input.fontResolver == fontFamilyResolver
                            && ConstraintBits.minWidth(constraints) == ConstraintBits.minWidth(previousConstraints)
                            && (!softWrap && overflow != 2
                                || ConstraintBits.maxWidth(constraints) == ConstraintBits.maxWidth(previousConstraints)
                                && ConstraintBits.maxHeight(constraints) == ConstraintBits.maxHeight(previousConstraints)))
                    ) {
                        // Keeps the old input but takes the current style, which is equal only for
                        // layout purposes, and the new constraints.
                        val reusedInput = LayoutInput(
                            input.text,
                            delegate.style,
                            input.placeholders,
                            input.maxLines,
                            input.softWrap,
                            input.overflow,
                            input.density,
                            input.layoutDirection,
                            input.fontResolver,
                            constraints
                        )
                        val width = PixelMath.ceilToInt(paragraphs.width)
                        // Packs width into the high 32 bits and height into the low 32 bits; the
                        // mask stops a negative height from overwriting the width. For example,
                        // 120 by 40 packs as (120 shl 32) or 40.
                        val size = ConstraintMath.constrain(
                            constraints,
                            PixelMath.ceilToInt(paragraphs.height).toLong() and 0xffffffffL or (width.toLong() shl 32)
                        )
                        return@reuse TextLayout(reusedInput, paragraphs, size)
                    }
                }
            }
            delegate.layoutIntrinsics(layoutDirection)
            val minWidth = ConstraintBits.minWidth(constraints)
            // Width is unbounded when the text neither wraps nor has overflow 2, or when the
            // constraints have no width bound.
            var maxWidth = if (!softWrap && overflow != 2 || !ConstraintBits.hasBoundedWidth(constraints)) {
                Int.MAX_VALUE
            } else {
                ConstraintBits.maxWidth(constraints)
            }
            // Without wrapping, overflow 2 limits the paragraph to one line.
            val paragraphLines = if (!softWrap && overflow == 2) 1 else lineLimit
            // When there is a width range, the paragraph shrinks to the text's max intrinsic width
            // clamped into that range. For example, min 0, max 300 and intrinsic 180.4 give 181;
            // equal bounds keep the fixed width.
            if (minWidth != maxWidth) {
                val widthIntrinsics = delegate.intrinsics
                if (widthIntrinsics == null) {
                    Errors.illegalState("layoutIntrinsics must be called first")
                    return null
                }
                maxWidth = RangeMath.clamp(PixelMath.ceilToInt(widthIntrinsics.maxWidth()), minWidth, maxWidth)
            }
            val intrinsics = delegate.intrinsics
            if (intrinsics == null) {
                Errors.illegalState("layoutIntrinsics must be called first")
                return null
            }
            // Width runs from 0 to maxWidth, and height from 0 to the incoming max height.
            val paragraphConstraints = ConstraintBuilder.of(0, maxWidth, 0, ConstraintBits.maxHeight(constraints))
            val paragraphs = ParagraphLayout(intrinsics, paragraphConstraints, paragraphLines, delegate.overflow)
            val size = ConstraintMath.constrain(
                constraints,
                (PixelMath.ceilToInt(paragraphs.width).toLong() shl 32) or
                    (PixelMath.ceilToInt(paragraphs.height).toLong() and 0xffffffffL)
            )
            val input = LayoutInput(
                delegate.text,
                delegate.style,
                delegate.placeholders,
                delegate.maxLines,
                delegate.softWrap,
                delegate.overflow,
                delegate.density,
                layoutDirection,
                delegate.fontResolver,
                constraints
            )
            TextLayout(input, paragraphs, size)
        }
        val size = layout.size
        val width = (size shr 32).toInt()
        val height = (size and 0xffffffffL).toInt()
        // Only a layout unequal to the previous one is published, and it keeps the previous
        // coordinates.
        if (previousLayout != layout) {
            val coordinates = previousResult?.coordinates
            state.layoutResultState.setValue(LayoutResultHolder(layout, coordinates))
            state.layoutInvalid = false
            onLayout(layout)
            TextFieldUpdates.notifyChanged(state, styleResolver, fontResolver)
        }
        val lineHeight = if (maxLines == 1) PixelMath.ceilToInt(layout.paragraphs.lineBottom(0)) else 0
        val lineHeightDp = density.toDp(lineHeight)
        state.lineHeightState.setValue(DpValue(lineHeightDp))
        val pairs = arrayOf(
            Pair(Baselines.first, Math.round(layout.firstBaseline)),
            Pair(Baselines.last, Math.round(layout.lastBaseline))
        )
        // Baselines are rounded to the nearest pixel and passed along with the size as alignment
        // lines.
        return measureScope.layout(width, height, MapBuilders.of(pairs), IndexedLambda(23))
    }
}
