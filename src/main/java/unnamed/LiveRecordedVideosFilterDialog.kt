/*
 * Shows a bottom sheet with the current recorded-video sort and post filter, read from the
 * fragment arguments, as checked controls, and gives its apply and cancel buttons a shared
 * listener. Android calls the overrides in this order: onAttach takes the callback from the parent
 * fragment, onCreate sets the sheet style, onCreateView inflates the binding, and onViewCreated
 * fills it in.
 */
package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import com.valvodor.loyalfanscreator.R

class LiveRecordedVideosFilterDialog : BottomSheetDialogFragment() {
    lateinit var binding: DialogLiveRecordedVideosFiltersBinding

    var callback: LiveRecordedVideosFilterCallback? = null

    /**
     * If the parent fragment does not implement the callback interface, callback stays null and
     * only an error is logged.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (parentFragment as? LiveRecordedVideosFilterCallback)?.let { caller ->
            callback = caller
        } ?: AppLogger.instance.error("caller class must implement LiveRecordingFilterCallback interface")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogLiveRecordedVideosFiltersBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing filter argument throws at the non-null assertion.
        val currentFilter = BundleCompat.getParcelable(requireArguments(), "recordedVideosFilterOptions.key", RecordedVideosFilter::class.java)!!

        when (currentFilter.sortField) {
            SortField.RECORDED_AT -> binding.filterRecordedAt.isChecked = true
            SortField.DURATION -> binding.filterDuration.isChecked = true
            else -> {
                // An unmatched value is reported and the method returns early, so later controls
                // stay unchecked and neither button gets a listener.
                ErrorReporter.noWhenBranchMatched()
                return
            }
        }

        when (currentFilter.sortOrder) {
            SortOrder.ASCENDING -> binding.filterAscending.isChecked = true
            SortOrder.DESCENDING -> binding.filterDescending.isChecked = true
            else -> {
                ErrorReporter.noWhenBranchMatched()
                return
            }
        }

        // Any other post filter value leaves both controls unchecked and reports nothing.
        when (currentFilter.postFilter) {
            OptionalStatus.POSTED -> binding.filterPosted.isChecked = true
            OptionalStatus.NOT_POSTED -> binding.filterNotPosted.isChecked = true
            else -> {}
        }

        // Apply and cancel use the same listener class with this dialog, told apart by the
        // integer: 0 for apply, 1 for cancel.
        binding.applyFilters.setOnClickListener(
            FilterDialogClickListener2(
                this,
                0,
            ),
        )
        binding.cancelButton.setOnClickListener(
            FilterDialogClickListener2(
                this,
                1,
            ),
        )
    }
}
