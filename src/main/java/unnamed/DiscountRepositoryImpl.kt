package unnamed

import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountsSummaryResult
import com.valvodor.loyalfanscreator.usersettingslib.model.body.GetDiscountsSummaryBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.GetFanDiscountsBody
import io.reactivex.rxjava3.core.Single

/**
 * The video store discounts of the settings screens, over the settings endpoints: the per-video
 * summaries and the per-fan discounts, a page at a time (TaskDispatcher ids 14 and 15 map the pages).
 */
class DiscountRepositoryImpl(val api: SettingsApi) {

    @Suppress("UNCHECKED_CAST")
    fun fetchDiscounts(request: SearchParams): Single<DiscountsSummaryResult> =
        api.service.listVideoDiscountsSummary(GetDiscountsSummaryBody(request.search, request.page))
            .flatMap { TaskDispatcher(request, 14).apply(it) as Single<DiscountsSummaryResult> }

    @Suppress("UNCHECKED_CAST")
    fun fetchFanDiscounts(request: FanDiscountsSearchParams): Single<FanDiscountsPage> =
        api.service.getFanDiscounts(
            GetFanDiscountsBody(request.search, request.sort, request.direction, request.page)
        ).flatMap { TaskDispatcher(request, 15).apply(it) as Single<FanDiscountsPage> }
}
