/*
 * Draws a horizontally scrolling row of fixed-size thumbnails, frames the selected one and keeps
 * it in view.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * The row that ViewUtils.ComposeItemButton shows, in the form Java can't call (its Dp arguments):
 * one thumbnail a item, the one at selected framed, scrolled to whenever selected changes. A tap
 * hands the item's index to onItemClicked. An empty list shows nothing.
 */
@Composable
fun ItemButtonRow(items: List<*>, selected: Int, onItemClicked: (Int) -> Unit) {
    // Returning before rememberLazyListState means no scroll state is kept while the list is
    // empty; a fresh one starts once items appear.
    if (items.isEmpty()) return
    val listState = rememberLazyListState()
    // Keyed on selected, the effect restarts on each change and cancels any scroll still running.
    LaunchedEffect(listState, selected) {
        // An index outside the list, such as -1, scrolls nowhere and frames nothing; with 5 items,
        // selected 4 scrolls to the last thumbnail.
        if (selected in items.indices) listState.animateScrollToItem(selected)
    }
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
    ) {
        itemsIndexed(items) { index, item ->
            val shape = RoundedCornerShape(8.dp)
            // Clipping comes before the border and the click, so both the frame and the touch
            // ripple follow the rounded corners; only index == selected gets the primary colour.
            Box(
                Modifier
                    .size(72.dp)
                    .clip(shape)
                    .border(2.dp, if (index == selected) MaterialTheme.colorScheme.primary else Color.Transparent, shape)
                    .clickable { onItemClicked(index) }
            ) {
                // The item itself is the image model, so each element must be something Coil can
                // load, such as a URL string; Crop fills the 72dp square without distortion.
                AsyncImage(
                    model = item,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}
