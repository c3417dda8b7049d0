package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel
import java.time.format.DateTimeFormatter
import unnamed.AppNavigator
import unnamed.AudioStoreRepository
import unnamed.EventChannel
import unnamed.FanDiscountItem
import unnamed.FanDiscountModel
import unnamed.FanDiscountsFilters
import unnamed.FanDiscountsRequestFactory
import unnamed.FanDiscountsSearchParams
import unnamed.FanDiscountsSource
import unnamed.FanDiscountsViewState
import unnamed.FlowUtils
import unnamed.ObserverHandle
import unnamed.SubscriptionUtils

class FanDiscountsViewModel(
    val appNavigator: AppNavigator,
    val fanDiscountsSource: FanDiscountsSource,
    val audioStoreRepository: AudioStoreRepository,
    val fanRepositoryAlt: AudioStoreRepository,
    val fanDiscountsRequestFactory: FanDiscountsRequestFactory,
) : BaseListViewModel<FanDiscountsViewState>() {

    var disposable: ObserverHandle? = null

    val filterEvents: EventChannel = EventChannel()
    /**
     * This is the same channel instance, not a copy, so both names see the same events.
     */
    val filterEventsView: EventChannel = filterEvents

    override fun createInitialState(): FanDiscountsViewState {
        return FanDiscountsViewState().apply {
            loading = true
            discounts = emptyList()
            resultsCount = ""
            searchInput = ""
            // The default order is by start_date, ascending.
            selectedFilters = FanDiscountsFilters("start_date", "asc")
            discountsNextPageIndex = 1
        }
    }

    override fun reload() {
        super.reload()

        // Every emission from the request factory's flow reloads from page 1 with the current
        // filters.
        val flow = fanDiscountsRequestFactory.flow
        collectFlowWithCallbacks(FlowUtils.asObservable(flow, flow), { loadMore() }, null)
    }

    override fun onResume() {
        disposable?.let { SubscriptionUtils.dispose(it) }
        disposable = null
    }

    /**
     * This always fetches page 1 with the current search and sort, and replaces the list instead
     * of appending to it.
     */
    override fun loadMore() {
        val state = viewState
        val filters = state.selectedFilters

        val request = FanDiscountsSearchParams(
            state.searchInput,
            filters.sortFilter,
            filters.directionFilter,
            1
        )

        subscribeWithDefaults(audioStoreRepository.fetchFanDiscounts(request), { page ->
            updateViewState {
                loading = false
                discounts = page.items.map { discount -> discount.toFanItem() }
                discountsNextPageIndex = page.nextPageIndex
            }
        })
    }

    override fun refresh() {
        val state = viewState
        // A next page index of -1 means the last page has been loaded, so no request is sent.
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
            updateViewState {
                // Appends the new page and keeps the earlier items, in server order.
                discounts = discounts + page.items.map { it.toFanItem() }
                discountsNextPageIndex = page.nextPageIndex
            }
        })
    }

    /**
     * Dates use the day, short month name, year and 24-hour time, with the month name taken from
     * the default locale. A null date, or a null inner value, gives null text. Both click handlers
     * capture this model.
     */
    fun FanDiscountModel.toFanItem(): FanDiscountItem {
        return FanDiscountItem(
            discountId = id,
            userId = userId,
            userImageUrl = userImageUrl,
            userName = displayName,
            userSlug = userSlug,
            discountPercentage = discountPercent,
            discountText = fanDiscountsSource.context.getString(
                R.string.discount_percentage_text,
                discountPercent
            ),
            startDate = startDate?.date?.let { DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm").format(it) },
            endDate = endDate?.date?.let { DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm").format(it) },
            discountPercentageClick = { appNavigator.openEditFanDiscount(this@toFanItem) },
            discountAgreeClick = { appNavigator.openDeleteFanDiscount(this@toFanItem) }
        )
    }


}
