/*
 * View holder that shows a shimmering skeleton placeholder for timeline comments while they load,
 * laid over the binding's RecyclerView.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.faltenreich.skeletonlayout.Skeleton;
import com.faltenreich.skeletonlayout.SkeletonLayoutUtils;

import com.valvodor.loyalfanscreator.R;

public final class TimelineCommentsLoadingViewHolder extends RecyclerView.ViewHolder {

    public final Skeleton loadingView;

    public TimelineCommentsLoadingViewHolder(LoadingBinding binding) {
        super(binding.rootView);
        binding.rootView.getContext();
        // Orientation 1 is vertical, and the layout is not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(binding.rootView.getContext(), 1, false);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(linearLayoutManager);
        // Fills the list with 5 copies of the loading item layout. The shimmer sweeps every 750 ms
        // over masks with corner radius 10.
        this.loadingView = SkeletonLayoutUtils.applySkeleton(recyclerView, R.layout.list_item_timeline_comments_loading_view, 5);
        this.loadingView.setShowShimmer(true);
        this.loadingView.setShimmerDurationInMillis(750L);
        this.loadingView.setMaskCornerRadius(10.0f);
    }

}
