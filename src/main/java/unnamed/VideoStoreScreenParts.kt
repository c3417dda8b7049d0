/*
 * Stateless composables for the video store screen that draw the values they are given and turn
 * every tap into a VideoStoreEvent passed to onEvent. None of them keeps state, so a change shows
 * only after the caller recomposes with new values. VideoStoreBody stacks the filter bar over one
 * of three bodies: a spinner, an empty text, or a lazy list that requests the next page from its
 * trailing item. The sheets share BottomPanel, and colours come from LocalAppColors.current.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.videostore.event.VideoStoreEvent
import com.valvodor.loyalfanscreator.videostorelib.model.VideoStoreFilters

/*
 * The parts VideoStoreContent (VideoStoreScreen.kt) draws, in their plainest working form: the top bar,
 * the pull-to-refresh list, the search and filter chips, and the overlays it stacks over the list (the
 * selection bar, the display options, the filter sheet, one video's options and the delete prompt). Each
 * overlay is drawn in place in the screen's Box.
 */

/** Icons the prompts show. */
object DialogIcons {
    /**
     * The filled delete glyph from the Material icon set, held as a plain ImageVector so it can be
     * passed as a prompt's icon.
     */
    val delete: ImageVector = Icons.Filled.Delete
}

/**
 * The title takes weight(1f), so it gets the width left after the back button and the actions are
 * measured. This pins the actions to the right edge.
 */
@Composable
fun AppTopBar(
    title: String,
    modifier: Modifier = Modifier,
    showBack: Boolean = true,
    showDivider: Boolean = false,
    onBack: () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
) {
    // The bar colour is set on the Column, so it also sits behind the optional divider.
    Column(modifier = modifier.fillMaxWidth().background(LocalAppColors.current.appBarColor)) {
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            // When showBack is false the button is left out and the title starts at the left edge.
            if (showBack) TextButton(onClick = onBack) { Text(stringResource(R.string.back_text)) }
            Text(
                text = title,
                modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
                color = LocalAppColors.current.headerText,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
            // Actions run in the Row's RowScope, so they can use weight or alignment modifiers
            // themselves.
            actions()
        }
        if (showDivider) HorizontalDivider(color = LocalAppColors.current.divider)
    }
}

/**
 * The bar's only action is a text button that asks for the filter sheet.
 */
@Composable
fun VideoStoreTopBarActions(onEvent: (VideoStoreEvent) -> Unit) {
    TextButton(onClick = { onEvent(VideoStoreEvent.ShowFilters) }) {
        Text(stringResource(R.string.video_store_filters))
    }
}

/**
 * The opt-in is needed because PullToRefreshBox is still an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RefreshableBox(
    modifier: Modifier = Modifier,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The indicator follows isRefreshing alone, so the caller must set it back to false once
    // onRefresh has done its work.
    PullToRefreshBox(isRefreshing = isRefreshing, onRefresh = onRefresh, modifier = modifier) { content() }
}

/** The search and chips above the list, then the videos; loading and empty bodies while there are none. */
@Composable
fun VideoStoreBody(
    showError: Boolean,
    showEmpty: Boolean,
    onEvent: (VideoStoreEvent) -> Unit,
    state: VideoStoreUiState,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The filter bar sits outside the when, so search and chips stay visible in the error and
        // empty states too.
        FilterBar(state, onEvent)
        when {
            // showError is checked before showEmpty, so when both are true the centred progress
            // indicator wins.
            showError -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            showEmpty -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(stringResource(R.string.select_from_video_store_empty), color = LocalAppColors.current.textSecondary)
            }
            else -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Keys must be unique within state.videos, because LazyColumn throws on duplicate
                // keys. The trailing item's LaunchedEffect is keyed on the list size, so it fires
                // when the item is first composed and again after each growth while it stays on
                // screen. For example, 20 then 40 videos sends LoadMore twice. It can also fire
                // again at the same size if the item scrolls out and back in.
                items(state.videos, key = { it.id }) { video ->
                    videoCard(video, state.isVideoSelectionEnabled, { onEvent(VideoStoreEvent.ShowOptions(it.id)) }, isSubscribed = false)
                }
                // Reaching the end asks for the next page.
                item { LaunchedEffect(state.videos.size) { onEvent(VideoStoreEvent.LoadMore) } }
            }
        }
    }
}

/** The card's options button: three dots that open the video's options. */
@Composable
fun ActionButton(onClick: () -> Unit, modifier: Modifier) {
    // The caller's modifier comes first and clickable is added after it. The string resource gives
    // screen readers a label for the three dots.
    Icon(
        Icons.Filled.MoreVert,
        contentDescription = stringResource(R.string.video_store_options),
        modifier = modifier.clickable(onClick = onClick),
        tint = LocalAppColors.current.textPrimary,
    )
}

@Composable
fun SearchField(query: String, placeholder: String, onValueChange: (String) -> Unit) {
    // The field is controlled: it shows only query, so onValueChange must feed the new text back
    // before any typing appears.
    OutlinedTextField(
        value = query,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text(placeholder) },
        singleLine = true,
    )
}

/** The active filters as chips; tapping one takes it off. */
@Composable
fun FilterChipSection(filters: VideoStoreFilters, onEvent: (VideoStoreEvent) -> Unit, modifier: Modifier?) {
    // Chip order is price filters, then length filters, then the literal key "download" when
    // downloadable is set. For example, prices [p1], lengths [l1] and downloadable true give [p1,
    // l1, download].
    val keys = filters.videoPriceFilters + filters.videoLengthFilters + if (filters.isDownloadable) listOf("download") else emptyList()
    // A null modifier falls back to the plain Modifier.
    LazyRow(modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 10.dp, vertical = 4.dp)) {
        // Chips have no key, so they are matched by position from one composition to the next.
        items(keys) { key ->
            Text(
                text = (if (key == "download") stringResource(R.string.video_store_filter_chip_download) else key) + "  ✕",
                modifier = Modifier.padding(end = 8.dp)
                    .background(LocalAppColors.current.chipBackground, RoundedCornerShape(20.dp))
                    .clickable { onEvent(VideoStoreEvent.RemoveFilter(key)) }
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                color = LocalAppColors.current.chipContent,
            )
        }
    }
}

/** A panel at the bottom of the screen, over the list. */
@Composable
private fun BottomPanel(content: @Composable () -> Unit) {
    // The full-size box aligned to the bottom keeps the panel against the screen's bottom edge
    // whatever its content height.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(LocalAppColors.current.sheetBackground, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                .padding(16.dp),
        ) { content() }
    }
}

/** The count of videos picked for a discount, its next step and leaving the selection. */
@Composable
fun SelectionBar(selectedCount: Int, onEvent: (VideoStoreEvent) -> Unit, modifier: Modifier = Modifier) {
    // The padding, background and padding order gives a 12dp margin outside the pill and 16 by 8dp
    // of space inside it.
    Row(
        modifier = modifier.fillMaxWidth().padding(12.dp)
            .background(LocalAppColors.current.barBackground, RoundedCornerShape(100.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // selectedCount is passed to the resource as its format argument.
        Text(stringResource(R.string.video_store_videos_selected, selectedCount), modifier = Modifier.weight(1f))
        // With nothing selected the button is disabled, so NewDiscount is only sent with at least
        // one video picked.
        TextButton(onClick = { onEvent(VideoStoreEvent.NewDiscount) }, enabled = selectedCount > 0) {
            Text(stringResource(R.string.video_store_next))
        }
        TextButton(onClick = { onEvent(VideoStoreEvent.ClearSelection) }) { Text(stringResource(R.string.close_text)) }
    }
}

/** Grid or list, while the options menu is open; [options] is the grid view, the layout shown, so the other one is offered. */
@Composable
fun DisplayOptionsSheet(options: Boolean, onEvent: (VideoStoreEvent) -> Unit) {
    // The flag marks the layout currently shown. With options true the grid button is disabled and
    // only the list button sends an event, and the reverse when it is false.
    BottomPanel {
        TextButton(enabled = !options, onClick = { onEvent(VideoStoreEvent.ShowAsGrid(true)) }) { Text(stringResource(R.string.video_store_grid)) }
        TextButton(enabled = options, onClick = { onEvent(VideoStoreEvent.ShowAsGrid(false)) }) { Text(stringResource(R.string.video_store_list)) }
        TextButton(onClick = { onEvent(VideoStoreEvent.HideDisplayOptions) }) { Text(stringResource(R.string.close_text)) }
    }
}

/** The filters the list is loaded with: here the downloadable flag; the chips take off the others. */
@Composable
fun FilterSheet(filters: VideoStoreFilters, onEvent: (VideoStoreEvent) -> Unit) {
    // The switch shows filters.isDownloadable and only sends SetDownloadable, so it moves only
    // once the caller passes in the updated filters.
    BottomPanel {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.video_store_filter_chip_download), modifier = Modifier.weight(1f))
            Switch(checked = filters.isDownloadable, onCheckedChange = { onEvent(VideoStoreEvent.SetDownloadable(it)) })
        }
        TextButton(onClick = { onEvent(VideoStoreEvent.HideFilters) }) { Text(stringResource(R.string.close_text)) }
    }
}

/** One video's options: its details, editing it, deleting it, or closing. */
@Composable
fun VideoOptions(video: VideoStoreItem, onEvent: (VideoStoreEvent) -> Unit) {
    // Details are opened with the post's id (video.post.id), while edit and delete use the store
    // item's own id (video.id).
    BottomPanel {
        Text(video.post.title, fontWeight = FontWeight.Bold, color = LocalAppColors.current.textPrimary)
        TextButton(onClick = { onEvent(VideoStoreEvent.OpenDetails(video.post.id)) }) { Text(stringResource(R.string.video_store_view)) }
        TextButton(onClick = { onEvent(VideoStoreEvent.Edit(video.id)) }) { Text(stringResource(R.string.menu_edit)) }
        TextButton(onClick = { onEvent(VideoStoreEvent.AskDelete(video.id)) }) { Text(stringResource(R.string.video_store_delete)) }
        TextButton(onClick = { onEvent(VideoStoreEvent.HideOptions) }) { Text(stringResource(R.string.close_text)) }
    }
}

/** A prompt over the screen, with its icon, title and two answers. */
@Composable
fun ConfirmDialog(
    title: String,
    onDismiss: () -> Unit,
    confirmText: String,
    dismissText: String,
    onConfirm: () -> Unit,
    icon: ImageVector,
) {
    // A 40% scrim covers the whole screen and sends onDismiss when tapped.
    Box(
        modifier = Modifier.fillMaxSize().background(LocalAppColors.current.palette.scrim.copy(alpha = 0.4f)).clickable(onClick = onDismiss),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.padding(32.dp).background(LocalAppColors.current.surface, RoundedCornerShape(12.dp)).padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon has a null content description because the title below it carries the
            // meaning for screen readers.
            Icon(icon, contentDescription = null, tint = LocalAppColors.current.accents.blockedIcon)
            Text(title, modifier = Modifier.padding(vertical = 12.dp), color = LocalAppColors.current.textPrimary)
            // Dismiss is placed first, on the left, and confirm second, on the right.
            Row {
                TextButton(onClick = onDismiss) { Text(dismissText) }
                TextButton(onClick = onConfirm) { Text(confirmText) }
            }
        }
    }
}
