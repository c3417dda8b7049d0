package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * View binding of res/layout/fragment_timeline_show_campaigns.xml (kind 6), which TimelineShowCampaignsFragment
 * looks up and builds, under the names the fragment reads: deleteButton the back button, discountPercentage the
 * campaigns list, loadingView its loading view, editButton the filter button, massMessageButton the new-campaign
 * button, shareButton the pull-to-refresh layout.
 */
class FragmentTimelineShowCampaignsBinding(
    private val root: ConstraintLayout,
    val deleteButton: View,
    val discountPercentage: View,
    val loadingView: View,
    val editButton: View,
    val massMessageButton: View,
    val shareButton: View,
    val kind: Int,
) : RootViewProvider {
    override fun getRoot(): View = root
}
