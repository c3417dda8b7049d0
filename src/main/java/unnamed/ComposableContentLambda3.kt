/*
 * Lays content out in a Box whose layer alpha comes from an AnimatedFloat, and draws that content
 * through StyledContent with the given corner radius and placeholder shape.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

class ComposableContentLambda3(
    val alpha: AnimatedFloat,
    val cornerRadius: Long,
    val placeholderShape: TextStyleHolder,
    val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke(modifier: Modifier) {
        // Copied to a local because inside the graphicsLayer block the name alpha refers to the
        // layer's own property, not this class's field.
        val alphaState = alpha
        Box(
            modifier = modifier.graphicsLayer {
                alpha = alphaState.value
            },
            contentAlignment = Alignment.TopStart
        ) {
            StyledContent(cornerRadius, placeholderShape, content)
        }
    }
}
