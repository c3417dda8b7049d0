/*
 * Holds a personal subscription offer being edited and reports through canSaveResult whether it is
 * complete enough to save. Edits replace `offer` with a modified copy and then re-run validation,
 * so canSave follows each change.
 */
package com.valvodor.loyalfanscreator.viewmodel.fans

import navigation.MainNavigation
import fans.FanNavigation
import androidx.lifecycle.MutableLiveData
import com.valvodor.loyalfanscreator.model.view.fans.DisplayablePersonalSubscriptionOffer
import com.valvodor.loyalfanscreator.viewmodel.base.BaseLFViewModel
import event.SingleEvent

class PersonalSubscriptionOfferViewModel(
    private val navigation: FanNavigation,
    private val mainNavigation: MainNavigation
) : BaseLFViewModel() {


    private val saveEvent = SingleEvent<Boolean>()
    val saveResult = saveEvent

    private val canSave:MutableLiveData<Boolean> = MutableLiveData()
    val canSaveResult:MutableLiveData<Boolean> = canSave

    /**
     * Starts as a default instance and is replaced with copies rather than changed in place.
     */
    var offer: DisplayablePersonalSubscriptionOffer = DisplayablePersonalSubscriptionOffer()

    /**
     * When discount is null, canSave is left unchanged and keeps its previous value. A 100
     * discount needs expiration and daysFree; any other discount needs expiration and recurrence.
     * For example, discount 50 with expiration set but recurrence null gives false.
     */
    fun validateOffer(){
        offer.discount?.let {
            when {
                (it == 100 && offer.expiration != null && offer.daysFree != null) -> canSave.value = true
                (it != 100 && offer.expiration != null && offer.recurrence != null) -> canSave.value = true
                else -> canSave.value = false
            }
        }
    }

    fun setDiscount(discount:Int){
        // Validation runs after the copy so that it reads the new discount.
        offer = offer.copy(discount = discount)
        validateOffer()
    }


}
