/*
 * Holds every argument of an AnimatedVisibility call in fields and makes that call when invoked
 * with a Composer. The incoming flags argument is ignored; changed goes through updateChangedFlags
 * with its lowest bit set.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.animation.AnimatedVisibility

class AnimatedContentLambda(
    val visible: Boolean,
    val state: Modifier,
    val mode: EnterPlaceholder,
    val captureMode: ExitPlaceholder,
    val contentDescription: String,
    val shape: ComposableLambda,
    val changed: Int,
    val type: Int,
): Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {

        val type = ChangeFlagsUtil.updateChangedFlags(changed or 1)

        AnimatedVisibility(visible, state, mode, captureMode, contentDescription, shape, composer, type, this.type)

    }
}
