/*
 * Applies one follower-list update, picked by the kind code, to a FollowersViewModel when invoked
 * as a Kotlin callback. Most kinds merge a FollowersResult into the list and re-sort by online
 * status, differing in whether the page token and loading flag change. The search kind stores
 * extra followers and republishes them through the load-more trigger. Every branch returns Unit.
 */
package unnamed;

import com.valvodor.loyalfanscreator.userlib.model.FollowersResult;
import com.valvodor.loyalfanscreator.viewmodel.fans.FollowersViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FollowersUpdateHandler implements Function1 {
    public final int kind;
    public final FollowersViewModel viewModel;

    public FollowersUpdateHandler(FollowersViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        String searchInput;
        boolean noSearch = false;
        switch (this.kind) {
            case 0:
                FollowersResult result = (FollowersResult) obj;
                this.viewModel.mergeFollowers(result.getFollowers());
                // A result served from the local database leaves the page token as it was; only
                // other results advance paging.
                if (!result.getDbLoaded()) {
                    this.viewModel.setPageToken(result.getNextPageToken());
                }
                this.viewModel.sortByOnlineStatus();
                // Loading is cleared unless the result came from the database and was empty; e.g.
                // a database load with zero followers leaves the flag unchanged.
                if (!result.getFollowers().isEmpty() || !result.getDbLoaded()) {
                    this.viewModel.setLoading(false);
                }
                return Unit.INSTANCE;
            case 1:
                // The argument is ignored here; a null token ends paging before the final sort.
                this.viewModel.setPageToken(null);
                this.viewModel.sortByOnlineStatus();
                this.viewModel.setLoading(false);
                return Unit.INSTANCE;
            case 2:
                FollowersResult result2 = (FollowersResult) obj;
                this.viewModel.mergeFollowers(result2.getFollowers());
                this.viewModel.sortByOnlineStatus();
                return Unit.INSTANCE;
            case 3:
                DisplayableFollowerSearch search = this.viewModel.getLoadMoreTrigger().getValue();
                if (search == null) {
                    searchInput = null;
                } else {
                    searchInput = search.getInput();
                }
                // A null trigger value, a null input and an empty string all count as no search,
                // and only then is the list re-sorted.
                if (searchInput == null || searchInput.length() == 0) {
                    noSearch = true;
                }
                if (noSearch) {
                    this.viewModel.sortByOnlineStatus();
                }
                return Unit.INSTANCE;
            case 4:
                FollowersResult result3 = (FollowersResult) obj;
                this.viewModel.mergeFollowers(result3.getFollowers());
                this.viewModel.setPageToken(result3.getNextPageToken());
                this.viewModel.sortByOnlineStatus();
                return Unit.INSTANCE;
            // Any kind outside 0 to 4 expects a SearchNextPage: its token becomes the search
            // query, and the merged extra followers are republished with the original input.
            default:
                SearchNextPage searchNextPage = (SearchNextPage) obj;
                this.viewModel.setSearchQuery(searchNextPage.nextPageToken);
                this.viewModel.mergeExtraFollowers(searchNextPage.result);
                this.viewModel.getLoadMoreTrigger().setValue(new DisplayableFollowerSearch(searchNextPage.searchInput, this.viewModel.getExtraFollowers()));
                return Unit.INSTANCE;
        }
    }
}
