/*
 * Draws caller content in a full-width column that acts as one selectable item. Selection,
 * enabling, interaction source and click handling all come from the caller.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

@Composable
fun SelectableContentComposable(
    modifier: Modifier,
    selected: Boolean,
    interactionSource: MutableInteractionSource,
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // indication = null draws no ripple, so any selection feedback must come from the content.
    // Role.Tab makes accessibility services announce it as a tab.
    val selectableModifier = modifier.selectable(
        selected = selected,
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        role = Role.Tab,
        onClick = onClick,
    ).fillMaxWidth(1.0f)

    Column(selectableModifier, content = content)
}
