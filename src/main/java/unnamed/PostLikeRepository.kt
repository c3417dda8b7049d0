package unnamed

import com.valvodor.loyalfanscreator.postlib.model.body.VotePostPollBody

/**
 * The post endpoints a post's likes, pins and deletions go through (ServiceFactory names it
 * PostActions).
 */
class PostLikeRepository(@JvmField val api: PostService) {

    /** The user's vote in a post's poll; the answer carries the poll with its new counts. */
    fun votePoll(body: VotePostPollBody) = api.votePostPoll(body)
}
