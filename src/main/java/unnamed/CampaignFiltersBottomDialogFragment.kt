/*
 * A bottom-sheet dialog for choosing a sort order and a direction for the parent
 * TimelineShowCampaignsFragment. onAttach captures the parent as the callback, onCreateView
 * inflates the binding, and onViewCreated pre-checks radio buttons from the arguments and wires
 * the buttons. Apply reads both radio groups, passes the result to the callback and closes the
 * sheet; cancel only closes it.
 */
package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valvodor.loyalfanscreator.R

class CampaignFiltersBottomDialogFragment : BottomSheetDialogFragment() {

	lateinit var binding: DialogCampaignFiltersBinding

	/**
	 * Set in onAttach only when the parent fragment is a TimelineShowCampaignsFragment. Otherwise
	 * it stays null, so Apply just dismisses without passing anything on.
	 */
	var callback: TimelineShowCampaignsFragment? = null

	override fun onAttach(context: Context) {
		super.onAttach(context)
		when (val fragment = parentFragment) {
			is TimelineShowCampaignsFragment -> {
				callback = fragment
			}
			else -> {
				AppLogger.instance.log("CampaignsFilterBottomDialogFragment should be displayed inside an activity/fragment that implements CampaignFilterCallback : $context")
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// setStyle takes effect only if it runs before the dialog is built, which is why it is
		// called in onCreate.
		setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = DialogCampaignFiltersBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Pre-select the filters passed in through the arguments
		val selectedSortFilter = arguments?.getSerializableCompat<TimelineShowCampaignsFragment.SortFilter>("selectedSortFilter.key")
		val selectedDirectionFilter = arguments?.getSerializableCompat<TimelineShowCampaignsFragment.DirectionFilter>("selectionDirectionFilter.key")
		// Radio buttons are pre-checked only when both argument keys deserialize. If either is
		// missing, neither group is pre-checked here.
		if (selectedSortFilter != null && selectedDirectionFilter != null) {
			when (selectedSortFilter) {
				TimelineShowCampaignsFragment.SortFilter.BY_DATE -> {
					binding.filterByDate.isChecked = true
				}
				TimelineShowCampaignsFragment.SortFilter.USE_COUNT -> {
					binding.filterUseCount.isChecked = true
				}
			}

			when (selectedDirectionFilter) {
				TimelineShowCampaignsFragment.DirectionFilter.ASCENDING -> {
					binding.filterAscending.isChecked = true
				}
				TimelineShowCampaignsFragment.DirectionFilter.DESCENDING -> {
					binding.filterDescending.isChecked = true
				}
			}
		}
		binding.applyFilters.setOnClickListener {
			callback?.applyNewFilters(
				when (binding.sortFilters.checkedRadioButtonId) {
					binding.filterByDate.id -> TimelineShowCampaignsFragment.SortFilter.BY_DATE
					binding.filterUseCount.id -> TimelineShowCampaignsFragment.SortFilter.USE_COUNT
					else -> null
				},
				when (binding.directionFilters.checkedRadioButtonId) {
					binding.filterAscending.id -> TimelineShowCampaignsFragment.DirectionFilter.ASCENDING
					binding.filterDescending.id -> TimelineShowCampaignsFragment.DirectionFilter.DESCENDING
					else -> null
				}
			)
			// Runs whether or not callback was set.
			dismiss()
		}
		binding.cancelButton.setOnClickListener { dismiss() }
	}

}
