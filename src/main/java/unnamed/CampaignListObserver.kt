/*
 * Observes data for the campaigns fragment, with action picking the role: 0 takes a Boolean,
 * stores it as adapterAttached and shows the loading view only when true; any other value submits
 * the received campaign list to the adapter and ends the refresh indicator on shareButton.
 */
package unnamed

import android.widget.ProgressBar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayableSubscriptionCampaignData

class CampaignListObserver(private val staticWrapper: TimelineShowCampaignsFragment, private val action: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(action){
            0 -> {
                val adapterAttached = p1 as Boolean
                staticWrapper.adapterAttached = adapterAttached
                ViewUtils2.setVisible(staticWrapper.binding.loadingView as ProgressBar,adapterAttached)
            }
            else -> {
                staticWrapper.campaignsAdapter.submitList(p1 as List<DisplayableSubscriptionCampaignData>)
                (staticWrapper.binding.shareButton as SwipeRefreshLayout).isRefreshing = false
            }
        }
    }
}
