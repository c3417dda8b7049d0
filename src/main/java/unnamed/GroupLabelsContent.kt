/*
 * Two private composables render a group list: one shows each name as emphasized small dialog-font
 * text, the other a compact row of an add-groups icon and a blue label.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.R

@Composable
private fun GroupLabelsContent(group: List<String>) {
    // The texts go straight into the caller's layout with no container of their own, so the parent
    // decides how they stack; an empty list emits nothing.
    group.forEach {
        TextComponent(
            text = it.toString(),
            color = LocalThemeColor.current.whiteOnlyForText,
            type = emphasized(dialogFont().small)
        )
    }
}

@Composable
private fun AddToGroupContent(group: List<String>) {
    // The row sizes to its content, keeps 4 dp between icon and label, and centres both
    // vertically.
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .wrapContentSize()
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_fan_add_groups),
            contentDescription = "",
            tint = LocalThemeColor.current.whiteOnlyForIcon
        )

        // The label changes once the user belongs to at least one group
        TextComponent(
            text = if (group.isEmpty()) "Add to group" else "Groups",
            color = LocalThemeColor.current.blueOnly,
            type = dialogFont().regular
        )
    }
}
