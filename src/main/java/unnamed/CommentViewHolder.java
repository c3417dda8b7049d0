package unnamed;

import android.widget.LinearLayout;

/**
 * Item view is the binding's root LinearLayout; the binding is kept for binding cells.
 */
public final class CommentViewHolder extends RecyclerViewHolder {

    public final CommentItemBinding binding;


    public CommentViewHolder(CommentItemBinding itemView) {
        super((LinearLayout) itemView.rootLayout);
        this.binding = itemView;
    }

}
