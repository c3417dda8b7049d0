/*
 * Renders a post's comment thread. CommentsSheet gets PostCommentsViewModel, starts loading for
 * the post, reports count changes to the caller, and hands the collected state and the view
 * model's handleEvent to CommentsList. CommentsList flattens comments and expanded reply threads
 * into typed rows and picks a loading, disabled, empty or populated layout. It places the input
 * bar, and any options sheet, delete dialog or toast, around that layout. User actions go back
 * only as CommentsSheetEvent values, and ClickableTextRow is a text action that turns into a
 * spinner while loading.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.postcomments.ui.components.comments.CommentsSheetEvent
import com.valvodor.loyalfanscreator.postcomments.ui.components.comments.PostCommentsViewModel
import java.util.Locale

/**
 * Placeholder for the first load, laid out like a comment row: a 44dp circular block beside a
 * column of three blocks, all drawn with shimmerEffect.
 */
@Composable
fun CommentsSkeleton(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // avatar
        Box(
            modifier = Modifier
                .size(44.dp)
                .clip(CircleShape)
                .shimmerEffect()
        )
        // weight(1f) gives the column all the width left after the avatar and the 12dp gap, and
        // the last bar takes 85% of that width.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            Box(modifier = Modifier.width(160.dp).height(16.dp).shimmerEffect(6.dp))
            Box(modifier = Modifier.width(120.dp).height(16.dp).shimmerEffect(6.dp))
            Box(modifier = Modifier.fillMaxWidth(0.85f).height(40.dp).shimmerEffect(6.dp))
        }
    }
}

/**
 * inputController, header and showHeaderWhenEmpty pass straight through to CommentsList, and the
 * two count callbacks are skipped when null.
 */
@Composable
fun CommentsSheet(
    postId: String,
    modifier: Modifier,
    inputController: CommentInputController? = null,
    header: LazyListScope.() -> Unit,
    onRepliesChanged: ((Int) -> Unit)? = null,
    onCommentsChanged: ((Int) -> Unit)? = null,
    showHeaderWhenEmpty: Boolean
) {
    val vm: PostCommentsViewModel = hiltViewModel()
    val state by vm.state.collectAsState()

    // An effect reruns only when its key changes, so loadComments runs on first composition and
    // then only for a different postId, never on plain recomposition.
    LaunchedEffect(postId) {
        vm.loadComments(postId)
    }

    // userActionVersion is forwarded only when it is non-null. Because it is the key, the callback
    // fires once per new value, for example 3 and then 4, and not on unrelated state changes.
    LaunchedEffect(state.userActionVersion) {
        state.userActionVersion?.let { onRepliesChanged?.invoke(it) }
    }

    // Runs on first composition and on each size change, so a caller may see 0 before loading ends
    // and then, say, 20. An edit that leaves the size unchanged is not reported.
    LaunchedEffect(state.comments.size) {
        onCommentsChanged?.invoke(state.comments.size)
    }

    CommentsList(
        modifier = modifier,
        state = state,
        inputController = inputController,
        header = header,
        onEvent = vm::handleEvent,
        showHeaderWhenEmpty = showHeaderWhenEmpty
    )
}

/**
 * Draws only what state holds and routes every user action to onEvent, which CommentsSheet binds
 * to the view model's handleEvent.
 */
@Composable
fun CommentsList(
    modifier: Modifier,
    state: CommentsSheetUiState,
    inputController: CommentInputController?,
    header: LazyListScope.() -> Unit,
    onEvent: (CommentsSheetEvent) -> Unit,
    showHeaderWhenEmpty: Boolean
) {
    // Flattens the comments and their expanded reply threads into list rows
    val items = remember(
        state.comments,
        state.expandedCommentReplies,
        state.loadingCommentReplies,
        state.loadingMoreReplies,
        state.loadingPrevReplies,
        state.commentsNextPageToken,
        state.isLoadingMore
    ) {
        // CommentListEntry consumes these typed rows. The load-more row comes first, above all
        // comments, while a next page token exists or a page is loading. Example: comment A is
        // expanded and not loading, with a previous cursor, two replies and no next cursor. That
        // gives CommentRow(A), PreviousRepliesRow(A, false), CommentRow(r1, true, A) and
        // CommentRow(r2, true, A).
        buildList<Any> {
            if (state.commentsNextPageToken != null || state.isLoadingMore) {
                add(LoadMoreCommentsRow(state.isLoadingMore))
            }
            for (comment in state.comments) {
                val repliesInfo = comment.repliesInfo
                val id = comment.id
                add(CommentRow(comment, false, null))
                // A collapsed comment adds only its own row. While an expanded thread's first load
                // runs, a single RepliesLoadingRow stands in for all of its reply rows.
                if (state.expandedCommentReplies.contains(id)) {
                    if (state.loadingCommentReplies.contains(id)) {
                        add(RepliesLoadingRow(id))
                    } else {
                        val loadingPrev = state.loadingPrevReplies.contains(id)
                        // The pager row stays while its load is in flight, even if the cursor is
                        // already null, so its spinner shows until loading ends.
                        if (repliesInfo.previousRepliesCursor != null || loadingPrev) {
                            add(PreviousRepliesRow(id, loadingPrev))
                        }
                        repliesInfo.replies?.let { replies ->
                            for (reply in replies) {
                                // Replies are marked true and carry the parent id, which tells
                                // them apart from top-level comment rows.
                                add(CommentRow(reply, true, id))
                            }
                        }
                        val loadingMore = state.loadingMoreReplies.contains(id)
                        if (repliesInfo.nextRepliesCursor != null || loadingMore) {
                            add(MoreRepliesRow(id, loadingMore))
                        }
                    }
                }
            }
        }
    }

    Column(
        modifier = modifier
    ) {
        // Branches are checked in order: loading beats disabled, which beats empty. A disabled
        // post that is still loading therefore shows the skeleton.
        when {
            state.isLoading -> {
                // weight(1f) makes each list variant fill the height left above the input bar.
                LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
                    header()
                    item { CommentsSkeleton() }
                }
            }

            state.commentsDisabled -> {
                LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
                    header()
                }
            }

            state.comments.isEmpty() -> {
                LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
                    // With no comments, the header is drawn only when the caller asks for it;
                    // otherwise the list stays empty.
                    if (showHeaderWhenEmpty) {
                        header()
                    }
                }
            }

            else -> {
                val listState = rememberLazyListState()
                // derivedStateOf reads the state it captured when it was built, so keying remember
                // on the token rebuilds it once a new page changes the token. The value is true
                // only while a token remains and the list's first item is visible, which is the
                // header's first item when header adds any.
                val shouldLoadMore = remember(state.commentsNextPageToken) {
                    derivedStateOf {
                        state.commentsNextPageToken != null && listState.firstVisibleItemIndex == 0
                    }
                }
                // Keyed on the boolean, this effect sends LoadMoreComments when the value turns
                // true, not on every scroll frame.
                LaunchedEffect(shouldLoadMore.value) {
                    if (shouldLoadMore.value) {
                        onEvent(CommentsSheetEvent.LoadMoreComments)
                    }
                }
                LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f), state = listState) {
                    header()
                    items(items) { item ->
                        CommentListEntry(item, state, onEvent)
                    }
                }
            }
        }

        // Only disabled comments hide the input bar; it stays during the loading and empty
        // layouts.
        if (!state.commentsDisabled) {
            CommentInputBar(
                inputController = inputController,
                text = state.inputText,
                isSending = state.isSending,
                avatarUrl = state.avatarUrl,
                userName = state.userName,
                hint = state.inputHint,
                replyingTo = state.replyingTo,
                onTextChange = { onEvent(CommentsSheetEvent.InputChanged(it)) },
                onSend = { onEvent(CommentsSheetEvent.SendComment) },
                onCancelReply = { onEvent(CommentsSheetEvent.CancelReply) },
                onCancelEdit = { onEvent(CommentsSheetEvent.CancelEdit) }
            )
        }
    }

    // While a comment is selected, each option sends an event carrying that comment, and dismissal
    // sends DismissCommentOptions.
    state.selectedComment?.let { comment ->
        CommentOptionsSheet(
            comment,
            !state.isOwnComment,
            { onEvent(CommentsSheetEvent.ReplyToComment(comment)) },
            { onEvent(CommentsSheetEvent.EditComment(comment)) },
            { onEvent(CommentsSheetEvent.DeleteComment(comment)) },
            { onEvent(CommentsSheetEvent.ReportComment(comment)) },
            { onEvent(CommentsSheetEvent.DismissCommentOptions) }
        )
    }

    // Locale.ROOT keeps the upper-casing independent of the device language, so letters such as i
    // are not changed by locale-specific rules.
    if (state.commentPendingDelete != null) {
        ConfirmDialog(
            stringResource(R.string.delete_comment_title_text),
            { onEvent(CommentsSheetEvent.ConfirmDelete) },
            stringResource(R.string.delete_text).uppercase(Locale.ROOT),
            stringResource(R.string.cancel_button).uppercase(Locale.ROOT),
            { onEvent(CommentsSheetEvent.DismissDelete) },
            style = AlertDialogStyle.Destructive
        )
    }

    // The toast reports MessageShown through its callback.
    state.message?.let { message ->
        MessageToast(message) { onEvent(CommentsSheetEvent.MessageShown) }
    }
}

@Composable
fun ClickableTextRow(
    text: String,
    loading: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // While loading, the spinner replaces the text, and since only the Text is clickable, the
        // row takes no clicks until loading ends.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = MaterialTheme.colorScheme.primary,
                strokeWidth = 2.dp
            )
        } else {
            Text(
                text = text,
                modifier = Modifier
                    .clickable(onClick = onClick)
                    .padding(vertical = 4.dp),
                color = MaterialTheme.colorScheme.onTertiary,
                style = semiBold(appTypography().caption)
            )
        }
    }
}
