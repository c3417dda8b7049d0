/*
 * Holds a shared empty stack-trace array, a factory for a FontResource with default variation
 * settings, and a suspending loop that waits for a pointer event whose changes are all newly
 * pressed.
 */
package unnamed

object CoroutineUtils {
    @JvmField
    val empty = arrayOf<StackTraceElement>()

    fun create(
        resId: Int,
        weight: FontWeightValue,
    ): FontResource = FontResource(
        resId,
        weight,
        FontVariationSettings()
    )


    suspend fun firstValidResult(scope: PointerTimeoutScope): PointerChange {
        while (true) {
            val awaitEvent = scope.awaitPass(FetchMode.Main)
            val changes = awaitEvent.motionEvent
            // Takes the event only if its source shares a bit with 66 and every change is
            // unconsumed, pressed now and not pressed before; otherwise it waits for the next Main
            // pass.
            if (awaitEvent.source and 66 != 0 && changes.none { it.isConsumed() || it.previousPressed || !it.pressed }
            ) {
                return changes[0]
            }
        }

    }

}
