/*
 * Pairs a followers list with a nullable next page; hashCode counts a null page as 0.
 */
package unnamed

data class FollowersResponse(val nextPage: Int?, val followers: ArrayList<*>) {

    override fun hashCode(): Int = followers.hashCode() * 31 + (nextPage?.hashCode() ?: 0)

    override fun toString(): String = "FollowersResponse(followers=$followers, nextPage=$nextPage)"
}
