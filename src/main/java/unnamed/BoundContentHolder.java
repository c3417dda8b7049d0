package unnamed;

/**
 * Uses the binding's root as the holder's view and keeps the binding so callers can reach its
 * views.
 */
public final class BoundContentHolder extends RecyclerViewHolder {
   public final ContentBinding binding;

   public BoundContentHolder(ContentBinding binding) {
      super(binding.root);
      this.binding = binding;
   }
}
