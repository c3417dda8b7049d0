/*
 * Gives each timeline row a span size of 1 or 3, from its adapter view type and the view model's
 * grid setting.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineViewModel;

public final class TimelineSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final RecyclerView recyclerView;
    public final TimelineFragment fragment;

    public TimelineSpanSizeLookup(RecyclerView recyclerView, TimelineFragment fragment) {
        this.recyclerView = recyclerView;
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        Integer type = null;
        // With no adapter, or a position outside 0 to itemCount - 1, type stays null, which always
        // gives 3.
        if (adapter != null && position >= 0 && position < adapter.getItemCount()) {
            type = adapter.getItemViewType(position);
        }
        TimelineViewModel timelineViewModel = fragment.getViewModel();
        TimelineMediaViewModeUiState mode = timelineViewModel.getViewState().getValue();
        // A null view state counts as list mode.
        boolean isGridMode = mode != null && mode.isGridViewEnabled();
        // In grid mode, image and video posts take one of the three spans
        if (isGridMode && (type != null && type == PostType.POST_IMAGES.ordinal() || type != null && type == PostType.POST_VIDEO.ordinal())) {
            return 1;
        }
        // Every other case spans 3, including any non-image, non-video type in grid mode and every
        // row in list mode.
        return 3;
    }
}
