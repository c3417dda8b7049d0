/*
 * Callback that turns a NewTimelineResult into a new timeline list for the view model. Each kind
 * copies the rows of the captured state, skips TimelineLoadingFeed placeholders, appends the
 * result's timelines, hands the list to observeViewState inside an updater chosen by kind, and
 * then clears pagingEnabled. For example, rows [A, B, loading] with result timelines [C, D] give
 * [A, B, C, D].
 */
package unnamed;

import com.valvodor.loyalfanscreator.timeline.ui.viewmodel.NewTimelineViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimelineUpdateFunction implements Function1 {
    public final int kind;
    /**
     * State captured when the callback was built; rows are read from this snapshot, not from any
     * later state.
     */
    public final TimelineViewState source;
    public final NewTimelineViewModel timelineViewModel;

    public TimelineUpdateFunction(TimelineViewState state, NewTimelineViewModel hello, int l) {
        this.kind = l;
        this.source = state;
        this.timelineViewModel = hello;
    }

    @Override
    public final Object invoke(Object object) {
        // Kinds 0 and 1 share TimelineFilterUpdater, passing the kind on; kind 2 uses
        // CaseDispatchFunction with tag 18; any other kind uses ActionDispatcher3, which also
        // receives the source state.
        switch (this.kind) {
        case 0: {
            NewTimelineResult result = (NewTimelineResult) object;
            // Fails fast with NullPointerException on a null result before any list is built.
            result.getClass();
            ArrayList list = new ArrayList();
            Iterable timelineList = this.source.getTimelineList();
            // A null row list counts as empty, so the new list then holds only the result's
            // timelines.
            if (timelineList != null) {
                for (Object item : timelineList) {
                    // Every row must be a CommentRow, or the cast throws ClassCastException.
                    CommentRow timeline = (CommentRow) item;
                    if (timeline instanceof TimelineLoadingFeed) continue;
                    list.add(item);
                }
            }
            // Old rows come first, so the result's timelines are appended after them.
            list.addAll(result.getTimelines());
            this.timelineViewModel.observeViewState(new TimelineFilterUpdater(list, result, this.timelineViewModel, 0));
            // Paging is switched off only after the state update has been handed over.
            this.timelineViewModel.pagingEnabled = false;
            return Unit.INSTANCE;
        }

        case 1: {
            NewTimelineResult result = (NewTimelineResult) object;
            result.getClass();
            ArrayList list = new ArrayList();
            Iterable timelineList = this.source.getTimelineList();
            if (timelineList != null) {
                for (Object item : timelineList) {
                    CommentRow timeline = (CommentRow) item;
                    if (timeline instanceof TimelineLoadingFeed) continue;
                    list.add(item);
                }
            }
            list.addAll(result.getTimelines());
            this.timelineViewModel.observeViewState(new TimelineFilterUpdater(list, result, this.timelineViewModel, 1));
            this.timelineViewModel.pagingEnabled = false;
            return Unit.INSTANCE;
        }

        case 2: {
            NewTimelineResult result = (NewTimelineResult) object;
            result.getClass();
            ArrayList list = new ArrayList();
            Iterable timelineList = this.source.getTimelineList();
            if (timelineList != null) {
                for (Object item : timelineList) {
                    CommentRow timeline = (CommentRow) item;
                    if (timeline instanceof TimelineLoadingFeed) continue;
                    list.add(item);
                }
            }
            list.addAll(result.getTimelines());
            this.timelineViewModel.observeViewState(new CaseDispatchFunction(18, list, result));
            this.timelineViewModel.pagingEnabled = false;
            return Unit.INSTANCE;
        }

        default: {
            NewTimelineResult result = (NewTimelineResult) object;
            result.getClass();
            ArrayList list = new ArrayList();
            Iterable timelineList = this.source.getTimelineList();
            if (timelineList != null) {
                for (Object item : timelineList) {
                    CommentRow timeline = (CommentRow) item;
                    if (timeline instanceof TimelineLoadingFeed) continue;
                    list.add(item);
                }
            }
            list.addAll(result.getTimelines());
            this.timelineViewModel.observeViewState((Function1) new ActionDispatcher3(list, result, this.source, 9));
            this.timelineViewModel.pagingEnabled = false;
            return Unit.INSTANCE;
        }
        }
    }
}
