package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvodor.loyalfanscreator.R;

public final class TimelineCommentsLoadingViewHolder extends RecyclerView.ViewHolder {

    public final LoadingSkeleton loadingView;

    public TimelineCommentsLoadingViewHolder(LoadingBinding binding) {
        super(binding.rootView);
        binding.rootView.getContext();
        // 1 is LinearLayoutManager.VERTICAL, so the placeholder rows stack vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(linearLayoutManager);
        this.loadingView = LoadingViewFactory.create(recyclerView, R.layout.list_item_timeline_comments_loading_view, 5);
        // The shimmer sweeps once every 750 ms over placeholders with a corner radius of 10.
        this.loadingView.setShimmerEnabled(true);
        this.loadingView.setShimmerDuration(750L);
        this.loadingView.setCornerRadius(10.0f);
    }

}
