/*
 * Draws caller content and the holder's content in one Box whose modifier is built with a callback
 * writing into state.value.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class ScreenContentLambda4(
  private val modifier: Modifier,
  private val state: StateHolder<Any?>,
  private val content: @Composable () -> Unit,
  private val holder: ContentHost,
  private val onDispose: () -> Unit,
) {
  @Composable
  operator fun invoke() {
    // created once and kept across recompositions
    val onLayout = remember { { value: Any? -> state.value = value } }
    val rootModifier = androidx.compose.ui.layout.a.d(modifier, onLayout)

    // holder's content is added after content(), so it draws on top; propagateMinConstraints
    // passes the Box's minimum size to both.
    Box(
      modifier = rootModifier,
      propagateMinConstraints = true,
      content = {
        content()
        holder.Content(onDispose)
      }
    )
  }
}
