/*
 * Shows a paged list of video discount summaries. Each emission of the discount summary store's
 * flow, collected in reload, reruns loadMore, which fetches page 1 for the current query and
 * replaces the list. refresh appends the next page until nextPageIndex is -1. toSummaryItem turns
 * each returned model into a display item with its count text, per-fan discount rows and listeners
 * that open the edit screen. The edit screen calls discountSummaryStore.notifyChanged after it
 * saves or deletes.
 */
package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel
import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountItem
import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountSummaryItem
import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountSummaryModel
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.rx3.asObservable
import unnamed.AppNavigator
import unnamed.DiscountRepositoryImpl
import unnamed.DiscountSummaryStore
import unnamed.DiscountsSummaryState
import unnamed.FanRepository
import unnamed.LabelFormatter
import unnamed.SearchParams

class DiscountsSummaryViewModel(
    val appNavigator: AppNavigator,
    val labelFormatter: LabelFormatter,
    val discountRepository: DiscountRepositoryImpl,
    val audioStoreRepository: DiscountRepositoryImpl,
    val fanRepository: FanRepository,
    val discountSummaryStore: DiscountSummaryStore,
) : BaseListViewModel<DiscountsSummaryState>() {

    var disposable: Disposable? = null

    override fun createInitialState(): DiscountsSummaryState {
        return DiscountsSummaryState().apply {
            loading = true
            query = ""
            discounts = emptyList()
            // loadMore always fetches page 1. refresh starts from this index, and -1 means there
            // is no further page.
            nextPageIndex = 1
            searchInput = ""
        }
    }

    override fun onResume() {
        disposable?.dispose()
        disposable = null
    }

    override fun reload() {
        super.reload()
        val flow = discountSummaryStore.flow
        // The list is fetched from this flow's callback, not directly in reload; each emission
        // refetches page 1 and drops pages already appended.
        collectFlowWithCallbacks(flow.asObservable(), { loadMore() }, { })
    }

    override fun loadMore() {
        val state = viewState
        val request = SearchParams(state.query, 1)
        subscribeWithDefaults(audioStoreRepository.fetchDiscounts(request), { page ->
            observeViewState {
                loading = false
                discounts = page.discountsSummaryList.map { it.toSummaryItem() }
                nextPageIndex = page.nextPage
                // Only the first page sets totalText; pages added by refresh leave it unchanged.
                totalText = labelFormatter.getResultsCountText(page.total)
            }
        })
    }

    override fun refresh() {
        val state = viewState
        // Example: after loadMore sets nextPageIndex to 2, refresh asks for page 2 with the same
        // query, appends its items and stores page.nextPage. Once that value is -1, later calls
        // return here.
        if (state.nextPageIndex == -1) {
            return
        }
        val request = SearchParams(state.query, state.nextPageIndex)
        subscribeWithDefaults(audioStoreRepository.fetchDiscounts(request), { page ->
            observeViewState {
                discounts = discounts + page.discountsSummaryList.map { it.toSummaryItem() }
                nextPageIndex = page.nextPage
            }
        })
    }

    fun DiscountSummaryModel.toSummaryItem(): DiscountSummaryItem {
        val context = labelFormatter.context
        // The count text nests the plural for discounts.size inside discount_summary_count, so
        // three discounts give the quantity-3 plural with 3 filled in. The user image, name and
        // slug come from foreignInfo and are null when it or a nested part is null.
        return DiscountSummaryItem(
            id = post.id,
            discountVideoUrl = post.videoObject?.poster,
            discountVideoTitle = post.title,
            totalDiscountsText = context.getString(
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
                    userDisplayName = discount.foreignInfo?.name,
                    userSlug = discount.foreignInfo?.slug,
                    groupId = discount.groupId,
                    discountType = discount.discountType,
                    discountPercent = discount.discountPercent,
                    discountPercentText = labelFormatter.getDiscountText(discount.discountPercent),
                    startDate = LabelFormatter.formatDateTime(discount.startDate),
                    endDate = LabelFormatter.formatDateTime(discount.endDate),
                )
            },
            editDiscountClickListener = { appNavigator.openEditDiscountsSummary(this@toSummaryItem) },
            // A video's discounts are deleted on its edit screen, so delete opens that screen too.
            deleteDiscountClickListener = { appNavigator.openEditDiscountsSummary(this@toSummaryItem) },
        )
    }
}
