/*
 * Builds the audio store's Compose screen from the view model's state: a header row, a search
 * field, and then a spinner, an empty message or a grid of audio cards. Every user event, such as
 * a tap, a search keystroke, a menu choice or nearing the end of the list, becomes one action sent
 * through the view model's onAction. The view model owns all state, including search text, menu
 * visibility and the playing track, so the UI changes only after the view model publishes new
 * state. Each card reports selection, play taps and a preload request through callbacks, and the
 * screen maps these onto actions. Small helpers read string resources from LocalResources, so any
 * composable can produce labels.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import coil.compose.AsyncImage
import coil.request.ImageRequest
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewmodel.compose.viewModel
import com.valvodor.loyalfanscreator.audiostore.viewmodel.AudioStoreComposeViewModel
import com.valvodor.loyalfanscreator.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Lays out a card as a 150dp cover on the left and a text column on the right. isPlaying only
 * chooses the icon and label of the play pill, and the caller decides what a play tap does. Every
 * call this card makes to onSelected or onPlay passes false for the Boolean flags.
 */
@Composable
fun AudioStoreItem(
    item: AudioStoreItemUi,
    onSelected: (AudioStoreItemUi, Boolean) -> Unit,
    onPlay: (AudioStoreItemUi, Boolean, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    isPlaying: Boolean,
    onAction: (AudioStoreItemUi) -> Unit
) {

    val context = LocalContext.current

    val title = item.title
    val duration = item.duration
    val description = item.description
    val audioUrl = item.audioUrl
    val coverUrl = item.audioCover

    // Restarts whenever the item's audio changes
    LaunchedEffect(audioUrl) {
        // Runs once when the card enters composition and again whenever audioUrl changes, but not
        // on every recomposition; the screen uses this call to request a preload.
        onAction(item)
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onSelected(item, false) }
    ) {
        // Children of this box are drawn in order over the cover: the image, then badges at the
        // top end, the price at the bottom start and the duration at the bottom end.
        Box(
            modifier = Modifier
                .size(150.dp)
                .clip(RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp))
        ) {
            // Only a null coverUrl shows the placeholder drawable on the themed background; any
            // non-null value, including an empty one, goes to AsyncImage.
            if (coverUrl != null) {
                AsyncImage(
                    model = ImageRequest.Builder(context).data(coverUrl).build(),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(LocalAppColors.current.placeholderBackground)
                ) {
                    Image(
                        painter = painterResource(R.drawable.media_audio_placeholder),
                        contentDescription = null,
                        modifier = Modifier.matchParentSize()
                    )
                }
            }

            // Arranged toward the end, so a single badge sits in the corner and a second badge is
            // placed to its left, 4dp apart.
            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End)
            ) {
                if (item.isNew) {
                    Text(
                        text = getStringResource(R.string.audio_store_badge_new),
                        modifier = Modifier
                            .background(LocalAppColors.current.accent, RoundedCornerShape(30.dp))
                            .padding(horizontal = 6.dp, vertical = 2.dp),
                        color = LocalAppColors.current.palette.badgeText,
                        style = appTypography.small.medium()
                    )
                }
                if (item.isDownloadable) {
                    Text(
                        text = getStringResource(R.string.audio_store_badge_download),
                        modifier = Modifier
                            .background(
                                Brush.horizontalGradient(
                                    listOf(
                                        LocalAppColors.current.palette.gradientStart,
                                        LocalAppColors.current.palette.gradientEnd
                                    )
                                ),
                                RoundedCornerShape(30.dp)
                            )
                            .padding(horizontal = 6.dp, vertical = 2.dp),
                        color = LocalAppColors.current.textOnOverlay,
                        style = appTypography.small.medium()
                    )
                }
            }

            // The price is converted to Double before formatting, so the format resource needs a
            // floating-point conversion; a %d placeholder given a Double throws at format time.
            item.price?.let {
                Text(
                    text = getStringFormatted(R.string.audio_store_price_format, it.toDouble()),
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(4.dp)
                        .background(
                            LocalAppColors.current.palette.overlay.copy(alpha = 0.7f),
                            RoundedCornerShape(20.dp)
                        )
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    color = LocalAppColors.current.textOnOverlay,
                    style = appTypography.small.medium()
                )
            }

            // Duration is counted in seconds, and zero or a negative value hides the label; for
            // example, 75 becomes 75000 ms and shows "01:15", while 3725 takes the hour pattern
            // and shows "1:02:05".
            if (duration > 0) {
                val date = Date((duration * 1000.0).toLong())
                val sdf = SimpleDateFormat(if (duration >= 3600) "H:mm:ss" else "mm:ss", Locale.getDefault())
                // The date only carries a duration, so no time zone offset may be applied
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                val formattedTime = sdf.format(date)

                Text(
                    text = formattedTime,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(4.dp)
                        .background(
                            LocalAppColors.current.palette.overlay.copy(alpha = 0.7f),
                            RoundedCornerShape(20.dp)
                        )
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    color = LocalAppColors.current.textOnOverlay,
                    style = appTypography.small
                )
            }
        }

        Spacer(modifier = Modifier.width(12.dp))

        // Has the same 150dp height as the cover, so the weighted spacer below pushes the play
        // pill to the bottom edge of the cover.
        Column(
            modifier = Modifier
                .weight(1f)
                .height(150.dp)
        ) {
            Spacer(modifier = Modifier.height(4.dp))

            // A blank title is skipped entirely, but the spacers around it still stay in place.
            if (title.isNotBlank()) {
                Text(
                    text = title,
                    color = LocalAppColors.current.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = appTypography.title.bold()
                )
            }

            Spacer(modifier = Modifier.height(4.dp))

            // The formatter's result is nullable, and orEmpty turns null into an empty line that
            // still takes its row.
            Text(
                text = LabelFormatter.formatDateTime(item.createdAt).orEmpty(),
                color = LocalAppColors.current.textSecondary,
                style = appTypography.small
            )

            Spacer(modifier = Modifier.height(4.dp))

            // Parses the description as HTML, drops the tags and decodes entities into plain text,
            // then trims the surrounding newlines that paragraph tags add; for example, "<p>Hi
            // &amp; bye</p>" becomes "Hi & bye". remember keeps the parse from running again until
            // the description changes.
            val html = remember(description) { HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim() }
            if(html.isNotBlank()) {
                Text(
                    text = html,
                    color = LocalAppColors.current.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = appTypography.body
                )
            }

            Spacer(modifier = Modifier.weight(1f))

            // Clipping comes before clickable so the ripple stays inside the rounded pill; every
            // tap reports both flags as false, whatever the current state.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .background(LocalAppColors.current.buttonBackground, RoundedCornerShape(20.dp))
                    .clickable { onPlay(item, false, false) }
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play_new),
                    contentDescription = null,
                    modifier = Modifier.size(10.dp),
                    tint = LocalAppColors.current.iconTint
                )

                Spacer(modifier = Modifier.width(8.dp))

                // String.uppercase() uses locale-independent rules, so the label does not change
                // casing with the device language.
                val playText = (if(isPlaying)
                    getStringResource(R.string.audio_store_pause_text) else
                    getStringResource(R.string.audio_store_play_text))
                    .uppercase()

                Text(
                    text = playText,
                    color = LocalAppColors.current.textPrimary,
                    style = appTypography.body.bold()
                )
            }

            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}

/**
 * Wraps LazyVerticalGrid, always with reverseLayout set to false, and forwards every other
 * parameter unchanged; the default overscroll effect is remembered per call site.
 */
@Composable
fun ScrollableContainer(
    columns: GridCells,
    modifier: Modifier,
    state: LazyGridState,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
    content: LazyGridScope.() -> Unit
) {
    LazyVerticalGrid(
        columns = columns,
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        reverseLayout = false,
        verticalArrangement = verticalArrangement,
        horizontalArrangement = horizontalArrangement,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        overscrollEffect = overscrollEffect,
        content = content
    )
}

/**
 * Reading LocalResources means this can only be called during composition; an unknown id makes
 * Resources.getString throw Resources.NotFoundException.
 */
@Composable
fun getStringResource(@StringRes id: Int): String {
    val resources = LocalResources.current
    return resources.getString(id)
}

/**
 * The args are spread into the resource's format string, so their count and types must match its
 * placeholders.
 */
@Composable
fun getStringFormatted(@StringRes id: Int, vararg args: Any): String {
    val resources = LocalResources.current
    return resources.getString(id, *args)
}

/** The audio store's content, as [AudioStoreFragment] sets it on its ComposeView. */
object AudioStoreComposables {
    /**
     * Holding the screen as a composable lambda lets the host set content without taking a view
     * model itself; viewModel() then resolves against the host's owner.
     */
    val screen: @Composable () -> Unit = { AudioStoreScreen() }
}

/**
 * The audio store: a search field, the store's audios (a list, or two columns in the grid
 * layout) and the actions of [AudioStoreComposeViewModel]; its view model is the fragment's.
 */
@Composable
fun AudioStoreScreen(viewModel: AudioStoreComposeViewModel = viewModel()) {
    // Every new state emitted by the view model recomposes the screen, and onAction is the one
    // channel every UI event goes through.
    val state by viewModel.state.collectAsState()
    val onAction = viewModel::onAction
    // Remembered at the screen level rather than in the grid, so the paging effect and the grid
    // read the same scroll position, and that position survives while the loading or empty branch
    // is shown.
    val gridState = rememberLazyGridState()
    // The next page is asked for when the last three items come into view.
    LaunchedEffect(gridState, state.audioItems.size) {
        // Emits the last visible index, or -1 before anything is laid out, and only when that
        // index changes. With 20 items, index 17 meets 17 >= 20 - 3 and sends Resume. With fewer
        // than three items the check holds even at -1. Each new index inside the tail sends Resume
        // again, so the view model must tolerate repeats. Keying on the size restarts the
        // collector after a page arrives.
        snapshotFlow { gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 }
            .collect { last ->
                if (state.audioItems.isNotEmpty() && last >= state.audioItems.size - 3) onAction(Resume)
            }
    }
    Column(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The header buttons hold no local state, and each one sends a single action.
            TextButton(onClick = { onAction(GoBack) }) {
                Text(getStringResource(R.string.audio_store_back_text))
            }
            Text(
                text = getStringResource(R.string.audio_store_title),
                modifier = Modifier.weight(1f),
                color = LocalAppColors.current.textPrimary,
                style = appTypography.title.bold()
            )
            TextButton(onClick = { onAction(CreatePost) }) {
                Text(getStringResource(R.string.audio_store_create_text))
            }
            Box {
                TextButton(onClick = { onAction(ShowMoreOptions) }) {
                    Text(getStringResource(R.string.audio_store_more_text))
                }
                // The view model owns whether the menu is open: More sends ShowMoreOptions and
                // dismissing sends HideMoreOptions. The menu items send their actions without
                // closing the menu themselves.
                DropdownMenu(expanded = state.isMoreOptionsVisible, onDismissRequest = { onAction(HideMoreOptions) }) {
                    // Sends ShowAudioStore, and the list item below sends HideAudioStore; the
                    // grid's column count reads only state.isGridView, so any change depends on
                    // how the view model handles these actions.
                    DropdownMenuItem(
                        text = { Text(getStringResource(R.string.audio_store_grid_text)) },
                        onClick = { onAction(ShowAudioStore) }
                    )
                    DropdownMenuItem(
                        text = { Text(getStringResource(R.string.audio_store_list_text)) },
                        onClick = { onAction(HideAudioStore) }
                    )
                }
            }
        }
        // The field is fully controlled by state.searchInput, so a keystroke appears only after
        // the view model writes it back into state.
        OutlinedTextField(
            value = state.searchInput,
            onValueChange = { onAction(ApplySearch(it)) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
            placeholder = { Text(getStringResource(R.string.audio_store_search_hint)) },
            singleLine = true
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Branch order matters. The spinner shows only while loading with no items, so a page load
        // that runs while items exist keeps the grid on screen. No items and no loading show the
        // empty message.
        when {
            state.isLoading && state.audioItems.isEmpty() ->
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }

            state.audioItems.isEmpty() ->
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(
                        text = getStringResource(R.string.audio_store_empty_text),
                        color = LocalAppColors.current.textSecondary,
                        style = appTypography.body
                    )
                }

            else -> ScrollableContainer(
                columns = GridCells.Fixed(if (state.isGridView) 2 else 1),
                modifier = Modifier.fillMaxSize(),
                state = gridState,
                contentPadding = PaddingValues(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Keying by id keeps scroll position and per-card state, such as the remembered
                // description and the preload effect, attached to the right item. Duplicate ids
                // make the lazy grid throw.
                items(state.audioItems, key = { it.id }) { item ->
                    val playing = state.isAudioPlaying && state.currentAudioId == item.id
                    AudioStoreItem(
                        item = item,
                        onSelected = { selected, _ -> onAction(OnAudioClick(selected.id, selected.slug)) },
                        onPlay = { played, _, _ ->
                            onAction(if (playing) PauseAudio else PlayTrack(played.id, played.audioUrl.orEmpty(), played.duration))
                        },
                        isPlaying = playing,
                        onAction = { shown -> shown.audioUrl?.takeIf { it.isNotEmpty() }?.let { onAction(PreloadAudioRequest(it)) } }
                    )
                }
            }
        }
    }
}
