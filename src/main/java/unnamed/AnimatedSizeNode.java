/*
 * Layout modifier node that measures its child and, outside lookahead, can report an animated size
 * and place the child with computed offsets. A lookahead measure records the child's size in
 * lastPackedSize. A later animated measure uses that record as the base size for the enter, exit
 * and scale transitions. cachedBounds holds the alignment chosen while the transition state
 * differs from its target, and is cleared once they match.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class AnimatedSizeNode extends AnchorImpl implements LayoutModifier {
    public TransitionState2 transitionState;
    public Transition enterTransition;
    public Transition exitTransition;
    public Transition scaleTransition;
    public EnterPlaceholder enterPlaceholder;
    public ExitPlaceholder exitPlaceholder;
    public Function0 shouldAnimate;
    public ServiceHolder animationParams;
    /**
     * Width and height of the last lookahead measure, packed into the high and low 32 bits. The
     * value set in the constructor and by resetPackedSize marks that no size has been recorded,
     * and measure checks for it before using this as the base size.
     */
    public long lastPackedSize;
    public final TransitionSpecLambda2 enterSizeCallback;
    public final TransitionSpecLambda2 exitSizeCallback;
    /**
     * Alignment used to offset the child while the transition runs; it is null when the current
     * and target states are equal. It is computed on the first measure after they differ and then
     * kept for the rest of that transition.
     */
    public LongBinaryOp cachedBounds;

    public AnimatedSizeNode(TransitionState2 transitionState, Transition enterTransition, Transition exitTransition, Transition scaleTransition, EnterPlaceholder enterPlaceholder, ExitPlaceholder exitPlaceholder, Function0 fn, ServiceHolder animationParams) {
        this.transitionState = transitionState;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.scaleTransition = scaleTransition;
        this.enterPlaceholder = enterPlaceholder;
        this.exitPlaceholder = exitPlaceholder;
        this.shouldAnimate = fn;
        this.animationParams = animationParams;
        lastPackedSize = 0x8000000080000000L;
        ConstraintsFactory.createConstraints(0, 0, 15);
        // The two callbacks differ only by their tag: enterSizeCallback feeds the enter size
        // animation and exitSizeCallback feeds the scale animation in measure.
        this.enterSizeCallback = new TransitionSpecLambda2(this, 0);
        this.exitSizeCallback = new TransitionSpecLambda2(this, 1);
    }

    @Override
    public final void resetPackedSize() {
        // Returns to the no-size marker, so the next animated measure uses the freshly measured
        // size as its base until a lookahead pass records another.
        lastPackedSize = 0x8000000080000000L;
    }

    @Override
    public final int minIntrinsicWidth(NodeCoordinator coordinator, Measurable measurable, int height) {
        // Intrinsic queries pass straight through to the child; the animation only affects
        // measure.
        return measurable.minIntrinsicWidth(height);
    }

    @Override
    public final ViewModelContract measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        Placeable measured;
        final TransitionState2 state = this.transitionState;
        if (state.getCurrentState() == state.targetState.getValue()) {
            this.cachedBounds = null;
        } else if (this.cachedBounds == null) {
            // Falls back to ResponseMapper6.INSTANCE when neither placeholder supplies an
            // alignment. That keeps cachedBounds non-null, so this lookup is not repeated on each
            // measure during the transition.
            LongBinaryOp longBinaryOp = findPlaceholderBounds();
            if (longBinaryOp == null) {
                longBinaryOp = ResponseMapper6.INSTANCE;
            }
            this.cachedBounds = longBinaryOp;
        }
        if (measureScope.isLookingAhead()) {
            measured = measurable.measure(constraints);
            // width in the high 32 bits, height in the low 32 bits
            long packedSize = (long) measured.width << 32 | measured.height & 0xffffffffL;
            // Masking the height keeps a negative value from sign-extending into the width bits.
            // For example, width 200 and height 100 pack to (200 << 32) | 100, and the shift and
            // mask on the next line recover 200 and 100.
            this.lastPackedSize = packedSize;
            return MeasureScope.layout(measureScope, (int) (packedSize >> 32), (int) (packedSize & 0xffffffffL), new LayoutActionLambda(measured, 2));
        }
        if ((Boolean) this.shouldAnimate.invoke()) {
            final ServiceHolder params = this.animationParams;
            final Transition animate = params.sizeTransition;
            final TransitionState2 paramsState = params.state;
            final EnterPlaceholder paramsEnter = params.enter;
            final ExitPlaceholder paramsExit = params.exit;
            AnimatedValue sizeSpec2;
            // sizeSpec2 is null when animationParams has no size transition; it is only wrapped
            // into caseLambda and handed to the placement block.
            if (animate != null) {
                sizeSpec2 = animate.animate(new TransitionSpecLambda(paramsEnter, paramsExit, 0), new TransitionSpecLambda(paramsEnter, paramsExit, 1));
            } else {
                sizeSpec2 = null;
            }
            paramsState.getCurrentState();
            final CaseLambda caseLambda = new CaseLambda(sizeSpec2, null, null, 2);
            measured = measurable.measure(constraints);
            long measuredSize = (long) measured.width << 32 | measured.height & 0xffffffffL;
            long baseSize;
            // Prefers the size recorded by the lookahead pass. If none has been recorded yet, the
            // current measurement is used, so the offset lambdas below still receive a real size.
            if (!Size2.areEqual(this.lastPackedSize, 0x8000000080000000L)) {
                baseSize = this.lastPackedSize;
            } else {
                baseSize = measuredSize;
            }
            final Transition enter = this.enterTransition;
            AnimatedValue outSizeSpec2;
            if (enter != null) {
                outSizeSpec2 = enter.animate(this.enterSizeCallback, new TransitionOffsetLambda(this, baseSize, 0));
            } else {
                outSizeSpec2 = null;
            }
            // The enter animation's current size, or the measured size when there is no enter
            // transition, is clamped to the incoming constraints and becomes the reported layout
            // size.
            long outSizeSpec3 = ConstraintsFactory.constrain(constraints, outSizeSpec2 != null ? ((Size2) outSizeSpec2.getValue()).packedValue : measuredSize);
            final Transition exit2 = this.exitTransition;
            long slideOffset = exit2 != null ? ((DelayDuration) exit2.animate(SettingsDefaults.INSTANCE, new TransitionOffsetLambda(this, baseSize, 1)).getValue()).packedValue : 0L;
            final Transition scale = this.scaleTransition;
            long scaleOffset;
            if (scale != null) {
                scaleOffset = ((DelayDuration) scale.animate(this.exitSizeCallback, new TransitionOffsetLambda(this, baseSize, 2)).getValue()).packedValue;
            } else {
                scaleOffset = 0L;
            }
            final LongBinaryOp bounds = this.cachedBounds;
            // Alignment offset of the base size inside the reported size, computed left-to-right,
            // plus the scale offset. With no cachedBounds only the scale offset remains.
            long alignOffset = DelayDuration.plus(bounds != null ? bounds.align(baseSize, outSizeSpec3, LayoutDirection.Ltr) : 0L, scaleOffset);
            return MeasureScope.layout(measureScope, (int) (outSizeSpec3 >> 32), (int) (outSizeSpec3 & 0xffffffffL), new PlaceLambda(measured, alignOffset, slideOffset, caseLambda));
        }
        // When not animating, the node reports and places the child at its own measured size.
        measured = measurable.measure(constraints);
        return MeasureScope.layout(measureScope, measured.width, measured.height, new LayoutActionLambda(measured, 3));
    }

    @Override
    public final int maxIntrinsicWidth(NodeCoordinator coordinator, Measurable measurable, int height) {
        return measurable.maxIntrinsicWidth(height);
    }

    /**
     * While the segment runs from PreEnter to Visible, the enter placeholder's alignment is tried
     * first and the exit one second; for any other segment the order is reversed. The fallback's
     * alignment is returned even if it is null, and null also results when neither placeholder has
     * change-size data.
     */
    public final LongBinaryOp findPlaceholderBounds() {
        if (this.transitionState.getSegment().isTransitioning(EnterExitState.PreEnter, EnterExitState.Visible)) {
            ChangeSizeModifier changeSize = this.enterPlaceholder.data.changeSize;
            if (changeSize != null) {
                LongBinaryOp alignment = changeSize.alignment;
                if (alignment != null) {
                    return alignment;
                }
            }
            changeSize = this.exitPlaceholder.data.changeSize;
            if (changeSize != null) {
                return changeSize.alignment;
            }
            return null;
        }
        ChangeSizeModifier changeSize = this.exitPlaceholder.data.changeSize;
        if (changeSize != null) {
            LongBinaryOp alignment = changeSize.alignment;
            if (alignment != null) {
                return alignment;
            }
        }
        changeSize = this.enterPlaceholder.data.changeSize;
        if (changeSize != null) {
            return changeSize.alignment;
        }
        return null;
    }

    @Override
    public final int minIntrinsicHeight(NodeCoordinator coordinator, Measurable measurable, int width) {
        return measurable.minIntrinsicHeight(width);
    }

    @Override
    public final int maxIntrinsicHeight(NodeCoordinator coordinator, Measurable measurable, int width) {
        return measurable.maxIntrinsicHeight(width);
    }
}
