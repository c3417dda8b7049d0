/*
 * Holds one page of users who voted for a poll option, plus the page number to ask for next.
 * Equality compares voters element by element, then nextPage.
 */
package unnamed

import com.valvodor.loyalfanscreator.userlib.model.User

class PollOptionVotersResult(
    val voters: List<User>,
    val nextPage: Int,
) {
    override fun equals(other: Any?): Boolean {
        var isEqual: Boolean
        if (this !== other) {
            if (other !is PollOptionVotersResult) {
                return false
            }
            if (voters != other.voters) {
                isEqual = false
                return isEqual
            }
            isEqual = nextPage == other.nextPage
        } else {
            isEqual = true
        }
        return isEqual
    }

    /**
     * For example, an empty voter list (hash 1) with nextPage 2 gives 1*31 + 2 = 33.
     */
    override fun hashCode(): Int = (voters.hashCode() * 31) + nextPage.hashCode()

    override fun toString(): String = "PollOptionVotersResult(voters=$voters, nextPage=$nextPage)"
}
