/*
 * Renders one row of the comments list, choosing the UI from the runtime type of items[index].
 * Comments become flat or indented comment cards, paging rows become clickable text with a loading
 * flag, and loading keys become skeletons. Every interaction goes back through onAction with the
 * row's item, and state decides whether the reply action row shows.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.R

internal class CommentsListItemLambda(
  private val items: List<LoadingKeyBase>,
  private val onAction: (LoadingKeyBase) -> Unit,
  private val state: CommentsSheetUiState
) {
  @Composable
  operator fun invoke(scope: ColumnScope, index: Int) {
    val item = items[index]
    // A 48 dp start indent shared by replies, both reply-paging rows and the skeleton, so they
    // line up under their parent comment; top-level comments and the newer-comments row stay
    // flush.
    val levelPadding = Modifier.padding(start = 48.dp)

    when (item) {
      is CommentReplyKey -> {
        Box {
          // All seven callbacks hand the same item to onAction, so the argument alone does not
          // tell the handler which of them fired.
          CommentComposables.renderComment(
            modifier = if (item.isReply) levelPadding else Modifier,
            comment = item.comment,
            isReply = item.isReply,
            onReply = { onAction(item) },
            onLike = { onAction(item) },
            onEdit = { onAction(item) },
            onHighlight = { onAction(item) },
            onDelete = { onAction(item) },
            onResourceClick = { onAction(item) },
            onMediaClick = { onAction(item) },
          )

          // Shown under the comment that is currently being edited
          if (state.editingCommentId == item.comment.commentId) {
            ReplyActionRow(onClick = { onAction(item) }, onDismiss = { onAction(item) })
          }
        }
      }

      is LoadMoreRepliesItem -> ClickableTextRow(
        modifier = levelPadding,
        text = stringResource(R.string.show_more_replies),
        onClick = { onAction(item) },
        isLoading = item.isLoading
      )

      is LoadPrevReplies -> ClickableTextRow(
        modifier = levelPadding,
        text = stringResource(R.string.show_newer_replies),
        onClick = { onAction(item) },
        isLoading = item.isLoading
      )

      is LoadNewerComments -> ClickableTextRow(
          text = stringResource(R.string.show_newer_comments),
          onClick = { onAction(item) },
          isLoading = item.isLoading,
      )

      is LoadingKey -> CommentsSkeleton(modifier = levelPadding)
    }
  }
}
