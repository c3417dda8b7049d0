/*
 * Renders a list of selected media as square chips. Three or fewer chips share one row equally,
 * and larger lists wrap in a FlowRow of at most three per row. Each chip casts its item to a GIF
 * or image type depending on selectable. A chip shows the media image for virtual items or a label
 * for the others, plus a remove icon unless it is both selectable and labelled. Tapping remove
 * passes that item back through onSelect.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.R

private val emptyUri: Uri = Uri.parse("")

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LFFullRowChipSelection(
    modifier: Modifier = Modifier,
    mediaItem: MediaList,
    selectable: Boolean = false,
    onSelect: (MediaSelected) -> Unit,
    showLabel: Boolean
) {

    // An empty selection draws nothing at all, with no placeholder.
    if (mediaItem.mediaSelected.isNotEmpty()) {
        if (mediaItem.mediaSelected.size <= 3) {
            // The chip count is low. So we can show as a full row.
            Row(
                modifier = modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8f.dp)
            ) {
                // weight(1f) with aspectRatio(1f) splits the width equally and makes each chip
                // square; with two chips each gets half of the width left after one 8dp gap, and
                // its height equals that width.
                mediaItem.mediaSelected.forEach { yx ->
                    LFChip(
                        Modifier
                            .weight(1f)
                            .aspectRatio(1f),
                        selectable,
                        yx,
                        onRemove = {
                            onSelect.invoke(yx)
                        },
                        showLabel = showLabel
                    )
                }
            }
        } else {
            // More than three chips wrap into rows of at most three. Selectable is passed
            // through as in the single row.
            FlowRow(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8f.dp),
                verticalArrangement = Arrangement.spacedBy(8f.dp),
                maxItemsInEachRow = 3
            ) {
                // Weights are shared per row, so five chips give a row of three and a row of two,
                // and the two in the second row each take half the width, larger than the three
                // above.
                mediaItem.mediaSelected.forEach { yx ->
                    LFChip(
                        Modifier
                            .weight(1f)
                            .aspectRatio(1f),
                        selectable = selectable,
                        uri = yx,
                        onRemove = {
                            onSelect.invoke(yx)
                        },
                        showLabel = showLabel
                    )
                }
            }
        }
    }
}

@Composable
fun LFChip(
    modifier: Modifier,
    selectable: Boolean = false,
    uri: MediaSelected,
    onRemove: (MediaSelected) -> Unit,
    showLabel: Boolean
) {
    // The cast throws ClassCastException unless a selectable item is a GifMediaSelected and a
    // non-selectable item is an ImageMediaSelected.
    val media: MediaSelected = if (selectable) uri as GifMediaSelected else uri as ImageMediaSelected
    // Background and clip use the same 12dp corners, so the drawn image is cut to the background's
    // shape.
    Box(
        modifier = modifier
            .background(LocalAppColors.current.appBarColor, shape = RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
    ) {
        // This check and the one below are opposites, so each chip shows either the image or the
        // label, never both.
        if (media.isVirtual()) {
            LFMediaImage(null, media.virtualUri(), selectable)
        }
        // Reduces to !selectable || !showLabel: the remove icon is hidden only when selectable and
        // showLabel are both true.
        if (selectable == false || (selectable == true && showLabel == false)) {
            // The 26dp circle is the tap target, and the trailing 9dp padding leaves 26 - 2×9 =
            // 8dp for the glyph.
            Icon(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(dimensionResource(R.dimen.BU2))
                    .size(26.dp)
                    .background(LocalAppColors.current.buttonRippleColor, shape = CircleShape)
                    .composedClickable { onRemove.invoke(media) }
                    .padding(9.dp),
                painter = painterResource(id = R.drawable.ic_close_8),
                contentDescription = "Remove",
                tint = LocalAppColors.current.contentTextColor
            )
        }
        if (!media.isVirtual()) {
            // The label receives the actual URI, while virtual items use virtualUri above.
            LFLabel(media.actualUri(), modifier = Modifier.align(Alignment.BottomStart))
        }
    }
}
