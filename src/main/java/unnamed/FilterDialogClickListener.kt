/*
 * Applies or cancels the sort choice in the filter dialog of fragment. Mode 0 only dismisses the
 * dialog. Any other mode maps the two radio groups to a FilterAndSortDetails, disposes the
 * discounts view model's previous filter subscription and runs action 21 with the details. The
 * dialog is then dismissed.
 */
package unnamed

import android.app.Dialog
import android.view.View
import android.widget.RadioGroup

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.FanDiscountsViewModel

class FilterDialogClickListener(
    val fragment: FilterSortDialogFragment,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {

        with(fragment) {

            if (mode == CANCEL_MODE) {
                filterDialog?.dismiss()
                return
            }

            viewModel?.let { viewModel ->
                val sortColumnName = when ((binding.sortFieldGroup as RadioGroup).checkedRadioButtonId) {
                    R.id.filterEndDate -> "end_date"
                    R.id.filterCreatedAt -> "created_at"
                    R.id.filterDiscount -> "discount_percent"
                    else -> "start_date"
                }
                val sortOrder = if (
                    (binding.sortOrderGroup as RadioGroup).checkedRadioButtonId == R.id.filterDescending
                ) "desc" else "asc"

                val filterAndSortDetails = FilterAndSortDetails(sortColumnName, sortOrder)
                val discountsViewModel = viewModel.resolve() as FanDiscountsViewModel
                // Any earlier filter subscription is disposed and the field is cleared before the
                // new action runs.
                discountsViewModel.filterDisposable?.let { DisposableUtils.dispose(it) }
                discountsViewModel.filterDisposable = null
                discountsViewModel.execute(ViewModelAction(21, filterAndSortDetails, discountsViewModel))
            }
        }

        // This also runs when viewModel is null, so the dialog closes even when nothing is
        // applied.
        fragment.filterDialog?.dismiss()
    }

    companion object {
        private const val CANCEL_MODE = 0
    }
}
