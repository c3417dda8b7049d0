package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.LinearLayout;

/**
 * Item view is the binding's root LinearLayout; the binding is kept for binding cells.
 */
public final class CommentViewHolder extends RecyclerView.ViewHolder {

    public final CommentItemBinding binding;


    public CommentViewHolder(CommentItemBinding itemView) {
        super((LinearLayout) itemView.rootLayout);
        this.binding = itemView;
    }

}
