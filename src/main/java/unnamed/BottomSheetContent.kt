/*
 * Draws a modal bottom sheet over a scrim, using values that are all fixed when the object is
 * built. Calling an instance fills the screen with a box that is padded for the on-screen
 * keyboard. The box is also marked as a traversal group, so accessibility services read the scrim
 * and the sheet as one unit. The scrim goes in first and ModalBottomSheetContent second, so the
 * sheet is drawn above it.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * The constructor only stores these values and reads none of them until invoke runs, so changing a
 * setting means building a new instance.
 */
class BottomSheetContent(
    private val scrimColor: Color,
    private val onDismissRequest: () -> Unit,
    private val sheetState: SheetState,
    private val properties: SheetProperties,
    private val dragProgress: Animatable<Float, AnimationVector1D>,
    private val scope: CoroutineScope,
    private val settleToDismiss: (Float) -> Unit,
    private val modifier: Modifier,
    private val sheetMaxWidth: Dp,
    private val sheetGesturesEnabled: Boolean,
    private val shape: Shape,
    private val containerColor: Color,
    private val contentColor: Color,
    private val dragHandle: (@Composable () -> Unit)?,
    private val contentWindowInsets: @Composable () -> WindowInsets,
    private val content: @Composable ColumnScope.() -> Unit,
) {

    /**
     * As an operator, invoke lets a caller compose an instance like a function, for example
     * sheet(), from inside any composable.
     */
    @Composable
    operator fun invoke() {
        Box(
            Modifier
                .fillMaxSize()
                .imePadding()
                .semantics { isTraversalGroup = true }
        ) {
            // The scrim stays visible while the sheet is not heading to the hidden state
            Scrim(
                scrimColor,
                onDismissRequest,
                sheetState.targetValue != SheetValue.Hidden,
                properties.dismissOnScrimClick
            )
            // This is the Box's last child, so it is drawn on top and gets touches inside its
            // bounds before the scrim does.
            ModalBottomSheetContent(
                dragProgress,
                scope,
                onDismissRequest,
                settleToDismiss,
                modifier,
                sheetState,
                sheetMaxWidth,
                sheetGesturesEnabled,
                shape,
                containerColor,
                contentColor,
                0.dp,
                dragHandle,
                contentWindowInsets,
                content
            )
        }
    }
}
