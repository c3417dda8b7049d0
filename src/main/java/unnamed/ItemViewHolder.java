/*
 * Wraps a release-form actions binding as a RecyclerView row whose item view is the binding root.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
   public final FragmentReleaseFormActionsBinding binding;

   public ItemViewHolder(FragmentReleaseFormActionsBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
