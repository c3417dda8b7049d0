/*
 * Builds paged requests on the settings service: one for fans by search text and page, and one for
 * fan groups by search, sort, category and page. Each method returns an AccountSession that pairs
 * the Single request with a PageMapper holding the same search parameters.
 */
package unnamed;

import com.valvodor.loyalfanscreator.usersettingslib.model.body.GetAllFanGroupsBody;
import com.valvodor.loyalfanscreator.usersettingslib.model.body.GetAllFansBody;
import com.valvodor.loyalfanscreator.usersettingslib.response.GetAllFanGroupsResponse;
import com.valvodor.loyalfanscreator.usersettingslib.response.GetAllFansResponse;

import io.reactivex.rxjava3.core.Single;

import kotlin.jvm.internal.Intrinsics;

public final class FanRepository {

    public final SettingsApi api;

    // Every variant stores the same api.
    public FanRepository(SettingsApi api, int variant) {
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
    }

    public final AccountSession fetchFans(final PageSearchParam searchParam) {
        Intrinsics.checkNotNullParameter(searchParam, "searchParam");
        Single<GetAllFansResponse> request = api.service.getAllFans(new GetAllFansBody(searchParam.getSearch(), searchParam.getPage()));
        // The request and its mapper are built from the same searchParam, so the mapper sees the
        // page and search that produced the response.
        return new AccountSession(request, new PageMapper(searchParam, 9), 0);
    }

    public final AccountSession fetchFanGroups(final FanGroupPageMeta searchParam) {
        Intrinsics.checkNotNullParameter(searchParam, "searchParam");
        String search = searchParam.search;
        String sort = searchParam.sort;
        String category = searchParam.category;
        // An empty category is sent as null, like a missing one. A null category stays null, and
        // any non-empty value goes through unchanged.
        if (category != null && category.length() == 0) {
            category = null;
        }
        Single<GetAllFanGroupsResponse> request = api.service.getAllFanGroups(new GetAllFanGroupsBody(search, sort, category, Integer.valueOf(searchParam.page)));
        return new AccountSession(request, new PageMapper(searchParam, 8), 0);
    }
}
