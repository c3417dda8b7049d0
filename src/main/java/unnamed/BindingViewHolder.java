package unnamed;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class BindingViewHolder extends RecyclerViewHolder {
   public final EmptyStateBinding2 binding;
   public final ClientCallback presenter;

   public BindingViewHolder(EmptyStateBinding2 binding, ClientCallback presenter) {
      // The binding root must be a LinearLayoutCompat.
      super((LinearLayoutCompat) binding.root);
      // Throws NullPointerException on a null presenter before any field is set.
      presenter.getClass();
      this.binding = binding;
      this.presenter = presenter;
   }
}
