/*
 * Handles clicks for a date picker dialog, with kind choosing the button's role. Kind 0 only
 * dismisses. Any other kind reads the selected date and, depending on the owner's request type,
 * replaces the start or end date of the statistics date interval in the statistics view model,
 * asks it to reload, and then dismisses. Unknown request types change nothing but still dismiss.
 */
package unnamed

import android.view.View
import android.widget.DatePicker

import com.valvodor.loyalfanscreator.model.view.fans.DisplayableUserStats
import com.valvodor.loyalfanscreator.viewmodel.fans.UserStatisticsViewModel

import java.time.LocalDate

class DatePickerClickListener(
    val owner: DatePickerDialogFragment,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when(kind) {
            0 -> owner.dialog?.dismiss()
            else -> {
                val binding = owner.binding

                val year = (binding.dateLabelView as DatePicker).year
                // DatePicker months count from 0 while LocalDate counts from 1, so a picker month
                // of 0 becomes January (1).
                val monthOfYear = (binding.dateLabelView as DatePicker).month + 1
                val dayOfMonth = (binding.dateLabelView as DatePicker).dayOfMonth
                val date = LocalDate.of(year, monthOfYear, dayOfMonth)

                when(owner.requestType) {
                    ".startDateRequest.key" -> {
                        val listener = owner.listener
                        if (listener != null) {
                            // The listener must be a UserStatisticsFragment; any other type makes
                            // this cast throw.
                            val model = (listener as UserStatisticsFragment).getViewModel() as UserStatisticsViewModel
                            // With no current stats the interval is left unchanged, yet the reload
                            // below still runs.
                            val stats = model.userStats.value as DisplayableUserStats?
                            if (stats != null) {
                                // The copy replaces the whole stats value, so observers of the
                                // data see one new object with only the start date changed.
                                model.userStatsData.value = stats.copy(
                                    transactionsDateInterval = stats.transactionsDateInterval.copy(startDate = date)
                                )
                            }
                            model.reloadStats()
                        }
                    }
                    ".endDateRequest.key" -> {
                        val listener = owner.listener
                        if (listener != null) {
                            val model = (listener as UserStatisticsFragment).getViewModel() as UserStatisticsViewModel
                            val stats = model.userStats.value as DisplayableUserStats?
                            if (stats != null) {
                                // Same as the start date branch, but only the end date of the
                                // interval is replaced.
                                model.userStatsData.value = stats.copy(
                                    transactionsDateInterval = stats.transactionsDateInterval.copy(endDate = date)
                                )
                            }
                            model.reloadStats()
                        }
                    }
                    else -> {}
                }
                // Runs for every non-zero kind, including request types that matched no branch.
                owner.dialog?.dismiss()
            }
        }
    }
}
