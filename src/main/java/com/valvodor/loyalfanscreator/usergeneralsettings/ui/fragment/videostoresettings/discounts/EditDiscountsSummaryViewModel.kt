package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import androidx.lifecycle.SavedStateHandle
import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountModel
import kotlinx.coroutines.rx3.asObservable
import unnamed.AppNavigator
import unnamed.DiscountRepositoryImpl
import unnamed.DiscountSummaryStore
import unnamed.EditDiscountsSummaryViewState
import unnamed.LabelFormatter
import unnamed.SummaryDiscountSource

class EditDiscountsSummaryViewModel(
        val appNavigator: AppNavigator,
        val summaryDiscountSource: SummaryDiscountSource,
        val discountRepositoryHolder: DiscountRepositoryImpl,
        val discountSummaryStore: DiscountSummaryStore,
        val labelFormatter: LabelFormatter,
        val discountRepository: DiscountRepositoryImpl,
        val savedStateHandle: SavedStateHandle) : BaseViewModel<EditDiscountsSummaryViewState>() {


    override fun createInitialState(): EditDiscountsSummaryViewState {
        return EditDiscountsSummaryViewState().apply {
            // Missing arguments never reach the state as null: the id goes through orEmpty, and
            // the discounts fall back to an empty array.
            discountSummaryId = savedStateHandle.get<String>("summaryDiscountId.key").orEmpty()
            videoImageUrl = savedStateHandle.get<String>("videoImageUrl.key")
            videoName = savedStateHandle.get<String>("videoName.key")
            val discountsNullable = savedStateHandle.get<Array<DiscountModel>>("discounts.key")
                    ?: emptyArray()
            // Converting to a mutable list copies the array so the discounts can be edited without
            // touching the saved arguments.
            discounts = discountsNullable.toMutableList()
            isConfirmButtonEnabled = false
        }
    }

    override fun reload() {
        super.reload()

        // Any emission from the summary source closes this screen, so a finished update returns to
        // the previous screen.
        val flow = summaryDiscountSource.flow
        collectFlowWithCallbacks(flow.asObservable(), { appNavigator.navigateUp() }, { })
    }


}
