package unnamed;

import com.valvodor.loyalfanscreator.postlib.model.labels.PostCellLabelModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class LabelStateUpdater implements Function1 {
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

            List newTimeline = data.timelines;
            PostCellLabelModel newTimelineLabel = data.requestedLabel;

            if (newTimeline.isEmpty()) {
                builder.timelineList = kotlin.collections.CollectionsKt.emptyList();
            } else {
                previousTimeline.addAll(data.timelines);

                List updatedList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(previousTimeline, 10));
                for (Object item : previousTimeline) {
                    CommentRow post = (CommentRow) item;
                    CommentRow updatedPost = (post instanceof DisplayableTimelinePost)
                            ? DisplayableTimelinePost.copyWithSelection((DisplayableTimelinePost) post, false, false)
                            : post;
                    updatedList.add(updatedPost);
                }

                builder.timelineList = updatedList;
            }

            builder.nextPageToken = data.nextPageToken;
            builder.loading = false;
            builder.postLabelName = newTimelineLabel != null ? newTimelineLabel.getLabelName() : null;
            builder.postLabelCount = newTimelineLabel != null ? Integer.valueOf(newTimelineLabel.getPostCount()) : null;
            builder.timelineInSelectionMode = false;
            builder.postsSelectedCount = 0;
        } else {
            NewTimelineResult result = source;
            List list = new ArrayList<>();

            List newTimeline = result.timelines;
            PostCellLabelModel newTimelineLabel = result.requestedLabel;

            if (newTimeline.isEmpty()) {
                list.add(new EmptyTimelineFeed(false));
            } else {
                list.addAll(result.timelines);
            }

            builder.timelineList = list;
            builder.nextPageToken = result.nextPageToken;
            builder.loading = false;
            builder.postLabelName = newTimelineLabel != null ? newTimelineLabel.getLabelName() : null;
            builder.postLabelCount = newTimelineLabel != null ? Integer.valueOf(newTimelineLabel.getPostCount()) : null;
            builder.searchTimelineInput = "";
        }
        return Unit.INSTANCE;
    }
}
