/*
 * Runs as a coroutine body that converts the scale held by params through the shared
 * ScaleConverter and snaps the host's animated value straight to the result, with no animation in
 * between.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class FloatSendCoroutine(
    private val host: AnimatedScaleHost,
    private val params: ScaleSpec,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both variants snap to the same converted value.
        when (variant) {
            0 -> {
                val anim = host.animatedValue
                val initial = params.scale
                val floatVal = ScaleConverter.instance.convert(initial)
                anim.snapTo(floatVal)
            }
            else -> {
                val anim = host.animatedValue
                val initial = params.scale
                val floatVal = ScaleConverter.instance.convert(initial)
                anim.snapTo(floatVal)
            }
        }
    }
}
