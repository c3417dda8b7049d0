/*
 * State update function for NewTimelineViewModel. Given a TimelineViewState, it rebuilds the
 * timeline list from the captured rows and stores the next page token from the captured result.
 * Post rows are replaced by copies made with copyWithSelection, passing true and whether the view
 * model's current posts contain the post's id; other rows pass through unchanged. Both mode
 * branches run the same steps.
 */
package unnamed;

import com.valvodor.loyalfanscreator.timeline.ui.viewmodel.NewTimelineViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class TimelineFilterUpdater implements Function1 {
    public final int mode;
    public final ArrayList items;
    public final NewTimelineResult filterState;
    public final NewTimelineViewModel viewModel;

    public TimelineFilterUpdater(ArrayList items, NewTimelineResult result, NewTimelineViewModel viewModel, int mode) {
        this.mode = mode;
        this.items = items;
        this.filterState = result;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        int mode = this.mode;
        int index = 0;
        NewTimelineViewModel viewModel = this.viewModel;
        NewTimelineResult result = this.filterState;
        ArrayList items = this.items;
        // The cast and the getClass null check below mean a null or non-TimelineViewState input
        // throws before the state is touched.
        TimelineViewState state = (TimelineViewState) input;
        switch (mode) {
            case 0:
                state.getClass();
                // items is a collection, so its size becomes the new list's initial capacity and
                // the default of 10 does not apply.
                ArrayList updatedRows = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                int size = items.size();
                while (index < size) {
                    Object element = items.get(index);
                    index++;
                    CommentRow row = (CommentRow) element;
                    if (row instanceof DisplayableTimelinePost) {
                        DisplayableTimelinePost post = (DisplayableTimelinePost) row;
                        // Example: with rows [post id 5, a non-post row, post id 7] and current
                        // posts {7}, the result holds a copy of post 5 with false, the other row
                        // unchanged, and a copy of post 7 with true.
                        row = DisplayableTimelinePost.Companion.copyWithSelection(post, true, viewModel.getCurrentPosts().contains(post.getId()));
                    }
                    updatedRows.add(row);
                }
                state.setTimelineList(updatedRows);
                state.setNextPageToken(result.getNextPageToken());
                break;
            default:
                state.getClass();
                ArrayList copiedRows = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                int rowCount = items.size();
                while (index < rowCount) {
                    Object element = items.get(index);
                    index++;
                    CommentRow row = (CommentRow) element;
                    if (row instanceof DisplayableTimelinePost) {
                        DisplayableTimelinePost post = (DisplayableTimelinePost) row;
                        row = DisplayableTimelinePost.Companion.copyWithSelection(post, true, viewModel.getCurrentPosts().contains(post.getId()));
                    }
                    copiedRows.add(row);
                }
                state.setTimelineList(copiedRows);
                state.setNextPageToken(result.getNextPageToken());
                break;
        }
        return Unit.INSTANCE;
    }
}
