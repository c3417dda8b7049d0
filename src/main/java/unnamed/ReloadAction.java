/*
 * Loads pages of mass-message members for MassMessageMembersViewModel and feeds the replies back
 * into its view state. The kind field chooses the branch: a load branch builds an MmUsersBody from
 * the state's page, search term, filter and audience, calls the repository API, and subscribes
 * with a new ReloadAction whose kind handles the reply. A reply branch passes the response to a
 * ResponseReducer and turns paging off. Kind 3 and any other kind above 2 fall into the default
 * branch.
 */
package unnamed;

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel;
import com.valvodor.loyalfanscreator.massmessagelib.model.MmAudience;
import com.valvodor.loyalfanscreator.massmessagelib.model.MmUsersBody;
import com.valvodor.loyalfanscreator.massmessagemembers.ui.fragment.MassMessageMembersViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Kinds 0 and 2 load the first or the next page of members; kinds 1 and 3 apply the loaded response.

public final class ReloadAction implements Function1 {
    public final int kind;
    public final MassMessageMembersViewModel viewModel;

    public ReloadAction(MassMessageMembersViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0: {
                MassMessageMembersState state = (MassMessageMembersState) o;
                // Each getClass call here and below acts as a null check: a null value throws
                // NullPointerException.
                state.getClass();
                // The first page is requested only while no items are loaded; otherwise the action
                // just returns Unit.
                if (state.items.isEmpty()) {
                    // The view state is updated from the current state before the request goes
                    // out.
                    viewModel.observeViewState(new SwitchFunction(state, 6));
                    SwitchDelegate massMessageSource = viewModel.massMessageSource;
                    // The page number comes straight from the state, so a firstPage of 1 sends
                    // MmUsersBody(1).
                    int id = state.firstPage;
                    String searchTerm = state.searchTerm;
                    String filterId = state.filterId;
                    String audienceType = state.audienceType;
                    String audienceValue = state.audienceValue;
                    massMessageSource.getClass();
                    MmUsersBody body = new MmUsersBody(id);
                    // Optional filters are set only when present, so null fields stay out of the
                    // request body.
                    if (searchTerm != null) {
                        body.setSearchTerm(searchTerm);
                    }
                    if (filterId != null) {
                        body.setFilterId(filterId);
                    }
                    // An audience needs both type and value; if either is null, no audience is
                    // sent.
                    if (audienceType != null && audienceValue != null) {
                        body.setAudience(new MmAudience(audienceType, audienceValue));
                    }
                    // The source's target must be a MemberRepository, or the cast throws
                    // ClassCastException.
                    MemberRepository repo = (MemberRepository) massMessageSource.target;
                    repo.getClass();
                    // The fetch is observed on ObserveOnScheduler.scheduler, and its reply goes to
                    // a kind 1 action.
                    BaseViewModel.subscribeWithDefaults(
                            viewModel,
                            repo.api.fetchMembers(body).observeOn(ObserveOnScheduler.scheduler),
                            new ReloadAction(viewModel, 1),
                            null,
                            4);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                FollowersResponse response = (FollowersResponse) o;
                response.getClass();
                // First-page replies use reducer mode 1.
                viewModel.observeViewState(new ResponseReducer(response, viewModel, 1));
                // Paging is switched off after the reply's state update is queued.
                viewModel.pagingEnabled = false;
                return Unit.INSTANCE;
            }
            case 2: {
                MassMessageMembersState state = (MassMessageMembersState) o;
                state.getClass();
                Number pageNumber = state.nextPage;
                // A null nextPage means there is no further page, so nothing is requested.
                if (pageNumber != null) {
                    // For example, a nextPage of 3 builds MmUsersBody(3).
                    int page = pageNumber.intValue();
                    SwitchDelegate massMessageSource = viewModel.massMessageSource;
                    String searchTerm = state.searchTerm;
                    String filterId = state.filterId;
                    String audienceType = state.audienceType;
                    String audienceValue = state.audienceValue;
                    massMessageSource.getClass();
                    MmUsersBody body = new MmUsersBody(page);
                    if (searchTerm != null) {
                        body.setSearchTerm(searchTerm);
                    }
                    if (filterId != null) {
                        body.setFilterId(filterId);
                    }
                    if (audienceType != null && audienceValue != null) {
                        body.setAudience(new MmAudience(audienceType, audienceValue));
                    }
                    MemberRepository repo = (MemberRepository) massMessageSource.target;
                    repo.getClass();
                    // Replies to next-page requests go to a kind 3 action, which is handled by the
                    // default branch.
                    BaseViewModel.subscribeWithDefaults(
                            viewModel,
                            repo.api.fetchMembers(body).observeOn(ObserveOnScheduler.scheduler),
                            new ReloadAction(viewModel, 3),
                            null,
                            4);
                }
                return Unit.INSTANCE;
            }
            default: {
                FollowersResponse response = (FollowersResponse) o;
                response.getClass();
                // Next-page replies use reducer mode 0, unlike the mode 1 used for the first page.
                viewModel.observeViewState(new ResponseReducer(response, viewModel, 0));
                viewModel.pagingEnabled = false;
                return Unit.INSTANCE;
            }
        }
    }
}
