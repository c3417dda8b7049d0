package unnamed;

import com.valvodor.loyalfanscreator.timeline.ui.viewmodel.NewTimelineViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Applied to a TimelineViewState. It replaces the timeline list with a re-marked copy of items and
 * takes the next page token from filterState.
 */
public final class TimelineFilterUpdater implements Function1 {
    public final int mode;
    public final ArrayList items;
    public final NewTimelineResult filterState;
    public final NewTimelineViewModel viewModel;

    public TimelineFilterUpdater(ArrayList arrayList, NewTimelineResult newTimelineResult, NewTimelineViewModel newTimelineViewModel, int i) {
        this.mode = i;
        this.items = arrayList;
        this.filterState = newTimelineResult;
        this.viewModel = newTimelineViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Both branches do identical work. mode only selects which one runs.
        int i = this.mode;
        int i2 = 0;
        NewTimelineViewModel newTimelineViewModel = this.viewModel;
        NewTimelineResult newTimelineResult = this.filterState;
        ArrayList arrayList = this.items;
        TimelineViewState timelineViewState = (TimelineViewState) obj;
        switch (i) {
            case 0:
                timelineViewState.getClass();
                // Pre-sized from items. The new list keeps the same order and length as items, and
                // items itself is left unchanged.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                int size = arrayList.size();
                while (i2 < size) {
                    Object obj2 = arrayList.get(i2);
                    i2++;
                    CommentRow commentRow = (CommentRow) obj2;
                    // Only DisplayableTimelinePost rows are replaced by a copy. Every other row
                    // goes in as the same object.
                    if (commentRow instanceof DisplayableTimelinePost) {
                        DisplayableTimelinePost displayableTimelinePost = (DisplayableTimelinePost) commentRow;
                        // The copy gets true plus whether its postId is in currentPosts. Example:
                        // items [header, A, B] with currentPosts holding only A gives [header,
                        // A(true, true), B(true, false)].
                        commentRow = DisplayableTimelinePost.Companion.copyWithSelection(displayableTimelinePost, true, newTimelineViewModel.getCurrentPosts().contains(displayableTimelinePost.getId()));
                    }
                    arrayList2.add(commentRow);
                }
                // The list is replaced wholesale, so whatever timelineList held before is dropped.
                timelineViewState.setTimelineList(arrayList2);
                timelineViewState.setNextPageToken(newTimelineResult.getNextPageToken());
                break;
            default:
                timelineViewState.getClass();
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                int size2 = arrayList.size();
                while (i2 < size2) {
                    Object obj3 = arrayList.get(i2);
                    i2++;
                    CommentRow commentRow2 = (CommentRow) obj3;
                    if (commentRow2 instanceof DisplayableTimelinePost) {
                        DisplayableTimelinePost displayableTimelinePost2 = (DisplayableTimelinePost) commentRow2;
                        commentRow2 = DisplayableTimelinePost.Companion.copyWithSelection(displayableTimelinePost2, true, newTimelineViewModel.getCurrentPosts().contains(displayableTimelinePost2.getId()));
                    }
                    arrayList3.add(commentRow2);
                }
                timelineViewState.setTimelineList(arrayList3);
                timelineViewState.setNextPageToken(newTimelineResult.getNextPageToken());
                break;
        }
        return Unit.INSTANCE;
    }
}
