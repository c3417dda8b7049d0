package unnamed

/**
 * Ends any running animation and sets both the current and the target value to [value],
 * clamped to the bounds of [state].
 */
internal class FeedUpdateCoroutine(
    private val state: AnimatableValue,
    val value: Any,
) : suspend () -> Unit {
    /**
     * The value is clamped to the state's bounds before being stored.
     */
    override suspend fun invoke() {
        // Stopping first keeps a running animation from writing over the value set below.
        state.stop()
        val bounded = state.coerceToBounds(value)
        state.animationState.currentValue.value = bounded
        state.valueState.value = bounded
    }
}
