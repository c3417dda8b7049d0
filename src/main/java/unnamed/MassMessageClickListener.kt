/*
 * Dispatches clicks on the mass message screen, each listener instance bound to one action through
 * its type, acting on the fragment's binding and its MassMessagesViewModel.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.viewmodel.massmessage.MassMessagesViewModel
import java.time.LocalDateTime

/**
 * One listener serves several views; type picks the action (0 back, 1 open the filters list,
 * 2 member filter, 3 time picker, anything else clears the time).
 */
class MassMessageClickListener(
    private val fragment: MassMessageFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Branches that touch the view model cast it to MassMessagesViewModel, which throws if it
        // is of another type.
        when (type) {
            0 ->
                (fragment.viewModel as MassMessagesViewModel).sendUseCase.goBack()

            // Opens the filter choice by showing the list and hiding the current filter, the
            // label, the selected users, the add button and the bundle container.
            1 -> {
                val binding = fragment.binding
                binding.filtersList.visibility = View.VISIBLE
                binding.currentFilterLayout.visibility = View.GONE
                binding.filtersToLabel.visibility = View.GONE
                binding.selectedUsersRecyclerView.visibility = View.GONE
                binding.addUsersButton.visibility = View.GONE
                binding.bundleContainer.visibility = View.GONE
            }

            2 ->
                fragment.showMembersFilter(
                    (fragment.viewModel as MassMessagesViewModel).getSelectedFilterId()
                )

            3 -> {
                val viewModel = fragment.viewModel as MassMessagesViewModel
                // The current schedule, possibly null, is handed to the picker as its preset
                // value.
                val item = viewModel.maintenanceLiveData.value as LocalDateTime?
                val builder = DateTimePickerDialog()
                val bundle = Bundle()
                bundle.putBoolean(".allowOnlyFutureDate.key", true)
                // One hour in milliseconds: 60 × 60 × 1000 = 3,600,000.
                bundle.putLong(".dateOffset.key", 60 * 60 * 1000L)
                bundle.putSerializable(".dateTime.key", item)
                builder.arguments = bundle
                builder.show(fragment.childFragmentManager, "")
            }

            else -> {
                (fragment.viewModel as MassMessagesViewModel).maintenanceLiveData.value = null
                // With the view model value now null, the label is emptied and the clear button
                // hidden to match.
                fragment.binding.scheduleDate.text = ""
                fragment.binding.clearScheduledDate.visibility = View.GONE
            }
        }
    }
}
