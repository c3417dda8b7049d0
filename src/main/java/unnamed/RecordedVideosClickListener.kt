/*
 * Click handler for the recorded videos screen. Mode 0 retries loading, and any other mode opens
 * the filter dialog preset to the view model's current sort, order and post filter.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.valvodor.loyalfanscreator.liverecordedvideos.ui.viewmodel.LiveRecordedVideosViewModel

class RecordedVideosClickListener(
    private val fragment: LiveRecordedVideosFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                (fragment.viewModel as LiveRecordedVideosViewModel).onRetry()
            }

            else -> {
                (fragment.viewModel as LiveRecordedVideosViewModel).also {
                    // Defaults of recorded time, descending and no post filter are replaced at
                    // once from the view state below.
                    val filterOptions = RecordedVideosFilter(
                        SortField.RECORDED_AT,
                        SortOrder.DESCENDING,
                        null
                    )

                    // Copies the current choices so the dialog opens showing what is already
                    // applied.
                    with(it.viewState) {
                        filterOptions.sortField = sortFilter
                        filterOptions.sortOrder = orderFilter
                        filterOptions.postFilter = postFilter
                    }
                    // The options go in the arguments Bundle as a Parcelable under a fixed key.
                    // The dialog is shown in the fragment's child fragment manager under a fixed
                    // tag.
                    LiveRecordedVideosFilterDialog().apply {
                        arguments = Bundle().apply {
                            putParcelable(
                                "recordedVideosFilterOptions.key",
                                filterOptions
                            )
                        }
                    }.show(
                        fragment.childFragmentManager,
                        "recorded.videos.filter.dialog.tag"
                    )
                }
            }
        }

    }
}
