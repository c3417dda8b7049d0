/*
 * Turns the choices in the recorded videos filter dialog into a RecordedVideosFilter, hands it to
 * the callback's view model, and then closes the dialog. The action code picks the job: 0 reads
 * the three radio groups and applies the filter, and any other value only dismisses the dialog.
 */
package unnamed

import android.view.View
import android.widget.RadioGroup
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.liverecordedvideos.ui.viewmodel.LiveRecordedVideosViewModel

/**
 * Click listener of the recorded videos filter dialog.
 * Action 0 applies the chosen filter, any other action closes the dialog.
 */
class FilterDialogClickListener2(
    private val fragment: LiveRecordedVideosFilterDialog,
    private val action: Int
): View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val binding = fragment.binding
                // checkedRadioButtonId is -1 when nothing in a group is checked, so an empty group
                // falls through to the else defaults below.
                val sortByGroup = (binding.sortByGroup as RadioGroup).checkedRadioButtonId
                val sortOrderGroup = (binding.sortOrderGroup as RadioGroup).checkedRadioButtonId
                val statusGroup = (binding.statusGroup as RadioGroup).checkedRadioButtonId

                // With no callback set, the filter is dropped, but the dialog is still dismissed.
                fragment.callback?.let {
                    val sortField =
                        if (sortByGroup == R.id.filterDuration) {
                            SortField.DURATION
                        } else {
                            SortField.RECORDED_AT
                        }
                    val sortOrder =
                        if (sortOrderGroup == R.id.filterAscending) {
                            SortOrder.ASCENDING
                        } else {
                            SortOrder.DESCENDING
                        }

                    // Any selection other than the two status buttons, including no selection,
                    // leaves status null.
                    val status =
                        if (statusGroup == R.id.filterPosted) {
                            OptionalStatus.POSTED
                        } else if (statusGroup == R.id.filterNotPosted) {
                            OptionalStatus.NOT_POSTED
                        } else {
                            null
                        }

                    val filter = RecordedVideosFilter(sortField, sortOrder, status)
                    // The callback's view model is cast, so it has to be a
                    // LiveRecordedVideosViewModel.
                    val model = it.viewModel as LiveRecordedVideosViewModel
                    model.setRecordedVideosFilter(filter)
                }
                fragment.dismiss()
            }

            else -> fragment.dialog?.dismiss()
        }
    }
}
