/*
 * Handles clicks in the campaign filters dialog, with n choosing the behaviour. With 0, it reads
 * the filter and order radio groups, maps them to a sort type and direction, resets paging in the
 * timeline view model, and starts a reload. Any other n only dismisses the dialog.
 */
package unnamed

import android.view.View
import android.widget.RadioGroup
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineShowCampaignsViewModel
import kotlin.collections.emptyList

class FilterApplyClickListener(
    val fragment: CampaignFiltersBottomDialogFragment,
    val n: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (n) {
            0 -> {
                // checkedRadioButtonId is -1 when no button is checked, so that case falls to the
                // else branches below.
                val checkedFilterBy = (fragment.binding.filterTypeGroup as RadioGroup).checkedRadioButtonId
                val checkedOrderBy = (fragment.binding.filterOrderGroup as RadioGroup).checkedRadioButtonId

                fragment.callback?.let { callback ->
                    val filterBy = when (checkedFilterBy) {
                        // An unknown or unchecked filter id falls back to BY_DATE, and an unknown
                        // or unchecked order id falls back to ASCENDING.
                        R.id.filterByDate -> SortFilter.BY_DATE
                        R.id.filterUseCount -> SortFilter.USE_COUNT
                        else -> SortFilter.BY_DATE
                    }

                    val orderBy = when (checkedOrderBy) {
                        R.id.filterAscending -> DirectionFilter.ASCENDING
                        R.id.filterDescending -> DirectionFilter.DESCENDING
                        else -> DirectionFilter.ASCENDING
                    }

                    val viewModel =
                        callback.viewModel as TimelineShowCampaignsViewModel

                    viewModel.run {
                        // Paging restarts at page 1 with an emptied campaign list before the new
                        // sort settings are stored and the load begins.
                        pageNumber = 1
                        mutableCampaigns.value = emptyList()
                        sortOrder = orderBy
                        sortType = filterBy

                        if (pageNumber != -1) {
                            setLoading(true)
                            loadCampaigns()
                        }
                    }

                }
                // The dialog closes even when callback is null, and in that case no reload
                // happens.
                fragment.dismissDialog()
            }
            else -> {
                fragment.dismissDialog()
            }
        }
    }
}
