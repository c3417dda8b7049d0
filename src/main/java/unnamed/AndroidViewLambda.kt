/*
 * Stores a factory, modifier, onReset and update function plus change bits, and on invoke passes
 * them with the cast composer and recomputed flags to a viewinterop call.
 */
package unnamed

import androidx.compose.ui.Modifier

import kotlin.jvm.internal.Lambda

class AndroidViewLambda(
  @JvmField val factory: Function1<*, *>,
  @JvmField val modifier: Modifier,
  @JvmField val onReset: Function1<*, *>,
  @JvmField val update: Function1<*, *>,
  @JvmField val changed: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

  override fun invoke(composer: Any?, changedFlags: Any?) {
    // The cast throws if the first argument is not a ComposeContext, and the second argument is
    // never read.
    val composeContext = composer as ComposeContext
    // Re-runs the view composition with the stored change flags.
    val flags = ChangeFlagsUtil.updateChangedFlags(changed or 1)
    androidx.compose.ui.viewinterop.a.b(factory, modifier, onReset, update, composeContext, flags)
  }
}
