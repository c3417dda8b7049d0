/*
 * Keeps the form state for offering a subscription discount to a fan, and sends it. setOffer must
 * run before a send: it stores offerId and, when existing discount info is given, fills the form
 * and turns on edit mode. handleAction applies field edits and keeps the rules between fields:
 * free days and recurrence exclude each other, and moving to or from a 100% discount clears both.
 * SendOfferEvent in edit mode first asks for confirmation. A confirmed or new offer then sets the
 * send button loading and launches UploadAttachmentsTask on Dispatchers.IO with this view model
 * and offerId.
 */
package com.valvodor.loyalfanscreator.fans.ui.viewmodel

import android.content.SharedPreferences
import com.valvodor.loyalfanscreator.arch.ui.BaseComposeViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AnalyticsEvent
import unnamed.ConversationMenuRepositories
import unnamed.DiscountMessageEvent
import unnamed.FanSubscriptionDiscountInfo
import unnamed.MessageEvent
import unnamed.ReactionsHelper
import unnamed.SendOfferEvent
import unnamed.SetDiscountPercentEvent
import unnamed.SetDurationEvent
import unnamed.SetFreeDaysEvent
import unnamed.SetRecurrentEvent
import unnamed.UploadAttachmentsTask
import unnamed.OfferSubscriptionDiscountUiState

class UserSubscriptionDiscountOfferViewModel(
    val repositories: ConversationMenuRepositories,
    reactionsHelper: ReactionsHelper,
) : BaseComposeViewModel<MessageEvent, OfferSubscriptionDiscountUiState>() {

    /**
     * This is null until setOffer runs. A send stops here while it is null, unless it already
     * stopped at the edit confirmation.
     */
    var offerId: String? = null

    /**
     * subscriptionPrice is read from preferences once, at creation, and is 0.0 when the key is
     * missing. The stored Float is widened to Double, so 9.99f becomes about 9.98999977.
     */
    val _state = MutableStateFlow(
        OfferSubscriptionDiscountUiState(
            message = "",
            discountPercent = null,
            duration = null,
            freeDays = null,
            recurrent = null,
            isEditDiscount = false,
            showUpdateDiscountConfirmation = false,
            sendButtonLoading = false,
            newSubscriptionDiscountOffer = null,
            subscriptionPrice = (reactionsHelper.preferences as SharedPreferences).getFloat(".subscriptionPrice.key", 0.0f).toDouble(),
        ),
    )
    val uiState: MutableStateFlow<OfferSubscriptionDiscountUiState> = _state

    fun handleAction(action: MessageEvent) {
        when (action) {
            is SetDiscountPercentEvent -> {
                val discountPercent = _state.value.discountPercent
                val newDiscount = action.percent
                // Choosing the current percent again changes nothing. For example, 20 to 40 keeps
                // freeDays and recurrent, while 20 to 100 or 100 to 40 sets both to null.
                if (newDiscount != discountPercent) {
                    // A 100% discount excludes free days and recurrence, so switching to or from it clears them.
                    if ((discountPercent != 100) && (newDiscount != 100)) {
                        _state.update { it.copy(discountPercent = newDiscount) }
                    } else {
                        _state.update {
                            it.copy(
                                freeDays = null,
                                discountPercent = newDiscount,
                                recurrent = null,
                            )
                        }
                    }
                }
            }

            is SetDurationEvent -> {
                _state.update { it.copy(duration = action.duration) }
            }

            is SetFreeDaysEvent -> {
                // Setting free days nulls recurrent, and SetRecurrentEvent below does the reverse,
                // so at most one of the two holds a value.
                _state.update {
                    it.copy(
                        freeDays = action.freeDays,
                        recurrent = null,
                    )
                }
            }

            is SetRecurrentEvent -> {
                _state.update {
                    it.copy(
                        freeDays = null,
                        recurrent = action.recurrent,
                    )
                }
            }

            is DiscountMessageEvent -> {
                _state.update { it.copy(message = action.message) }
            }

            is SendOfferEvent -> {
                val offerState = _state.value
                // In edit mode an unconfirmed send only shows the confirmation. The UI must send
                // SendOfferEvent again with confirmed set to go on.
                if (offerState.isEditDiscount && !action.confirmed) {
                    _state.update {
                        it.copy(
                            showUpdateDiscountConfirmation = true,
                        )
                    }
                } else if (offerId == null) {
                    return
                } else {
                    // The confirmation is hidden and the button set loading before the upload task
                    // is launched, so the dialog closes even on the confirmed path.
                    _state.update {
                        it.copy(
                            sendButtonLoading = true,
                            showUpdateDiscountConfirmation = false,
                        )
                    }
                    viewModelScope.launch(
                        Dispatchers.IO,
                        block = UploadAttachmentsTask(
                            this,
                            offerId!!,
                            null,
                            3,
                        ),
                    )
                }
            }

            // Closes the confirmation without sending; the form keeps its values.
            AnalyticsEvent.DISMISS_CONFIRMATION -> {
                _state.update { it.copy(showUpdateDiscountConfirmation = false) }
            }

            AnalyticsEvent.CLEAR_OFFER -> {
                // Resets the form fields only; offerId, isEditDiscount, sendButtonLoading and
                // subscriptionPrice keep their values.
                _state.update {
                    it.copy(
                        discountPercent = null,
                        duration = null,
                        freeDays = null,
                        recurrent = null,
                        message = "",
                        newSubscriptionDiscountOffer = null,
                    )
                }
            }
        }
    }

    /**
     * When discountInfo is null, only offerId changes and the earlier field values remain.
     * Otherwise the fields are filled from it and isEditDiscount is set to true.
     */
    fun setOffer(newOfferId: String, discountInfo: FanSubscriptionDiscountInfo?) {
        offerId = newOfferId

        discountInfo?.let { info ->
            _state.update {
                it.copy(
                    isEditDiscount = true,
                    discountPercent = info.discountPercent,
                    freeDays = info.freeDays,
                    duration = info.duration,
                    recurrent = info.recurrent,
                )
            }
        }
    }
}
