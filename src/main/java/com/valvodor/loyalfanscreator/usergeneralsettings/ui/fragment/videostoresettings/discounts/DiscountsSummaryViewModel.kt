package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel
import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountItem
import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountSummaryItem
import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountSummaryModel
import unnamed.AppNavigator
import unnamed.AudioStoreRepository
import unnamed.DiscountRepositoryImpl
import unnamed.DiscountSummaryStore
import unnamed.DiscountsSummaryState
import unnamed.FanRepository
import unnamed.FlowUtils
import unnamed.LabelFormatter
import unnamed.ObserverHandle
import unnamed.SearchParams
import unnamed.SubscriptionUtils

class DiscountsSummaryViewModel(
    val appNavigator: AppNavigator,
    val labelFormatter: LabelFormatter,
    val discountRepository: DiscountRepositoryImpl,
    val audioStoreRepository: AudioStoreRepository,
    val fanRepository: FanRepository,
    val discountSummaryStore: DiscountSummaryStore,
) : BaseListViewModel<DiscountsSummaryState>() {

    var disposable: ObserverHandle? = null

    override fun createInitialState(): DiscountsSummaryState {
        return DiscountsSummaryState().apply {
            loading = true
            query = ""
            discounts = emptyList()
            nextPageIndex = 1
            searchInput = ""
        }
    }

    override fun onResume() {
        disposable?.let { SubscriptionUtils.dispose(it) }
        disposable = null
    }

    override fun reload() {
        super.reload()
        // Every emission of the summary store runs loadMore, so any store update rebuilds the list
        // from page 1.
        val flow = discountSummaryStore.flow
        collectFlowWithCallbacks(FlowUtils.asObservable(flow, flow), { loadMore() }, null)
    }

    /**
     * This always requests page 1 and replaces the list, rather than appending, then records the
     * server's next page index.
     */
    override fun loadMore() {
        val state = viewState
        val request = SearchParams(state.query, 1)
        subscribeWithDefaults(audioStoreRepository.fetchDiscounts(request), { page ->
            updateViewState {
                loading = false
                discounts = page.items.map { it.toSummaryItem() }
                nextPageIndex = page.nextPageIndex
            }
        })
    }

    /**
     * A next page index of -1 means there are no further pages, so no request is made. Otherwise
     * that page is appended; for example, after page 1 reports 2, this fetches page 2 and adds it
     * to the end.
     */
    override fun refresh() {
        val state = viewState
        if (state.nextPageIndex == -1) {
            return
        }
        val request = SearchParams(state.query, state.nextPageIndex)
        subscribeWithDefaults(audioStoreRepository.fetchDiscounts(request), { page ->
            updateViewState {
                discounts = discounts + page.items.map { it.toSummaryItem() }
                nextPageIndex = page.nextPageIndex
            }
        })
    }

    /**
     * The plural count is both the quantity selector and the format argument, so 3 discounts picks
     * the "many" form showing 3. A null foreignInfo leaves the user fields null. Both click
     * handlers capture this model.
     */
    fun DiscountSummaryModel.toSummaryItem(): DiscountSummaryItem {
        val context = labelFormatter.context
        return DiscountSummaryItem(
            postId = post.id,
            videoImageUrl = post.videoObject?.poster,
            videoName = post.title,
            summary = context.getString(
                R.string.discount_summary_count,
                context.resources.getQuantityString(
                    R.plurals.discounts_count,
                    discounts.size,
                    discounts.size,
                ),
            ),
            discounts = discounts.map { discount ->
                DiscountItem(
                    id = discount.id,
                    userId = discount.userId,
                    userImageUrl = discount.foreignInfo?.userProfilePhoto?.images?.medium,
                    userName = discount.foreignInfo?.name,
                    userSlug = discount.foreignInfo?.slug,
                    discountId = discount.groupId,
                    discountType = discount.discountType,
                    discountPercentage = discount.discountPercent,
                    discountText = labelFormatter.getDiscountText(discount.discountPercent),
                    startDate = LabelFormatter.formatDateTime(discount.startDate),
                    endDate = LabelFormatter.formatDateTime(discount.endDate),
                )
            },
            discountClick = { appNavigator.openEditDiscountsSummary(this@toSummaryItem) },
            discountPercentageClick = { appNavigator.openVideoDiscounts(this@toSummaryItem) },
        )
    }
}
