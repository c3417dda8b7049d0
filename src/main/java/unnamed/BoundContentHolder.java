/*
 * RecyclerView holder that registers the binding's root view with the superclass and keeps the
 * binding for later use.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class BoundContentHolder extends RecyclerView.ViewHolder {
   public final ContentBinding binding;

   public BoundContentHolder(ContentBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
