package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountModel
import unnamed.AppNavigator
import unnamed.AudioStoreRepository
import unnamed.DiscountRepositoryImpl
import unnamed.DiscountSummaryStore
import unnamed.EditDiscountsSummaryViewState
import unnamed.FlowUtils
import unnamed.LabelFormatter
import unnamed.SavedStateArgs
import unnamed.SummaryDiscountSource

class EditDiscountsSummaryViewModel(
        val appNavigator: AppNavigator,
        val summaryDiscountSource: SummaryDiscountSource,
        val discountRepositoryHolder: AudioStoreRepository,
        val discountSummaryStore: DiscountSummaryStore,
        val labelFormatter: LabelFormatter,
        val discountRepository: DiscountRepositoryImpl,
        val savedStateHandle: SavedStateArgs) : BaseViewModel<EditDiscountsSummaryViewState>() {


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
        collectFlowWithCallbacks(FlowUtils.asObservable(flow, flow), { appNavigator.navigateUp() }, null)
    }


}
