package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.loyalfanscreator.userlib.model.User

/**
 * FollowersFragment's observers, kind picks which: 0 the loading state (the skeleton rows), 1 a
 * page of the followers list, 2 a search's results (null when the search is cleared).
 */
class ObserverCallback(val fragment: FollowersFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding
        val emptyList = (binding.emptyList as CampaignOffersBinding).root
        val noResults = (binding.noResults as NoResultsBinding).container
        when (kind) {
            0 -> {
                val skeleton = fragment.skeleton
                if (value == true) {
                    if (!skeleton.isSkeleton()) skeleton.showSkeleton()
                } else if (skeleton.isSkeleton()) {
                    skeleton.showOriginal()
                }
            }
            1 -> {
                val followers = value as List<User>
                // A page arrived, so the next one may be asked for.
                fragment.hasSkeletonStarted = false
                fragment.followersAdapter.submitList(followers)
                emptyList.visibility = if (followers.isEmpty()) View.VISIBLE else View.GONE
                noResults.visibility = View.GONE
            }
            else -> {
                val search = value as DisplayableFollowerSearch?
                // A cleared search shows the followers list again (its trigger re-sorts it).
                if (search == null) {
                    noResults.visibility = View.GONE
                    return
                }
                fragment.followersAdapter.submitList(search.result)
                emptyList.visibility = View.GONE
                noResults.visibility = if (search.result.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
