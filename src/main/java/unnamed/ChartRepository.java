/*
 * Builds request bodies from screen request objects and sends them through the api field. Each
 * fetch method wraps the resulting RxJava Single in an AccountSession together with an adapter
 * object built from the same request, so the response is read later with the request's context.
 * search instead maps its Single straight into a SearchNextPage, and computePercent is a static
 * helper for chart values.
 */
package unnamed;

import com.valvodor.loyalfanscreator.data.model.response.GetUserChartTransactionsResponse;
import com.valvodor.loyalfanscreator.model.body.FollowersNoPageTokenPageBody;
import com.valvodor.loyalfanscreator.model.body.fans.GetUserChartTransactionsBody;
import com.valvodor.loyalfanscreator.model.body.timeline.GetAllCampaignsBody;
import com.valvodor.loyalfanscreator.model.body.timeline.GetPollVotersBody;

public final class ChartRepository {
    public final LoyalFansApi api;

    public ChartRepository(LoyalFansApi loyalFansApi) {
        this.api = loyalFansApi;
    }

    /**
     * Returns 0 whenever value is 0, without looking at total. Otherwise the ratio is scaled to a
     * percent and truncated toward zero by the int cast, so value 1 and total 3 give 33.333 and
     * then 33.
     */
    public static final int computePercent(ChartRepository chartRepository, double value, double total) {
        // Throws NullPointerException when no repository is passed; this is the only use of that
        // argument.
        chartRepository.getClass();
        return value == 0.0d ? 0 : (int) ((value / total) * 100.0d);
    }

    public AccountSession fetchFollowers(FollowersRequest request) {
        // The user id goes in the second body slot with null in the first, the reverse of search,
        // which puts the typed text first.
        FollowersNoPageTokenPageBody body = new FollowersNoPageTokenPageBody(null, request.getUserId(), 40);
        return new AccountSession(this.api.listPmUsers(body), new MultiRoleDelegate(request, 27), 0);
    }

    /**
     * The followers screen's search: the first page of the creator's followers whose names match
     * what was typed, with the next page's token (null on the last page).
     */
    public io.reactivex.rxjava3.core.Single<SearchNextPage> search(SearchQuery query) {
        FollowersNoPageTokenPageBody body = new FollowersNoPageTokenPageBody(query.input, null, 40);
        // A null list in the response becomes an empty list, so SearchNextPage gets no null list
        // from this map.
        return this.api.listPmUsers(body).map(response -> new SearchNextPage(response.getNextPageToken(),
                response.getList() != null ? response.getList() : java.util.Collections.emptyList(), query.input));
    }

    public AccountSession fetchCampaigns(CampaignPageMeta2 request) {
        GetAllCampaignsBody body = new GetAllCampaignsBody(request.campaignType.getValue(), request.page, request.sortOrder.getValue());
        return new AccountSession(this.api.getAllCampaigns(body), new SwitchingAdapter(request, 7), 0);
    }

    public AccountSession fetchPollVoters(PostOptionParam request) {
        GetPollVotersBody body = new GetPollVotersBody(request.getOptionId(), request.getPostId(), request.getPage(), 15);
        return new AccountSession(this.api.getPollVoters(body), new SwitchingAdapter(request, 15), 0);
    }

    public AccountSession fetchChartTransactions(DateRangeParams request) {
        GetUserChartTransactionsBody body = new GetUserChartTransactionsBody(request.getDateFrom(), request.getDateTo(), request.getTimezone(), request.getMemberUid());

        io.reactivex.rxjava3.core.Single<GetUserChartTransactionsResponse> response = this.api.getUserChartTransactions(body);

        return new AccountSession(response, new TypedHolder(21, request, this), 0);
    }
}
