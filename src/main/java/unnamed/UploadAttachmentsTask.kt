package unnamed

import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UserSubscriptionDiscountOfferViewModel
import com.valvodor.loyalfanscreator.userlib.model.body.v2.CreateSubscriptionOfferBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await

/**
 * Background work of the discount offer dialog. Kind 3 sends the offer to the fan [userId]: the
 * created discount is put in the state for the screen to hand on; a failure only stops the loading.
 */
class UploadAttachmentsTask(
    private val viewModel: UserSubscriptionDiscountOfferViewModel,
    private val userId: String,
    private val continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val offer = viewModel.uiState.value
        try {
            val response = viewModel.repositories.repository.api.createOffer(
                CreateSubscriptionOfferBody(
                    userUid = userId,
                    discount = offer.discountPercent ?: 0,
                    message = offer.message,
                    expiration = offer.duration ?: 0,
                    recurrent = offer.recurrent ?: false,
                    duration = offer.freeDays,
                )
            ).await()
            val created = ResponseMapper.discountMapper.apply(response.discount) as DiscountSummary2
            viewModel.uiState.update { it.copy(sendButtonLoading = false, newSubscriptionDiscountOffer = created) }
        } catch (e: Exception) {
            AppLogger.instance.error(e)
            viewModel.uiState.update { it.copy(sendButtonLoading = false) }
        }
    }
}
