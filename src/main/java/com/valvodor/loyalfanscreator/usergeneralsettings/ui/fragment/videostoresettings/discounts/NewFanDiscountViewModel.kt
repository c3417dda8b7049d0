/*
 * Backs the form for creating or editing one fan's discount. createInitialState reads the
 * saved-state arguments; when both a discount id and a user id are present, it prefills the fan,
 * percentage and dates, and otherwise it starts empty. The fan list is paged by refresh, which
 * appends each fetched page of fans, while loadMore does nothing. The percentage click listener
 * recomputes the confirm button through updateConfirmEnabled, which requires both a fan and a
 * percentage.
 */
package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts

import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvodor.loyalfanscreator.usersettingslib.response.Fan
import io.reactivex.rxjava3.disposables.Disposable
import java.time.LocalDateTime
import unnamed.AppNavigator
import unnamed.DiscountRepositoryImpl
import unnamed.FansResult
import unnamed.EventChannel
import unnamed.FanDiscountsRequestFactory
import unnamed.FanItem
import unnamed.FanRepository
import unnamed.NewFanDiscountViewState
import unnamed.PageSearchParam
import unnamed.PercentLabels

class NewFanDiscountViewModel(
        val appNavigator: AppNavigator,
        val percentLabels: PercentLabels,
        val fanRepository: FanRepository,
        val audioStoreRepository: DiscountRepositoryImpl,
        val fanDiscountsRequestFactory: FanDiscountsRequestFactory,
        val savedStateHandle: SavedStateHandle) : BaseListViewModel<NewFanDiscountViewState>() {

    var disposable: Disposable? = null

    val fansEvents: EventChannel<Any> = EventChannel()
    /**
     * This channel is exposed under a second name that refers to the same instance, and
     * discountsEvents below does the same.
     */
    val fansEventsView: EventChannel<Any> = fansEvents

    val discountsEvents: EventChannel<Any> = EventChannel()
    val discountsEventsView: EventChannel<Any> = discountsEvents

    var isInitialLoadDone: Boolean = true

    /** A fan and a percentage picked outside the form (the percentage list); the form observes them. */
    val selectedFan: MutableLiveData<FanItem> = MutableLiveData()
    val selectedDiscount: MutableLiveData<Int> = MutableLiveData()

    /** Which of the two dates the open date picker is for. */
    var isStartDatePicking: Boolean = true

    override fun createInitialState(): NewFanDiscountViewState {
        val discountId = savedStateHandle.get<String>("discountId.key")
        val userId = savedStateHandle.get<String>("userId.key")

        // Edit mode needs both ids; if either is missing, the other arguments are ignored and an
        // empty form is built.
        if (discountId != null && userId != null) {
            val customTitle = savedStateHandle.get<String>("customTitle.key")
            val discountPercent = savedStateHandle.get<Int>("discountPercent.key")
            val startDate = savedStateHandle.get<LocalDateTime>("startDate.key")
            val endDate = savedStateHandle.get<LocalDateTime>("endDate.key")
            // Name and slug fall back to empty strings; the image stays null when absent.
            val selectedFan = FanItem(
                    id = userId,
                    fanName = savedStateHandle.get<String>("userName.key").orEmpty(),
                    fanSlug = savedStateHandle.get<String>("userSlug.key").orEmpty(),
                    fanImageUrl = savedStateHandle.get<String>("userImage.key"))
            // Each date's clear button shows only when that date was passed in. In both modes the
            // percentage options are the PercentLabels values as strings.
            return NewFanDiscountViewState(
                    editableDiscountId = discountId,
                    customTitle = customTitle,
                    selectDiscountClickListener = { observeViewState { updateConfirmEnabled(this) } },
                    discountRangeOptions = PercentLabels.createPercentLabels().map { it.toString() },
                    selectedDiscount = discountPercent,
                    selectedFan = selectedFan,
                    startDate = startDate,
                    clearStartDateVisible = startDate != null,
                    endDate = endDate,
                    clearEndDateVisible = endDate != null,
            )
        }
        // A new discount starts with no fan, no dates and hidden clear buttons.
        return NewFanDiscountViewState(
                selectedFan = null,
                selectDiscountClickListener = { observeViewState { updateConfirmEnabled(this) } },
                discountRangeOptions = PercentLabels.createPercentLabels().map { it.toString() },
                clearStartDateVisible = false,
                clearEndDateVisible = false
        )
    }

    override fun onResume() {
        disposable?.dispose()
        disposable = null
    }

    /**
     * loadMore is empty, so fans are fetched and appended only by refresh.
     */
    override fun loadMore() {}

    override fun refresh() {
        val state = viewState
        if (state.fansNextPageIndex == -1) {
            return
        }

        // Example: fansNextPageIndex 2 with search "an" requests page 2 for that text. The fans
        // are appended and page.nextPage is stored, and -1 ends paging.
        val request = PageSearchParam(state.fansNextPageIndex, state.searchInput)
        subscribeWithDefaults(fanRepository.fetchFans(request), { result ->
            val page = result as FansResult
            // Each fan's uid becomes the item id. The image is the medium profile image, null when
            // the photo or its images are missing.
            val fanItems = page.fans.map { fan ->
                fan as Fan
                FanItem(
                        id = fan.uid,
                        fanName = fan.name,
                        fanSlug = fan.slug,
                        fanImageUrl = fan.profilePhoto?.images?.medium)
            }
            observeViewState {
                fansList = fansList + fanItems
                fansNextPageIndex = page.nextPage
            }
        })
    }

    companion object {
        // The discount can only be confirmed once both a fan and a percentage are chosen
        @JvmStatic
        fun updateConfirmEnabled(state: NewFanDiscountViewState) {
            // Example: a fan picked but no percentage yet gives false; picking a percentage
            // through the click listener then gives true.
            state.isConfirmButtonEnabled = state.selectedFan != null
                    && state.selectedDiscount != null
        }
    }
}
