package unnamed;

public final class ItemViewHolder extends RecyclerViewHolder {
   public final FragmentReleaseFormActionsBinding binding;

   public ItemViewHolder(FragmentReleaseFormActionsBinding binding) {
      // The binding root becomes the item view; the binding is kept for access to its views.
      super(binding.root);
      this.binding = binding;
   }
}
