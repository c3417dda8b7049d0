package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The binding's root must be a ConstraintLayout; it becomes the item view.
 */
public final class ConstraintViewHolder3 extends RecyclerView.ViewHolder {
   public final CampaignBinding binding;

   public ConstraintViewHolder3(CampaignBinding binding) {
      super((ConstraintLayout)binding.root);
      this.binding = binding;
   }
}
