/*
 * RecyclerView view holder whose item view is the binding's root, cast to LinearLayoutCompat, and
 * which keeps the binding and presenter for later binding.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
   public final EmptyStateBinding2 binding;
   public final ClientCallback presenter;

   public BindingViewHolder(EmptyStateBinding2 binding, ClientCallback presenter) {
      super((LinearLayoutCompat) binding.getRoot());
      // getClass() throws on a null presenter before either field is set.
      presenter.getClass();
      this.binding = binding;
      this.presenter = presenter;
   }
}
