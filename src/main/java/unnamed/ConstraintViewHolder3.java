/*
 * A RecyclerView view holder that keeps a campaign binding and uses its root as the item view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintViewHolder3 extends RecyclerView.ViewHolder {
   public final CampaignBinding binding;

   public ConstraintViewHolder3(CampaignBinding binding) {
      super(binding.root);
      this.binding = binding;
   }
}
