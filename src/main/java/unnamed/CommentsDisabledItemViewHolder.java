package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Post details' row for a post whose comments are turned off (PostDetailsAdapter type 7): its layout
 * says so, and nothing is bound to it.
 */
public final class CommentsDisabledItemViewHolder extends RecyclerView.ViewHolder {

    public CommentsDisabledItemViewHolder(ConstraintLayout root) {
        super(root);
    }

}
