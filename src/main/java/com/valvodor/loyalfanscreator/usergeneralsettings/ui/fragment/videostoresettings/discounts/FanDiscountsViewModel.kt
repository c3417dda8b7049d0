/*
 * Shows a paged list of per-fan discounts, filtered by a search input and a sort field and
 * direction. Each emission of the request factory's flow, collected in reload, reruns loadMore,
 * which fetches page 1 and replaces the list. refresh appends the following page and stops once
 * the next page index is -1. toFanItem turns each model into a row with percentage and date texts
 * and listeners that open the edit or delete screen for that discount.
 */
package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel
import io.reactivex.rxjava3.disposables.Disposable
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.rx3.asObservable
import unnamed.AppNavigator
import unnamed.DiscountRepositoryImpl
import unnamed.EventChannel
import unnamed.FanDiscountItem
import unnamed.FanDiscountModel
import unnamed.FanDiscountsFilters
import unnamed.FanDiscountsRequestFactory
import unnamed.FanDiscountsSearchParams
import unnamed.FanDiscountsSource
import unnamed.FanDiscountsViewState

class FanDiscountsViewModel(
    val appNavigator: AppNavigator,
    val fanDiscountsSource: FanDiscountsSource,
    val audioStoreRepository: DiscountRepositoryImpl,
    val fanRepositoryAlt: DiscountRepositoryImpl,
    val fanDiscountsRequestFactory: FanDiscountsRequestFactory,
) : BaseListViewModel<FanDiscountsViewState>() {

    var disposable: Disposable? = null

    val filterEvents: EventChannel<Any> = EventChannel()
    /**
     * This is the same channel under a second name; both refer to one instance.
     */
    val filterEventsView: EventChannel<Any> = filterEvents

    override fun createInitialState(): FanDiscountsViewState {
        return FanDiscountsViewState().apply {
            loading = true
            discounts = emptyList()
            resultsCount = ""
            searchInput = ""
            // By default rows are sorted by start_date, ascending; loadMore and refresh send both
            // values with every request.
            selectedFilters = FanDiscountsFilters("start_date", "asc")
            discountsNextPageIndex = 1
        }
    }

    override fun reload() {
        super.reload()

        val flow = fanDiscountsRequestFactory.flow
        collectFlowWithCallbacks(flow.asObservable(), { loadMore() }, { })
    }

    override fun onResume() {
        disposable?.dispose()
        disposable = null
    }

    override fun loadMore() {
        val state = viewState
        val filters = state.selectedFilters

        val request = FanDiscountsSearchParams(
            state.searchInput,
            filters.sortFilter,
            filters.directionFilter,
            1
        )

        // The list is replaced rather than appended to, so each flow emission drops already loaded
        // pages and starts again from page 1.
        subscribeWithDefaults(audioStoreRepository.fetchFanDiscounts(request), { page ->
            observeViewState {
                loading = false
                discounts = page.items.map { discount -> discount.toFanItem() }
                discountsNextPageIndex = page.nextPageIndex
            }
        })
    }

    override fun refresh() {
        val state = viewState
        // Example: with discountsNextPageIndex 3, refresh requests page 3 with the current search
        // and filters, appends the rows and stores page.nextPageIndex; a value of -1 ends paging.
        if (state.discountsNextPageIndex == -1) {
            return
        }

        val filters = state.selectedFilters
        val request = FanDiscountsSearchParams(
            state.searchInput,
            filters.sortFilter,
            filters.directionFilter,
            state.discountsNextPageIndex
        )

        subscribeWithDefaults(audioStoreRepository.fetchFanDiscounts(request), { page ->
            observeViewState {
                discounts = discounts + page.items.map { it.toFanItem() }
                discountsNextPageIndex = page.nextPageIndex
            }
        })
    }

    fun FanDiscountModel.toFanItem(): FanDiscountItem {
        // Dates show as a two-digit day, a short month name in the default locale, a four-digit
        // year and 24-hour time. A missing date or date part gives null text.
        return FanDiscountItem(
            id = id,
            userId = userId,
            userImageUrl = userImageUrl,
            displayName = displayName,
            userSlug = userSlug,
            discountPercent = discountPercent,
            discountPercentText = fanDiscountsSource.context.getString(
                R.string.discount_percentage_text,
                discountPercent
            ),
            startDate = startDate?.date?.let { DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm").format(it) },
            endDate = endDate?.date?.let { DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm").format(it) },
            editDiscountButtonClickListener = { appNavigator.openEditFanDiscount(this@toFanItem) },
            deleteDiscountButtonClickListener = { appNavigator.openDeleteFanDiscount(this@toFanItem) }
        )
    }


}
