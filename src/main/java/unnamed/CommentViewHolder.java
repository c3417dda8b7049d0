package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A reply row of a post's details (PostDetailsAdapter's type 8); item view is the binding's root, and the
 * binding is kept for binding cells.
 */
public final class CommentViewHolder extends RecyclerView.ViewHolder {

    public final ListItemCommentReplyBinding binding;


    public CommentViewHolder(ListItemCommentReplyBinding itemView) {
        super(itemView.rootView);
        this.binding = itemView;
    }

}
