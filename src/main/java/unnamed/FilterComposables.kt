/*
 * Compose parts for a video store filter sheet: a square check indicator, a full-width checkbox
 * row, and a modal sheet. FilterSheet keeps an editable copy of the incoming VideoStoreFilters in
 * state. It passes that copy and the dismiss callback to FilterSheetContent, and a dismiss request
 * from the sheet itself reports null.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.videostorelib.model.VideoStoreFilters

private const val DEFAULT_INDEX = 0
private const val DEFAULT_OFFSET = 0

@Composable
fun CheckIndicator(checked: Boolean) {
    // The same shape is used by both the background and the border, so their corners line up.
    val shape = RoundedCornerShape(4.dp)
    Box(
        modifier = Modifier
            .size(20.dp)
            .background(if (checked) LocalAppColors.current.accent else LocalAppColors.current.background, shape)
            .border(1.dp, if (checked) LocalAppColors.current.accent else LocalAppColors.current.outline, shape),
        contentAlignment = Alignment.Center
    ) {
        // The check mark is drawn only when checked and has no content description.
        if (checked) {
            Icon(painterResource(id = R.drawable.ic_check_solid), contentDescription = null, modifier = Modifier.size(12.dp), tint = Palette.checkmark)
        }
    }
}

@Composable
fun FilterChip(text: String, selected: Boolean, onClick: (Boolean) -> Unit) {
    // The row reports the inverted selection, for example selected false calls onClick(true), and
    // the caller decides the new state. Because clickable comes before padding, the padded area is
    // tappable too.
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onClick(!selected) }.padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CheckIndicator(selected)
        Spacer(Modifier.width(8.dp))
        Text(
            text = text,
            color = LocalAppColors.current.textPrimary,
            style = TextStyleSource.styles().body
        )
    }
}

@Composable
fun FilterSheet(
    filters: VideoStoreFilters,
    onDismiss: (VideoStoreFilters?) -> Unit
) {
    // The sheet opens straight to full height with no half-open stop.
    val sheetState = rememberSheetState(skipPartiallyExpanded = true)
    // Working copy of the filters, reset whenever new filters come in
    val selectedFilters = remember(filters) { mutableStateOf(filters) }
    // Dismissing by the sheet's own request passes null, so the working copy is discarded.
    ModalSheet(
        onDismissRequest = { onDismiss(null) },
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        backgroundColor = LocalAppColors.current.background,
        dragHandle = null
    ) {
        FilterSheetContent(selectedFilters, onDismiss)
    }
}
