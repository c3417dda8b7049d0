/*
 * View holder that fills its RecyclerView with itemCount placeholder rows from a loading layout
 * and configures their shimmer effect once, in the constructor.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvodor.loyalfanscreator.R;

public final class ShimmerViewHolder extends RecyclerView.ViewHolder {
    public final ViewModelProviderImpl shimmer;

    public ShimmerViewHolder(LoadingBinding binding, int itemCount) {
        super(binding.root);

        LinearLayoutManager layoutManager = new LinearLayoutManager(binding.root.getContext());
        RecyclerView recyclerView = binding.recyclerView;
        // The list gets a LinearLayoutManager from the root's context before the placeholder
        // controller is created on it.
        recyclerView.setLayoutManager(layoutManager);
        ViewModelProviderImpl viewModelProviderImpl = LoadingViewFactory.create(recyclerView, R.layout.list_item_timeline_loading_view, itemCount);
        viewModelProviderImpl.setBackgroundColor(ContextCompat.getColor(recyclerView.getContext(), R.color.app_background_secondary));
        viewModelProviderImpl.setHighlightColor(ContextCompat.getColor(recyclerView.getContext(), R.color.app_shimmer_color));
        viewModelProviderImpl.setShimmerEnabled(true);
        // Animation duration 750 ms and corner radius 10, alongside background and highlight
        // colors read from resources.
        viewModelProviderImpl.setDurationMillis(750L);
        viewModelProviderImpl.setCornerRadius(10.0f);
        this.shimmer = viewModelProviderImpl;
    }
}
