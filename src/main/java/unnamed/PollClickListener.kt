package unnamed

import com.valvodor.loyalfanscreator.postlib.model.PostPoll

/**
 * A tapped option of a poll that takes no vote any more (voted, expired, or its post expired),
 * by its id (kind 4: a timeline post's poll): shows the results, given the option's index.
 */
class PollClickListener(
    val poll: PostPoll,
    val closed: Boolean,
    val onResults: ((Int) -> Unit)?,
    val kind: Int
) : (String) -> Unit {
    val takesVotes: Boolean
        get() = !(closed || poll.voted || poll.expired)

    override fun invoke(optionId: String) {
        val index = poll.pollOptions.indexOfFirst { it.id == optionId }
        if (index >= 0) onResults?.invoke(index)
    }
}
