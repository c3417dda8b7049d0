package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts

import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel
import java.time.LocalDateTime
import unnamed.AppNavigator
import unnamed.AudioStoreRepository
import unnamed.EventChannel
import unnamed.FanDiscountsRequestFactory
import unnamed.FanItem
import unnamed.FanRepository
import unnamed.NewFanDiscountViewState
import unnamed.ObserverHandle
import unnamed.PageSearchParam
import unnamed.PercentLabels
import unnamed.SavedStateArgs
import unnamed.SubscriptionUtils

class NewFanDiscountViewModel(
        val appNavigator: AppNavigator,
        val percentLabels: PercentLabels,
        val fanRepository: FanRepository,
        val audioStoreRepository: AudioStoreRepository,
        val fanDiscountsRequestFactory: FanDiscountsRequestFactory,
        val savedStateHandle: SavedStateArgs) : BaseListViewModel<NewFanDiscountViewState>() {

    var disposable: ObserverHandle? = null

    val fansEvents: EventChannel = EventChannel()
    /**
     * Both the fans channel here and the discounts channel below expose the same instance under a
     * second name.
     */
    val fansEventsView: EventChannel = fansEvents

    val discountsEvents: EventChannel = EventChannel()
    val discountsEventsView: EventChannel = discountsEvents

    var isInitialLoadDone: Boolean = true

    override fun createInitialState(): NewFanDiscountViewState {
        val discountId = savedStateHandle.get<String>("discountId.key")
        val userId = savedStateHandle.get<String>("userId.key")

        // The edit form is used only when both discountId and userId are present. If either is
        // missing, a blank new-discount state is returned and any other arguments are ignored.
        if (discountId != null && userId != null) {
            val customTitle = savedStateHandle.get<String>("customTitle.key")
            // Any missing argument stays null, and the start and end date flags follow whether a
            // date was actually passed.
            val discountPercent = savedStateHandle.get<Int>("discountPercent.key")
            val startDate = savedStateHandle.get<LocalDateTime>("startDate.key")
            val endDate = savedStateHandle.get<LocalDateTime>("endDate.key")
            // A missing name or slug becomes empty text, while a missing image stays null.
            val selectedFan = FanItem(
                    id = userId,
                    name = savedStateHandle.get<String>("userName.key").orEmpty(),
                    slug = savedStateHandle.get<String>("userSlug.key").orEmpty(),
                    image = savedStateHandle.get<String>("userImage.key"))
            // The confirm button is not computed here. It is recomputed by updateConfirmEnabled
            // only when onItemSelected fires.
            return NewFanDiscountViewState(
                    id = discountId,
                    customTitle = customTitle,
                    onItemSelected = { updateViewState { updateConfirmEnabled(this) } },
                    buttonLabelItems = percentLabels.createPercentLabels(),
                    selectedDiscount = discountPercent,
                    selectedFan = selectedFan,
                    startDate = startDate,
                    isStartDateSelected = startDate != null,
                    endDate = endDate,
                    isEndDateSelected = endDate != null,
            )
        }
        return NewFanDiscountViewState(
                selectedFan = null,
                onItemSelected = { updateViewState { updateConfirmEnabled(this) } },
                buttonLabelItems = percentLabels.createPercentLabels(),
                isStartDateSelected = false,
                isEndDateSelected = false
        )
    }

    override fun onResume() {
        disposable?.let { SubscriptionUtils.dispose(it) }
        disposable = null
    }

    /**
     * The fans list grows only through refresh.
     */
    override fun loadMore() {}

    override fun refresh() {
        val state = viewState
        // A fans next page index of -1 means there are no further pages to request.
        if (state.fansNextPageIndex == -1) {
            return
        }

        // The page index comes first, then the current search text.
        val request = PageSearchParam(state.fansNextPageIndex, state.searchInput)
        subscribeWithDefaults(fanRepository.getUserHandler(request), { page ->
            val fanItems = page.items.map { foreignObjectModel ->
                FanItem(
                        id = foreignObjectModel.userId,
                        name = foreignObjectModel.name.orEmpty(),
                        slug = foreignObjectModel.slug.orEmpty(),
                        image = foreignObjectModel.userProfilePhoto?.images?.medium)
            }
            // New fans are appended after the ones already loaded, and the next page index comes
            // from the response.
            updateViewState {
                fans = fans + fanItems
                fansNextPageIndex = page.nextPageIndex
            }
        })
    }

    companion object {
        // The discount can only be confirmed once both a fan and a percentage are chosen
        @JvmStatic
        fun updateConfirmEnabled(state: NewFanDiscountViewState) {
            state.isConfirmButtonEnabled = state.selectedFan != null
                    && state.selectedDiscount != null
        }
    }
}
