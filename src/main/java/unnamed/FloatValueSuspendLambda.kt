/*
 * Runs one of three suspend actions chosen by tag, each casting the untyped owner to the type its
 * branch needs. Tag 0 scrolls by a vertical offset through the owner's scroll-by action and
 * returns a float, tag 1 animates by delta, and any other tag picks a target item from the current
 * offset and delta and animates to it.
 */
package unnamed

class FloatValueSuspendLambda(
    val owner: Any,
    val delta: Float,
    val tag: Int
) : suspend (Any?) -> Any? {
    /**
     * Fixes tag 0, so this constructor runs only the scroll branch, where delta is unused.
     */
    constructor(owner: ModelOwner) : this(owner, 0.0f, 0)

    override suspend operator fun invoke(input: Any?): Any? {
        when (tag) {
            0 -> {
                val modelOwner = owner as ModelOwner
                val y = (input as Number).toFloat()
                val scrollBy = checkNotNull(modelOwner.node.config.getOrNull(ActionKeys.scrollByOffset))
                modelOwner.node.config.get(PropertyKeys.axisRange)
                // Packs (0, y) as float bit patterns: x in the high 32 bits, y in the low 32 bits
                val result = scrollBy(
                    DurationValue(
                        (0.0f.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                    )
                )
                // Keeps only the low 32 bits of the result, so the returned float is its y part
                // and the x part is dropped.
                return Float.fromBits(
                    (result.packedValue and 4294967295L).toInt()
                )
            }
            1 -> {
                (owner as AnimatableValue<Any?, *>).runAnimation(delta, tweenSpec(200))
                return Unit
            }
            else -> {
                val floatState = owner as BottomSheetState
                val conversationState = floatState.conversationState
                val currentValue = conversationState.targetItem.value
                val address =
                    conversationState.computeTargetItem(conversationState.getOffset(), delta, currentValue)
                val targetValue =
                    (if (conversationState.addonsConverter(address)) address else currentValue)
                conversationState.animateToItem(
                        targetValue,
                        InputSource.Default,
                        ScrollAnimationLambda3(conversationState, delta, null)
                    )
                return Unit
            }
        }
    }
}
