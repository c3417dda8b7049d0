/*
 * Lists the sales of a post, turning each PostSale from loadRevenue into a SaleItem row with a
 * formatted price. loadMore reloads page 1 and replaces the items; refresh asks for the page after
 * the stored one, appends it and advances the page. Both set hasMore from whether the returned
 * page had any sales. The object id for both requests comes from the saved PostModel, or from a
 * separately saved id when no post is saved.
 */
package com.valvodor.loyalfanscreator.postrevenue.ui

import androidx.lifecycle.SavedStateHandle
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.postlib.model.body.LoadRevenueBody
import com.valvodor.loyalfanscreator.postlib.model.revenue.PostSale
import java.util.UUID
import unnamed.AppNavigator
import unnamed.AudioStoreFetcher
import unnamed.ResourceProvider
import unnamed.SaleItem
import unnamed.SaleModel
import unnamed.SalesResult

class SalesViewModel(private val repository: AudioStoreFetcher,
                     private val savedState: SavedStateHandle,
                     private val resourceProvider: ResourceProvider,
                     val schedulers: AppNavigator
) : BaseListViewModel<SalesResult>() {

    override fun createInitialState() = SalesResult().apply {
        items = emptyList()
        isLoading = false
        hasMore = false
        initialized = true
        page = 1
    }

    override fun loadMore() {
        pagingEnabled = true
        val post = savedState.get<PostModel>("post.key")
        // The saved post's id takes precedence; the separately saved objectId is used only when no
        // post is saved.
        val objectId = post?.id ?: savedState.get<String>("objectId.key") ?: ""
        // Always asks for page 1 with a page size of 10, and starts the page count over. The list
        // reads pagingEnabled as "last page": it holds the next pages while a request runs and
        // after a page that comes back empty.
        subscribeWithDefaults(repository.apiService.service.loadRevenue(objectId, LoadRevenueBody(10, 1))
                .map { it.sales }
                .map { result -> result.map { sale -> sale.toSaleModel().toSaleItem() } },
                { sales -> pagingEnabled = sales.isEmpty(); setState { apply { items = sales; hasMore = sales.isNotEmpty(); page = 1 } } })
    }

    override fun refresh() {
        pagingEnabled = true
        val post = savedState.get<PostModel>("post.key")
        val objectId = post?.id ?: savedState.get<String>("objectId.key") ?: ""
        withViewState {
            // page is read when the request is built: with page 3 stored, this asks for page 4
            // with size 10, and on reply page becomes 4 even if that page is empty, while hasMore
            // turns false.
            subscribeWithDefaults(repository.apiService.service.loadRevenue(objectId, LoadRevenueBody(10, page + 1))
                    .map { response -> response.sales }
                    .map { result -> result.map { sale -> sale.toSaleModel().toSaleItem() } },
                    { sales -> pagingEnabled = sales.isEmpty(); setState { apply { items = items + sales; hasMore = sales.isNotEmpty(); page += 1 } } })
        }
    }

    private fun PostSale.toSaleModel() = SaleModel(price, saleType, user, highestContributor)

    /**
     * Each conversion gets a new random UUID as its row id. The price goes through the price_text
     * resource with String.format, so the resource's placeholder has to match the price's type or
     * formatting throws. Both highlight flags come from the SaleModel.
     */
    fun SaleModel.toSaleItem() = SaleItem(
            id = UUID.randomUUID().toString(),
            userName = user.name,
            userSlug = user.slug,
            userPhotoUrl = user.profilePhoto?.images?.small,
            saleType = saleType,
            price = String.format(resourceProvider.context.getString(R.string.price_text), price),
            isHighestTip = this.isHighestTip,
            isTopContributor = this.highestContributor
    )
}
