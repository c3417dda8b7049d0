package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.postlib.model.PostPollOption

/** The timeline's post rows: what a tap on a post, its media, its poll or its menu asks of the screen. */
interface TimelineCallbacks {
    fun onPostReport(postModel: PostModel)
    fun onPostRepost(postModel: PostModel)
    fun onPostComment(postModel: PostModel)
    fun onPostShare(postModel: PostModel)
    fun onPostLike(postModel: PostModel)
    fun onPostMediaClick(model: PostModel, indexOfMedia: Int)
    fun onProfileClick(url: String)
    fun onPollOptionClick(option: PostPollOption, postId: String)
    fun onPollOptionsLoaded(postId: String, options: List<Int>)
    fun onUserTagClick(view: View, userNameTag: String)
    fun onPostSettingsChanged(isPinned: Boolean, isPollVisible: Boolean, isScheduled: Boolean, postId: String)
    fun hidePost(postId: String)
}
