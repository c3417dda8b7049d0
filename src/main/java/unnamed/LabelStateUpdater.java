/*
 * Applies a NewTimelineResult to a TimelineViewState as a Kotlin Function1, mutating the state in
 * place and returning Unit. Mode 0 replaces the timeline with the result's rows, clears selection
 * on each DisplayableTimelinePost and leaves selection mode. Any other mode stores the rows as
 * they are, substitutes an empty-feed row when there are none, and clears the search input. Both
 * modes copy the next-page token and label data and stop loading.
 */
package unnamed;

import com.valvodor.loyalfanscreator.postlib.model.labels.PostCellLabelModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class LabelStateUpdater implements Function1 {
    /**
     * 0 selects the selection-resetting branch; every other value takes the else branch.
     */
    public final int mode;
    public final NewTimelineResult source;

    public LabelStateUpdater(NewTimelineResult request, int op) {
        this.mode = op;
        this.source = request;
    }

    @Override
    public final Object invoke(Object o) {
        TimelineViewState builder = (TimelineViewState) o;
        if (mode == 0) {
            NewTimelineResult data = source;
            List previousTimeline = new ArrayList<>();

            List newTimeline = data.getTimelines();
            PostCellLabelModel newTimelineLabel = data.getRequestedLabel();

            if (newTimeline.isEmpty()) {
                builder.setTimelineList(kotlin.collections.CollectionsKt.emptyList());
            } else {
                previousTimeline.addAll(data.getTimelines());

                // collectionSizeOrDefault returns the list's size here, so the ArrayList is sized
                // exactly for the copied rows.
                List updatedList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(previousTimeline, 10));
                for (Object item : previousTimeline) {
                    CommentRow post = (CommentRow) item;
                    // Example: rows [selected post, non-post row, selected post] become
                    // [unselected post, same row, unselected post], which matches
                    // setPostsSelectedCount(0) below.
                    CommentRow updatedPost = (post instanceof DisplayableTimelinePost)
                            ? DisplayableTimelinePost.Companion.copyWithSelection((DisplayableTimelinePost) post, false, false)
                            : post;
                    updatedList.add(updatedPost);
                }

                builder.setTimelineList(updatedList);
            }

            builder.setNextPageToken(data.getNextPageToken());
            builder.setLoading(false);
            // A missing requested label sets both name and count to null rather than keeping the
            // old values.
            builder.setPostLabelName(newTimelineLabel != null ? newTimelineLabel.getLabelName() : null);
            builder.setPostLabelCount(newTimelineLabel != null ? Integer.valueOf(newTimelineLabel.getPostCount()) : null);
            builder.setTimelineInSelectionMode(false);
            builder.setPostsSelectedCount(0);
        } else {
            NewTimelineResult result = source;
            List list = new ArrayList<>();

            List newTimeline = result.getTimelines();
            PostCellLabelModel newTimelineLabel = result.getRequestedLabel();

            // With no rows the list holds a single DisplayableTimelineEmptyFeed(false), whereas
            // mode 0 stores an empty list.
            if (newTimeline.isEmpty()) {
                list.add(new DisplayableTimelineEmptyFeed(false));
            } else {
                list.addAll(result.getTimelines());
            }

            builder.setTimelineList(list);
            builder.setNextPageToken(result.getNextPageToken());
            builder.setLoading(false);
            builder.setPostLabelName(newTimelineLabel != null ? newTimelineLabel.getLabelName() : null);
            builder.setPostLabelCount(newTimelineLabel != null ? Integer.valueOf(newTimelineLabel.getPostCount()) : null);
            builder.setSearchTimelineInput("");
        }
        return Unit.INSTANCE;
    }
}
