/*
 * Callable that holds the arguments for one ComposableHelper.render call, so it can be invoked
 * again with a Composer.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ComposableContentLambda2(
    private val `$changed`: Int,
    private val `$default`: Int,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * `$force` is ignored; only the stored `$changed`, with bit 1 set, feeds the flags.
     */
    override fun invoke(composer: Composer, `$force`: Int): Unit =
        ComposableHelper.render(
            updateChangedFlags(`$changed` or 1),
            `$default`,
            composer,
            onClick,
            enabled,
        )
}
