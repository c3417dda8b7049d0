/*
 * Passes the discount offer found in the UI state to the callback, paired with the fan's id, then
 * asks the view model to clear the offer; when no offer is present nothing happens.
 */
package unnamed

import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UserSubscriptionDiscountOfferViewModel

class DiscountOfferCollector(
    val state: BooleanState,
    val callback: (Any?) -> Unit,
    val subscriptionInfo: FanUiState,
    val viewModel: UserSubscriptionDiscountOfferViewModel
) {
    suspend fun collect() {
        val uiState = state.value as OfferSubscriptionDiscountUiState
        uiState.newSubscriptionDiscountOffer?.let {
            callback.invoke(
                OfferEvent(
                    subscriptionInfo.fanId,
                    it
                )
            )
            viewModel.handleAction(
                AnalyticsEvent.CLEAR_OFFER
            )
        }
    }
}
