/*
 * Recycler view holder that keeps a player binding and uses its root, cast to ConstraintLayout, as
 * the item view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintViewHolder2 extends RecyclerView.ViewHolder {
    public final AudioPlayerBinding binding;

    public ConstraintViewHolder2(AudioPlayerBinding binding) {
        super((ConstraintLayout) binding.getRoot());
        this.binding = binding;
    }
}
