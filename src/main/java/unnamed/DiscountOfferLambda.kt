/*
 * Pushes a fan's discount offer to the view model, or clears it when clearOffer is true; with no
 * discount info and no clear request, nothing is set.
 */
package unnamed

import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UserSubscriptionDiscountOfferViewModel

internal suspend fun discountOfferLambda(
	fanUiState: FanUiState,
	userSubscriptionDiscountViewModel: UserSubscriptionDiscountOfferViewModel,
	clearOffer: Boolean
) {
	if (!clearOffer) {
		fanUiState.subscriptionDiscountInfo?.let { subscriptionDiscountInfo ->
			userSubscriptionDiscountViewModel.setOffer(
				fanUiState.fanId,
				subscriptionDiscountInfo
			)
		}
	} else {
		userSubscriptionDiscountViewModel.setOffer(fanUiState.fanId, null)
	}
}
