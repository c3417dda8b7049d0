/*
 * Holds all the arguments of one FocusableContainer call so that the same call can be run again
 * later with the same values and the current composer.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambda

import kotlin.jvm.internal.Lambda

// Restart lambda that re-invokes the focusable container with the captured arguments
class CreatePostContentLambda(
    final val state: HitTestPredicate,
    final val item: Any?,
    final val callbacks: Modifier,
    final val flagX: Boolean,
    final val flagY: Boolean,
    final val handler: ComposableLambda,
    final val flags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The saved flags are ORed with 1 and passed through updateChangedFlags before being
        // forwarded, and the changed argument that invoke receives is ignored.
        FocusHelpers.FocusableContainer(
            this.state, this.item, this.callbacks, this.flagX, this.flagY, this.handler,
            composer, ChangeFlagsUtil.updateChangedFlags(this.flags or 1)
        )
    }
}
