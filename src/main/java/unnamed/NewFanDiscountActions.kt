package unnamed

import android.os.Bundle
import android.app.AlertDialog
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewFanDiscountViewModel
import com.valvodor.loyalfanscreator.usersettingslib.model.body.NewVideoGlobalDiscountBody
import java.time.LocalDateTime

/*
 * The fan discount form's steps (NewFanDiscountFragment), each run on the form's state through
 * NewFanDiscountViewModel.observeViewState, off the main thread: what opens or closes a screen goes
 * back to the main thread first.
 */

/** Leaves the form. */
class BackNavigationAction(val viewModel: NewFanDiscountViewModel) : (NewFanDiscountViewState) -> Unit {
    override fun invoke(state: NewFanDiscountViewState) {
        viewModel.appNavigator.activity?.runOnUiThread { viewModel.appNavigator.goBack() }
    }
}

/** A new search text: the fans found so far are dropped and the first page of the search is asked for. */
class SearchFanAction(val query: String, val viewModel: NewFanDiscountViewModel) : (NewFanDiscountViewState) -> Unit {
    override fun invoke(state: NewFanDiscountViewState) {
        state.searchInput = query
        state.fansList = emptyList()
        state.fansNextPageIndex = 1
        viewModel.refresh()
    }
}

/** Gives up the chosen fan, so that another can be searched for. */
class FanDiscountType(val viewModel: NewFanDiscountViewModel) : (NewFanDiscountViewState) -> Unit {
    override fun invoke(state: NewFanDiscountViewState) {
        state.selectedFan = null
        NewFanDiscountViewModel.updateConfirmEnabled(state)
    }
}

/** Offers the discount percentages; the one picked goes to the form through selectedDiscount. */
class SelectDiscountAction(val viewModel: NewFanDiscountViewModel) : (NewFanDiscountViewState) -> Unit {
    override fun invoke(state: NewFanDiscountViewState) {
        val activity = viewModel.appNavigator.activity ?: return
        val options = state.discountRangeOptions
        activity.runOnUiThread {
            AlertDialog.Builder(activity)
                .setTitle(R.string.new_fan_discount_pick_percentage)
                .setItems(options.toTypedArray()) { _, which ->
                    viewModel.selectedDiscount.value = options[which].removeSuffix("%").toInt()
                }
                .show()
        }
    }
}

/** true clears the start date, false the end date. */
class ClearDateAction(val isStartDate: Boolean, val viewModel: NewFanDiscountViewModel) : (NewFanDiscountViewState) -> Unit {
    override fun invoke(state: NewFanDiscountViewState) {
        if (isStartDate) state.startDate = null else state.endDate = null
    }
}

/** Opens the date and time picker for the start date; the form gets the date through SetDateAction. */
class StartDateSelectAction(val viewModel: NewFanDiscountViewModel) : (NewFanDiscountViewState) -> Unit {
    override fun invoke(state: NewFanDiscountViewState) {
        viewModel.isStartDatePicking = true
        showDatePicker(viewModel, state.startDate)
    }
}

/** Opens the date and time picker for the end date. */
class EndDateSelectAction(val viewModel: NewFanDiscountViewModel) : (NewFanDiscountViewState) -> Unit {
    override fun invoke(state: NewFanDiscountViewState) {
        viewModel.isStartDatePicking = false
        showDatePicker(viewModel, state.endDate)
    }
}

/** The picked date goes to the date whose picker was opened last. */
class SetDateAction(val time: LocalDateTime, val viewModel: NewFanDiscountViewModel) : (NewFanDiscountViewState) -> Unit {
    override fun invoke(state: NewFanDiscountViewState) {
        if (viewModel.isStartDatePicking) state.startDate = time else state.endDate = time
    }
}

class SelectFanAction(val fan: FanItem, val viewModel: NewFanDiscountViewModel) : (NewFanDiscountViewState) -> Unit {
    override fun invoke(state: NewFanDiscountViewState) {
        state.selectedFan = fan
        NewFanDiscountViewModel.updateConfirmEnabled(state)
    }
}

class SelectStandardDiscountAction(val value: Int, val viewModel: NewFanDiscountViewModel) : (NewFanDiscountViewState) -> Unit {
    override fun invoke(state: NewFanDiscountViewState) {
        state.selectedDiscount = value
        NewFanDiscountViewModel.updateConfirmEnabled(state)
    }
}

/**
 * Saves the fan's discount (a new one, or the edited one of editableDiscountId) and, once the backend
 * has it, tells the fan discounts list and leaves the form. Without a fan and a percentage nothing is
 * sent.
 */
class SaveAction(val viewModel: NewFanDiscountViewModel) : (NewFanDiscountViewState) -> Unit {
    override fun invoke(state: NewFanDiscountViewState) {
        val fan = state.selectedFan ?: return
        val discount = state.selectedDiscount ?: return
        viewModel.subscribeWithDefaults(
            viewModel.audioStoreRepository.api.service.createGlobalDiscount(
                NewVideoGlobalDiscountBody(
                    editableDiscountId = state.editableDiscountId,
                    type = "INDIVIDUAL",
                    individualUserId = fan.id,
                    discountPercentage = discount,
                    startDate = state.startDate,
                    endDate = state.endDate,
                )
            ),
            {
                viewModel.fanDiscountsRequestFactory.notifyChanged()
                viewModel.appNavigator.goBack()
            }
        )
    }
}

/** The form's date and time picker, shown in the form so that the form gets the date it picks. */
private fun showDatePicker(viewModel: NewFanDiscountViewModel, date: LocalDateTime?) {
    val activity = viewModel.appNavigator.activity ?: return
    activity.runOnUiThread {
        val form = activity.supportFragmentManager.findFragmentByTag("NewFanDiscountFragment") ?: return@runOnUiThread
        DateTimePickerDialog()
            .apply { arguments = Bundle().apply { putSerializable(".dateTime.key", date) } }
            .show(form.childFragmentManager, "time.picker.dialog")
    }
}
