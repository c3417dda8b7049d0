/*
 * Captures seven arguments and the caller's changed flags. On each invoke it passes them, with the
 * given composer, to androidx.compose.animation.a.a, after setting bit 0 of the flags and passing
 * them through d1b.b.
 */
package unnamed

import androidx.compose.runtime.Composer

// Re-invokes the animated content composable when its scope restarts
class ComposeAnimationLambda(
    val state: js9,
    val onToggle: Function1<Any?, Any?>,
    val colors: v26,
    val modifier: n23,
    val transition: k53,
    val content: Function2<Any?, Any?, Any?>,
    val shape: oc1,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, index: Int) {
        androidx.compose.animation.a.a(
            state,
            onToggle,
            colors,
            modifier,
            transition,
            content,
            shape,
            composer,
            d1b.b(changedFlags or 1)
        )
    }
}
