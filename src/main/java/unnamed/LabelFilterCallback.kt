package unnamed

import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePost
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineViewModel

/**
 * Kind 6: the timeline filtered by one label (TimelineViewModel.filterByLabel). The label's page
 * replaces the post rows: the rows above the posts stay, the labels row marks [labelId] as the
 * selected chip, and the label's posts follow (the empty row when it has none).
 */
class LabelFilterCallback(
    @JvmField val viewModel: TimelineViewModel,
    @JvmField val labelId: Int,
    @JvmField val kind: Int
) : (TimeLineResult) -> Unit {

    override fun invoke(result: TimeLineResult) {
        viewModel.pendingPostId = result.nextPageToken
        val rows = ArrayList<DisplayablePost>()
        for (item in viewModel.getFeedItems()) {
            if (item.isTimeline() || item.isLoadMoreItem() || item.isEmptyStateItem() || item.isNoSearchResultFeedItem() ||
                item.isLoadingItem() || item.isLoadingGridItem()
            ) continue
            rows += if (item.isTimelineLabelsItem()) {
                item.copy(timelineLabelsListItems = item.timelineLabelsListItems.map { it.copy(selected = it.labelId == labelId) })
            } else {
                item
            }
        }
        if (result.timelines.isEmpty()) {
            rows += DisplayablePost.getEmptyFeedItem()
        } else {
            rows += result.timelines
            if (result.nextPageToken != null) rows += DisplayablePost.getLoadMoreItem()
        }
        viewModel.feedItemsLiveData.value = rows
        viewModel.setLoading(false)
    }
}
