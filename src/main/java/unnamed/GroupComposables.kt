/*
 * Draws a clickable row with an add-to-group icon, a caption and a horizontally scrolling list of
 * group labels. renderLabel draws each label as a bold dot followed by the group's text. Colors
 * come from LocalAppColors and text styles from TextStyleSource.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.R

@Composable
fun renderLabel(text: String) {
    // 标签
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The dot uses a bold caption style, while the label text that follows uses the plain body
        // style.
        Text(
            color = LocalAppColors.current.textColor,
            style = TextStyleSource.bold(TextStyleSource.createDefaultTextStyles().caption),
            text = "·"
        )
        Text(
            color = LocalAppColors.current.textColor,
            style = TextStyleSource.createDefaultTextStyles().body,
            text = text
        )
    }
}

@Composable
fun renderGroupsRow(
    groupList: List<Any>?,
    onClick: () -> Unit
) {
    // Padding comes after clickableItem in the chain, so the padded area is inside the click
    // target.
    Row(
        modifier = Modifier
            .background(LocalAppColors.current.surface)
            .clickableItem(onClick)
            .padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Icon(
            painter = painterResource(R.drawable.ic_add_to_group),
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            tint = LocalAppColors.current.iconColor
        )

        // A null list shows only the icon, an empty list adds the add-to-group text, and a
        // non-empty list shows the groups text followed by the labels.
        groupList?.let{
            Text(
                color = LocalAppColors.current.textColor,
                style = TextStyleSource.createDefaultTextStyles().body,
                text = if (it.isEmpty()) stringResource(R.string.add_to_group_text) else stringResource(R.string.groups_text)
            )

            if (it.isNotEmpty()) LazyRow(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each group's toString becomes its label, so elements of any type are accepted.
                items(it) { group -> renderLabel(group.toString()) }
            }
        }
    }
}
