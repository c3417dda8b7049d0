/*
 * Handles a click on a post in PostCommentsDialogFragment in one of two ways, fixed by which
 * public constructor was used. The (fragment, shareUrl) form shares shareUrl with the
 * timeline_share_post_url text, while the (shareUrl, fragment) form sends a reaction through the
 * fragment's view model.
 */
package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.R

class LikeOrShareClickListener private constructor(
    private val fragment: PostCommentsDialogFragment,
    private val shareUrl: String?,
    private val trackEvent: Boolean
) : View.OnClickListener {

    constructor(fragment: PostCommentsDialogFragment, shareUrl: String?) : this(
        fragment,
        shareUrl,
        false
    )

    constructor(shareUrl: String?, fragment: PostCommentsDialogFragment) : this(
        fragment,
        shareUrl,
        true
    )

    override fun onClick(view: View) {
        if (trackEvent) {
            // A null or empty shareUrl reacts with "like"; otherwise the shareUrl string itself is
            // passed as the reaction.
            if (shareUrl != null && shareUrl.isNotEmpty()) {
                fragment.viewModel.reactToPost(shareUrl)
            } else {
                fragment.viewModel.reactToPost("like")
            }
        } else {
            val sharePostText = fragment.getString(R.string.timeline_share_post_url)
            fragment.shareLink(
                sharePostText,
                shareUrl
            )
        }
    }

}
