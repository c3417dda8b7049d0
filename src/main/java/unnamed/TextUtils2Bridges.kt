package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable

/**
 * The switch TextUtils2.ToggleSwitch shows, in the form Java can't call: a tap hands the opposite
 * of checked to onCheckedChange.
 */
@Composable
fun ToggleSwitchContent(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Switch(checked = checked, onCheckedChange = onCheckedChange)
}

/** An item's height in a vertical grid and its width otherwise (its size is an IntSize, which Java can't read). */
fun orientedSize(item: LazyGridItemInfo, vertical: Boolean): Int =
    if (vertical) item.size.height else item.size.width
