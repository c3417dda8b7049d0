/*
 * Runs one settle pass per loop round and shares its flag with SettleCallback and awaitSettle,
 * either of which may set it to ask for another round. A small gap, or an immediate config, is
 * applied as one delta. A larger gap gets one maxStep jump, and the rest is tweened with each
 * frame's change fed through AnimationFrameBlock.
 */
package unnamed

import kotlin.jvm.internal.Ref

// Moves the animated offset toward the target in steps of at most maxStep, repeating while a settle round asks for more
class OffsetSettleLambda
    (
    @JvmField val fling: FloatBox,
    @JvmField val animatedOffset: kotlin.jvm.internal.Ref.ObjectRef<FloatAnimState>,
    @JvmField val configRef: kotlin.jvm.internal.Ref.ObjectRef<SettleConfig>,
    @JvmField val maxStep: Float,
    @JvmField val animator: OffsetAnimator,
    @JvmField val tolerance: Float,
    @JvmField val scrollState: ScrollStateHolder
) : suspend (SettleScope) -> Unit {

    override suspend operator fun invoke(scope: SettleScope) {
        // Starts true so the first round runs; each round clears it, and only the settle checks
        // can set it again.
        val settled = Ref.a(0); settled.e = true
        while (settled.e) {
            settled.e = false
            var currentOffset2 = fling.value
            var currentAnimVal = (animatedOffset.element.valueState.value as Number).toFloat()
            var step = currentOffset2 - currentAnimVal
            if (
            configRef.element.immediate ||
            kotlin.math.abs(step) < maxStep
            ) {
                animator.applyDelta(scope, step)
                settled.e = OffsetAnimator.awaitSettle(animator, configRef, fling, scrollState, animatedOffset, 50L) as Boolean
                continue
            }
            // Example: with target 250, current 0 and maxStep 100, the jump is +100, leaving 150
            // to animate.
            val dir = kotlin.math.sign(step) * maxStep
            animator.applyDelta(scope, dir)
            animatedOffset.element = AnimationStates.copy(animatedOffset.element, (animatedOffset.element.valueState.value as Number).toFloat() + dir, 0f, 30)
            // animation duration in ms, capped at 100
            var stateIndex = FloatRounding.roundToInt(
                kotlin.math.abs(fling.value - (animatedOffset.element.valueState.value as Number).toFloat()) / tolerance
            )
            if (stateIndex > 100) stateIndex = 100
            val animState = animatedOffset.element
            val targetValue = fling.value
            val onSettle = SettleCallback(animator, configRef, fling, scrollState, settled, 4)
            val lastValue = FloatBox()
            lastValue.value = (animState.valueState.value as Number).toFloat()
            Animations.animateTo(
                animState,
                targetValue,
                AnimationSpecs.tween(stateIndex, 2, Easings.standard),
                true,
                AnimationFrameBlock(lastValue, animator, scope, onSettle, 14)
            )
            // Skipped when SettleCallback already asked for another round during the tween.
            if (!settled.e) {
                // Tops the round up toward 50 ms: with 150 left and tolerance 5, the tween takes
                // 30 ms, so this waits 20 more.
                settled.e = OffsetAnimator.awaitSettle(animator, configRef, fling, scrollState, animatedOffset, 50L - stateIndex) as Boolean
            }
        }
    }
}
