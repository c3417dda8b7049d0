/*
 * Builds the global discount dialog's starting state from three navigation arguments in
 * SavedStateHandle: the audience options, the discount ranges and a custom title.
 */
package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import javax.inject.Inject
import unnamed.GlobalDiscountViewState
import androidx.lifecycle.SavedStateHandle

class NewGlobalDiscountDialogViewModel @Inject constructor(
    private val savedState: SavedStateHandle
): BaseViewModel<GlobalDiscountViewState>() {
    override fun createInitialState(): GlobalDiscountViewState {
        val audienceOptions = savedState.get<Array<String>>("audienceOptionsList.key")
        val discountRange = savedState.get<Array<String>>("discountRange.key")
        val customTitle = savedState.get<String>("customTitle.key") ?: ""
        // A missing array argument becomes an empty list rather than null, and a missing title
        // becomes an empty string.
        return GlobalDiscountViewState( audienceOptions = audienceOptions?.toList() ?: arrayOf<String>().toList(),
            discountRanges = discountRange?.toList() ?: arrayOf<String>().toList(), customTitle = customTitle)
    }

}
