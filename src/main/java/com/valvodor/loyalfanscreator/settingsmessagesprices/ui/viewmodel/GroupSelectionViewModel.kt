/*
 * Lists the group names read from the saved state under "groupList.key", falling back to an empty
 * array when the key is missing, and puts a GroupSelectedListener bound to this view model into
 * the state.
 */
package com.valvodor.loyalfanscreator.settingsmessagesprices.ui.viewmodel

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import javax.inject.Inject
import unnamed.GroupSelectedListener
import unnamed.GroupSelectionViewState
import androidx.lifecycle.SavedStateHandle

class GroupSelectionViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle
) : BaseViewModel<GroupSelectionViewState>() {

    override fun createInitialState(): GroupSelectionViewState =
        GroupSelectionViewState(
            savedStateHandle.get<Array<String>>("groupList.key") ?: emptyArray(),
            GroupSelectedListener(this)
        )

}
