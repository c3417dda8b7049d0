package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.valvodor.loyalfanscreator.R;

/**
 * A top-level comment row of a post's details (PostDetailsAdapter's type 3); the adapter binds it
 * through its binding. Its replies show as rows of their own.
 */
public final class CommentWithRepliesViewHolder extends RecyclerView.ViewHolder {
    /** Read by the adapter when it binds a row; the row keeps no flags of its own. */
    public static final int stableFlags = 0;

    public final ListItemTimelineCommentBinding binding;

    public CommentWithRepliesViewHolder(ListItemTimelineCommentBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }

    /** The small icon of a reaction type in the comment's reactions summary (the outline like for an unknown type). */
    public static int reactionIcon(String type) {
        Integer icon = ReactionIconResolver.resolveIcon(type);
        return icon != null ? icon : R.drawable.ic_like_outline_small;
    }
}
