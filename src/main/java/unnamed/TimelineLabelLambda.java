/*
 * Function1 whose kind, fixed at construction, selects one step of loading a label's timeline in
 * NewTimelineViewModel. Kinds 1, 3 and 4 read a TimelineViewState, request a page through
 * PostService.loadLabelTimeline and subscribe a callback on the mapped result. Every request uses
 * the constant 5 and the stored labelId. Kinds 0 and 2, and any other value, take the resulting
 * NewTimelineResult, push it into the view state and clear pagingEnabled. Kind 4 chains into kind
 * 5 by passing a new instance of this class as its callback.
 */
package unnamed;

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel;
import com.valvodor.loyalfanscreator.postlib.model.body.LoadTimelineForLabelBody;
import com.valvodor.loyalfanscreator.timeline.ui.viewmodel.NewTimelineViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimelineLabelLambda implements Function1 {
    public final int kind;
    public final NewTimelineViewModel viewModel;
    public final Integer labelId;

    public TimelineLabelLambda(NewTimelineViewModel viewModel, Integer labelId, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.labelId = labelId;
    }

    /**
     * Each branch calls getClass() on its argument first, so a null value fails with
     * NullPointerException before any state changes.
     */
    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Integer labelId = this.labelId;
        NewTimelineViewModel newTimelineViewModel = this.viewModel;
        switch (kind) {
            case 0:
                NewTimelineResult it = (NewTimelineResult) value;
                it.getClass();
                newTimelineViewModel.observeViewState(new LabelStateUpdater(it, 1));
                // Cleared once the result is applied; this is the counterpart of case 1, which
                // sets it to true before a next-page request.
                newTimelineViewModel.pagingEnabled = false;
                return Unit.INSTANCE;
            case 1:
                TimelineViewState state = (TimelineViewState) value;
                state.getClass();
                // Next-page loading happens only when a next-page token exists. Without a token
                // the call returns without touching paging or state.
                if (state.getNextPageToken() != null) {
                    newTimelineViewModel.pagingEnabled = true;
                    MultiRoleHelper mrh = newTimelineViewModel.getRepositories();
                    // A StateResetFunction(6) update is applied to the view state before the
                    // request is sent.
                    newTimelineViewModel.observeViewState(new StateResetFunction(6));
                    // There are four request shapes. Selection mode passes "exclude" as the last
                    // body field, and a non-empty search input is passed in place of null. Each
                    // shape has its own TimelineUpdateFunction mode: 0 for selection without
                    // search, 1 for selection with search, 2 for plain, 3 for plain with search.
                    if (state.isTimelineInSelectionMode()) {
                        if (state.getSearchTimelineInput().length() == 0) {
                            String nPT = state.getNextPageToken();
                            mrh.getClass();
                            // The flag read from the secondary repository is handed to
                            // CameraFlashController, which maps the loaded page before the
                            // callback sees it.
                            boolean enabled = ((AppPrefsCameraHelper) mrh.secondary).getReleaseForms();
                            BaseViewModel.subscribeWithDefaults(newTimelineViewModel, ((PostService) mrh.primary).loadLabelTimeline(new LoadTimelineForLabelBody(nPT, 5, labelId, null, "exclude")).map(new CameraFlashController(enabled, false)), new TimelineUpdateFunction(state, newTimelineViewModel, 0), null);
                        } else {
                            String nPT2 = state.getNextPageToken();
                            String search = state.getSearchTimelineInput();
                            mrh.getClass();
                            boolean enabled2 = ((AppPrefsCameraHelper) mrh.secondary).getReleaseForms();
                            BaseViewModel.subscribeWithDefaults(newTimelineViewModel, ((PostService) mrh.primary).loadLabelTimeline(new LoadTimelineForLabelBody(nPT2, 5, labelId, search, "exclude")).map(new CameraFlashController(enabled2, false)), new TimelineUpdateFunction(state, newTimelineViewModel, 1), null);
                        }
                    } else if (state.getSearchTimelineInput().length() == 0) {
                        String nPT3 = state.getNextPageToken();
                        mrh.getClass();
                        boolean enabled3 = ((AppPrefsCameraHelper) mrh.secondary).getReleaseForms();
                        BaseViewModel.subscribeWithDefaults(newTimelineViewModel, ((PostService) mrh.primary).loadLabelTimeline(new LoadTimelineForLabelBody(nPT3, 5, labelId, null, null)).map(new CameraFlashController(enabled3, false)), new TimelineUpdateFunction(state, newTimelineViewModel, 2), null);
                    } else {
                        String nPT4 = state.getNextPageToken();
                        String search2 = state.getSearchTimelineInput();
                        mrh.getClass();
                        boolean enabled4 = ((AppPrefsCameraHelper) mrh.secondary).getReleaseForms();
                        BaseViewModel.subscribeWithDefaults(newTimelineViewModel, ((PostService) mrh.primary).loadLabelTimeline(new LoadTimelineForLabelBody(nPT4, 5, labelId, search2, null)).map(new CameraFlashController(enabled4, false)), new TimelineUpdateFunction(state, newTimelineViewModel, 3), null);
                    }
                }
                // Every branch returns Unit, since the function is used only for its effects on
                // the view model.
                return Unit.INSTANCE;
            case 2:
                NewTimelineResult it2 = (NewTimelineResult) value;
                it2.getClass();
                // A result handler like kind 0, but the state update also receives the labelId and
                // the view model through ActionDispatcher3.
                newTimelineViewModel.observeViewState((Function1) new ActionDispatcher3(it2, labelId, newTimelineViewModel, 10));
                newTimelineViewModel.pagingEnabled = false;
                return Unit.INSTANCE;
            case 3:
                TimelineViewState state2 = (TimelineViewState) value;
                state2.getClass();
                // First-page load: the page token is null and no search input is sent. Selection
                // mode decides only whether "exclude" is sent and whether LabelActionCallback mode
                // 8 or 9 receives the result.
                if (state2.isTimelineInSelectionMode()) {
                    MultiRoleHelper mrh2 = newTimelineViewModel.getRepositories();
                    mrh2.getClass();
                    boolean enabled5 = ((AppPrefsCameraHelper) mrh2.secondary).getReleaseForms();
                    BaseViewModel.subscribeWithDefaults(newTimelineViewModel, ((PostService) mrh2.primary).loadLabelTimeline(new LoadTimelineForLabelBody(null, 5, labelId, null, "exclude")).map(new CameraFlashController(enabled5, false)), new LabelActionCallback(newTimelineViewModel, 8), null);
                } else {
                    MultiRoleHelper mrh3 = newTimelineViewModel.getRepositories();
                    mrh3.getClass();
                    boolean enabled6 = ((AppPrefsCameraHelper) mrh3.secondary).getReleaseForms();
                    BaseViewModel.subscribeWithDefaults(newTimelineViewModel, ((PostService) mrh3.primary).loadLabelTimeline(new LoadTimelineForLabelBody(null, 5, labelId, null, null)).map(new CameraFlashController(enabled6, false)), new LabelActionCallback(newTimelineViewModel, 9), null);
                }
                return Unit.INSTANCE;
            case 4:
                TimelineViewState state3 = (TimelineViewState) value;
                state3.getClass();
                // First-page load that follows the search input and ignores selection mode. With
                // empty input the result goes to a new instance of this class with kind 5;
                // otherwise it goes to LabelActionCallback mode 13.
                if (state3.getSearchTimelineInput().length() == 0) {
                    MultiRoleHelper mrh4 = newTimelineViewModel.getRepositories();
                    mrh4.getClass();
                    boolean enabled7 = ((AppPrefsCameraHelper) mrh4.secondary).getReleaseForms();
                    BaseViewModel.subscribeWithDefaults(newTimelineViewModel, ((PostService) mrh4.primary).loadLabelTimeline(new LoadTimelineForLabelBody(null, 5, labelId, null, null)).map(new CameraFlashController(enabled7, false)), new TimelineLabelLambda(newTimelineViewModel, labelId, 5), null);
                } else {
                    String search3 = state3.getSearchTimelineInput();
                    MultiRoleHelper mrh5 = newTimelineViewModel.getRepositories();
                    mrh5.getClass();
                    boolean enabled8 = ((AppPrefsCameraHelper) mrh5.secondary).getReleaseForms();
                    BaseViewModel.subscribeWithDefaults(newTimelineViewModel, ((PostService) mrh5.primary).loadLabelTimeline(new LoadTimelineForLabelBody(null, 5, labelId, search3, null)).map(new CameraFlashController(enabled8, false)), new LabelActionCallback(newTimelineViewModel, 13), null);
                }
                return Unit.INSTANCE;
            default:
                NewTimelineResult it3 = (NewTimelineResult) value;
                it3.getClass();
                // The default branch, which also serves kind 5, passes mode 0 to
                // LabelStateUpdater, where kind 0 passes 1.
                newTimelineViewModel.observeViewState(new LabelStateUpdater(it3, 0));
                newTimelineViewModel.pagingEnabled = false;
                return Unit.INSTANCE;
        }
    }
}
