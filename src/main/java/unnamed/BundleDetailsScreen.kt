/*
 * Renders the bundle details screen from one state object and sends user actions up as
 * BundleDetailsEvent values through a single callback. The route collects the view model's
 * uiState, calls refresh once on first composition, and passes handleEvent as that callback, so
 * state flows down and events flow up. The content shows one body chosen from loading, error, a
 * lazy list for scheduled bundles, or a bundle view whose header holds the same sections. Overlays
 * (options menu, post-now and delete dialogs, reactions sheet) are switched on and off purely by
 * boolean flags in the state.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.imagebundledetails.details.ui.event.BundleDetailsEvent
import com.valvodor.loyalfanscreator.imagebundledetails.details.ui.viewmodel.BundleDetailsViewModel
import java.time.LocalDateTime

/**
 * Composables for the Bundle Details screen.
 */
@Composable
fun BundleDetailsContent(state: BundleDetailsState, event: (BundleDetailsEvent) -> Unit) {
    // The body branches below use weight(1f), so whichever one is shown takes all the height left
    // under the top bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
            // Swallows taps on the screen background without a ripple.
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {},
            ),
    ) {
        // The back action sends NavigateBack; the trailing slot holds the more-options button.
        DetailsTopBar(
            stringResource(id = R.string.bundle_details_title),
            Modifier,
            { event(BundleDetailsEvent.NavigateBack) },
            false,
            true,
        ) {
            // This only emits ToggleMoreOptions; the menu appears once the view model flips
            // showMoreOptions in the next state.
            IconButton(
                onClick = {
                    event(BundleDetailsEvent.ToggleMoreOptions)
                },
            ) {
                Icon(
                    imageVector = Icons.Default.MoreVert,
                    contentDescription = "",
                    tint = LocalAppColors.current.iconTint,
                )
            }
        }

        when {
            // The when checks run in order, so loading wins over error and error wins over data:
            // with isLoading true and error non-null, only the indicator shows.
            state.isLoading -> LoadingIndicator(Modifier.fillMaxSize().weight(1f))
            // The error value itself is not displayed; any non-null error shows the same fixed
            // message.
            state.error != null -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(id = R.string.bundle_details_error),
                    style = TextStyleSource.styles().subtitle,
                    color = LocalAppColors.current.textPrimary,
                )
            }
            // A non-null scheduledDate shows just the content sections in a lazy list; otherwise
            // BundleViewContent renders the bundle with those sections as its header, and a
            // comment tap sends NavigateToCommentThread with that comment's uid.
            state.scheduledDate != null -> LazyColumn(
                modifier = Modifier.fillMaxWidth().weight(1f),
            ) {
                addContentSections(
                    state = state,
                    event = event,
                )
            }
            else -> BundleViewContent(
                bundleUid = state.bundleUid,
                modifier = Modifier.weight(1f),
                header = {
                    addContentSections(
                        state = state,
                        event = event,
                    )
                },
                onCommentClick = { commentUid ->
                    event(BundleDetailsEvent.NavigateToCommentThread(commentUid))
                },
                enabled = false,
            )
        }
    }

    // The overlays are composed after the Column rather than inside it; each one's callbacks only
    // emit events, so it stays visible until the view model clears its flag.
    if (state.showMoreOptions) {
        // isScheduledPost uses the same scheduledDate test that picks the lazy-list body, so the
        // post-now option and that layout always go together.
        ActionButtons(
            canEdit = state.canEdit,
            canDelete = state.canDelete,
            isScheduledPost = state.scheduledDate != null,
            onEdit = { event(BundleDetailsEvent.EditBundle) },
            onDelete = { event(BundleDetailsEvent.ShowDeleteDialog) },
            onPostNow = { event(BundleDetailsEvent.ShowPostNowDialog) },
            onDismiss = { event(BundleDetailsEvent.DismissMoreOptions) },
        )
    }

    // Dismiss and confirm map to separate events, so cancelling never triggers the post.
    if (state.showPostNowConfirmation) {
        PostNowConfirmDialog(
            onDismiss = { event(BundleDetailsEvent.DismissPostNowDialog) },
            onConfirm = { event(BundleDetailsEvent.ConfirmPostNow) },
        )
    }

    // Same pattern as the post-now dialog: DismissDeleteDialog on cancel, ConfirmDelete on
    // confirm.
    if (state.showDeleteConfirmation) {
        DeleteConfirmDialog(
            onDismiss = { event(BundleDetailsEvent.DismissDeleteDialog) },
            onConfirm = { event(BundleDetailsEvent.ConfirmDelete) },
        )
    }

    // The sheet is given the bundle uid, and its dismiss callback sends DismissReactionsSheet.
    if (state.showReactionsSheet) {
        BundleReactionsSheet(state.bundleUid) {
            event(BundleDetailsEvent.DismissReactionsSheet)
        }
    }
}

@Composable
internal fun BundleDetailsRoute(
    model: BundleDetailsViewModel,
) {
    val bundleDetailsViewModel = model
    // collectAsState subscribes to the flow and recomposes the content each time a new state is
    // emitted.
    val uiState = bundleDetailsViewModel.uiState.collectAsState()
    // Keyed on Unit, refresh runs once when the route enters composition, not on each
    // recomposition; it runs again only if the route leaves and re-enters composition.
    LaunchedEffect(Unit) {
        bundleDetailsViewModel.refresh()
    }
    BundleDetailsContent(
        state = uiState.value,
        event = bundleDetailsViewModel::handleEvent,
    )
}

/**
 * Always adds four items: the view and share rows, then either a post-now row (unscheduled) or a
 * divider (scheduled), then the delete/undo block.
 */
fun LazyListScope.addContentSections(
    state: BundleDetailsState,
    event: (BundleDetailsEvent) -> Unit,
) {
    item {
        ContentRow(stringResource(R.string.bundle_details_cell_view))
    }

    item {
        ContentRow(stringResource(R.string.bundle_details_cell_share))
    }

    // Example: with scheduledDate set, the third item is a HorizontalDivider instead of the
    // post-now row.
    if (state.scheduledDate == null) {
        item {
            ContentRow(stringResource(R.string.bundle_details_cell_post_now))
        }
    } else {
        item {
            HorizontalDivider()
        }
    }

    item  {
        AdjustThemeBackground(
            first = stringResource(R.string.bundle_details_delete_bundle),
            second = stringResource(R.string.bundle_details_undo_action),
        )
    }
}

/**
 * The date is formatted by BundleDateFormatter using the current Context, then inserted into the
 * posting-at string resource.
 */
@Composable
fun ScheduledDateRow(scheduledDate: LocalDateTime) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .background(LocalAppColors.current.surface, AppShapes.Default.card),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_calendar_detailed_outline_small),
            contentDescription = "",
            modifier = Modifier.padding(start = 8.dp, top = 8.dp, bottom = 8.dp),
            tint = LocalAppColors.current.iconTint,
        )
        Text(
            text = stringResource(
                id = R.string.posting_at_scheduled_date_text,
                BundleDateFormatter.format(LocalContext.current, scheduledDate),
            ),
            style = TextStyleSource.styles().body,
            modifier = Modifier.padding(top = 8.dp, end = 8.dp, bottom = 8.dp),
            color = LocalAppColors.current.textSecondary,
        )
    }
}

/**
 * Each button appears only when its own flag is true, always in the order edit, post now, delete;
 * with all three false the menu still opens, but with an empty column.
 */
@Composable
fun ActionButtons(
    canEdit: Boolean,
    canDelete: Boolean,
    isScheduledPost: Boolean,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onPostNow: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Dismissing the row container is forwarded to onDismiss, so closing it outside the buttons
    // still reaches the caller.
    ButtonRow(
        onDismissRequest = onDismiss,
    ) {
        Column {
            if (canEdit) {
                AddButton(text = stringResource(R.string.bundle_details_more_edit), onClick = onEdit)
            }

            if (isScheduledPost) {
                AddButton(text = stringResource(R.string.bundle_details_more_post_now), onClick = onPostNow)
            }

            if (canDelete) {
                AddButton(text = stringResource(R.string.bundle_details_more_delete), onClick = onDelete)
            }
        }
    }
}

/**
 * The count is shown via toString beside the label, so zero renders as "0" rather than being
 * hidden.
 */
@Composable
fun CommentsCount(commentsCount: Int) {
    Column {
        Spacer(modifier = Modifier.height(16.dp))

        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = LocalAppColors.current.surface)

        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            Text(
                text = stringResource(id = R.string.bundle_details_comments_label),
                style = TextStyleSource.styles().body,
                color = LocalAppColors.current.textPrimary,
            )

            Text(
                text = commentsCount.toString(),
                style = TextStyleSource.styles().body.copy(fontWeight = AppFontWeights.emphasized),
                modifier = Modifier.padding(start = 6.dp),
                color = LocalAppColors.current.textSecondary,
            )
        }
    }
}

/**
 * A ConfirmDialog with an empty icon slot; only the string resources differ from
 * DeleteConfirmDialog.
 */
@Composable
fun PostNowConfirmDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    ConfirmDialog(
        title = stringResource(id = R.string.bundle_details_post_now_title),
        onConfirm = onConfirm,
        confirmText = stringResource(id = R.string.bundle_details_post_now_confirm),
        dismissText = stringResource(id = R.string.bundle_details_post_now_cancel),
        onDismiss = onDismiss,
        icon = {},
    )
}

@Composable
fun DeleteConfirmDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    ConfirmDialog(
        title = stringResource(id = R.string.bundle_details_delete_title),
        onConfirm = onConfirm,
        confirmText = stringResource(id = R.string.bundle_details_delete_confirm),
        dismissText = stringResource(id = R.string.bundle_details_delete_cancel),
        onDismiss = onDismiss,
        icon = {},
    )
}
