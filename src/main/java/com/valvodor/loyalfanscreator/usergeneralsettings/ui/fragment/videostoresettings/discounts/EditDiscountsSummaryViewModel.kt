package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import androidx.lifecycle.SavedStateHandle
import com.valvodor.loyalfanscreator.postlib.model.body.DiscountModelBody
import com.valvodor.loyalfanscreator.usersettingslib.model.GlobalDiscountParams
import com.valvodor.loyalfanscreator.usersettingslib.model.body.DeleteDiscountSummaryBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.SaveDiscountSummaryBody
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
        // A discount edited or added on the discount form takes the place of the one of its id, or
        // joins the list; it is saved with the save button.
        collectFlowWithCallbacks(summaryDiscountSource.localDiscounts.asObservable(), {
            val edited = this
            updateState { state ->
                val others = state.discounts.map { if (it.id == edited.id) edited else it }
                state.discounts = if (others.any { it.id == edited.id }) others else others + edited
                state.isConfirmButtonEnabled = true
            }
        }, { })
    }

    /** A confirmed delete removes the discount from the video on the backend, then from the list. */
    fun deleteDiscount(discount: DiscountModel) {
        subscribeWithDefaults(discountRepository.api.service.deleteIndividualVideoDiscounts(DeleteDiscountSummaryBody(discount.id)), {
            updateState { state -> state.discounts = state.discounts.filterNot { it.id == discount.id } }
            discountSummaryStore.notifyChanged()
        })
    }

    /** Saves the video's discounts as listed; the summary reloads and this screen closes. */
    fun saveDiscounts() = withViewState {
        val rules = discounts.map { DiscountModelBody(it.id, it.userId, it.groupId, it.discountType, it.discountPercent, it.startDate, it.endDate) }
        subscribeWithDefaults(discountRepository.api.service.saveDiscountSummary(SaveDiscountSummaryBody(listOf(discountSummaryId), rules)), {
            discountSummaryStore.notifyChanged()
            appNavigator.navigateUp()
        })
    }

    /** A new discount for this video, made on the discount form and kept locally, as the post composer adds one. */
    fun addDiscount() = appNavigator.openGlobalDiscount(GlobalDiscountParams(displayAllAudiences = true, createOnlyLocally = true))


}
