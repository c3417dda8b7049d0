/*
 * Loads a paged, sortable list of subscription campaigns and lets one be stopped. restoreState
 * triggers the first load and starts watching campaign updates. resetAndLoad clears the list and
 * the page counter before loadCampaigns fetches a page with the current sort settings. Results go
 * to CampaignCallbacks instances told apart by an index, and stopping a campaign leads to a full
 * reload.
 */
package com.valvodor.loyalfanscreator.viewmodel.timeline

import android.content.SharedPreferences
import android.os.Bundle
import io.reactivex.rxjava3.core.Observable
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.model.view.fans.SubscriberDirectionFilter
import com.valvodor.loyalfanscreator.model.view.fans.SubscriberSortFilter
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePromo
import unnamed.ObservableValue
import unnamed.MultiHandler
import unnamed.ResourceUtils
import unnamed.PostTaskHandler
import unnamed.AppNavigator
import unnamed.ChartRepository
import unnamed.CampaignPageMeta2
import unnamed.CampaignCallbacks
import unnamed.CampaignStore
import unnamed.ReactionsHelper
import unnamed.LongSetBuilder
import com.valvodor.loyalfanscreator.model.body.timeline.StopSubscriptionCampaignBody

class TimelineShowCampaignsViewModel(
    val campaignRepository: ChartRepository,
    val subscriptionRepository: ChartRepository,
    val accountHolder: PostTaskHandler,
    val campaignFactory: LongSetBuilder,
    val preferences: ReactionsHelper,
    val schedulers: AppNavigator
) : BaseLFViewModel() {

    val mutableCampaigns: ObservableValue<List<DisplayablePromo>> = ObservableValue()
    val campaigns: ObservableValue<List<DisplayablePromo>> = mutableCampaigns

    /**
     * Starts at 1 and is set back to 1 by resetAndLoad. loadCampaigns reads this value but does
     * not advance it.
     */
    var pageNumber = 1
    @JvmField var loading = false

    var sortType = SubscriberSortFilter.BY_DATE
    var sortOrder = SubscriberDirectionFilter.ASCENDING

    override fun restoreState(bundle: Bundle?) {
        resetAndLoad()
        // The as cast throws ClassCastException if target is not a CampaignStore. The same updates
        // object is passed as both arguments to toFlow.
        val updates = (accountHolder.target as CampaignStore).updates
        collectFlow(ResourceUtils.toFlow(updates, updates), CampaignCallbacks(this, 0))
    }

    fun resetAndLoad() {
        // A separate fetch with a default query goes to callback 3, apart from the paged fetch
        // below. The page number and list are reset before loadCampaigns runs, so it requests page
        // 1 into an empty list.
        setLoading(true)
        val query = CampaignPageMeta2()
        subscribeWithValue(campaignRepository.fetchCampaigns(query), CampaignCallbacks(this, 3))
        pageNumber = 1
        mutableCampaigns.setValue(emptyList())
        loadCampaigns()
    }

    fun loadCampaigns() {
        val query = CampaignPageMeta2(sortOrder, pageNumber, sortType)
        // Zips the fetched page with the stored subscription price. The price is read once, at
        // call time, falls back to 0.0 when the key is missing, and is widened to Double.
        // MultiHandler 8 combines the pair; callback 1 then receives results and callback 2
        // receives errors.
        collectFlowWithError(
            Observable.zip(
                campaignRepository.fetchCampaigns(query).toObservable(),
                Observable.just((preferences.primary as SharedPreferences).getFloat(".subscriptionPrice.key", 0.0f).toDouble()),
                MultiHandler(this, 8)
            ),
            CampaignCallbacks(this, 1),
            CampaignCallbacks(this, 2)
        )
    }

    /** Stops the campaign [promoId] (the list's stop confirmation), then loads the list again. */
    fun stopCampaignPromo(promoId: String) {
        subscribeWithValue(campaignRepository.api.stopSubscriptionCampaign(StopSubscriptionCampaignBody(promoId))) {
            resetAndLoad()
        }
    }
}
