package unnamed;

import android.view.View;

public final class ItemViewHolder2 extends RecyclerViewHolder {
    public ItemViewHolder2(View view) {
        super(view);
    }
}
