package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The view binding of list_item_scheduled_series_episode_event, the day of events' series episode row
 * (TransactionsAdapter row 17): its date, the episode's cover, label and title, its schedule line, and the
 * series' cover and title. [kind] is the number its creator passes (10).
 */
class FragmentBuildersKt(
    val rootView: ConstraintLayout,
    val dateTextView: AppCompatTextView,
    val episodeCoverImage: AppCompatImageView,
    val episodeLabelTextView: AppCompatTextView,
    val episodeTitleTextView: AppCompatTextView,
    val scheduledForTextView: AppCompatTextView,
    val seriesCoverImage: AppCompatImageView,
    val seriesTitleTextView: AppCompatTextView,
    val kind: Int
) : ViewBinding {
    override fun getRoot(): View = rootView
}
