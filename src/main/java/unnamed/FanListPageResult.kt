/*
 * Holds one page of fan-list results: the next page index, an optional user count and the fan UI
 * states. equals and hashCode are written by hand over all five properties, so two results are
 * equal only when every property matches.
 */
package unnamed

class FanListPageResult(
    val nextPageIndex: Int,
    val usersCount: Int?,
    val fanUiStateList: ArrayList<Any>,
) {
    /**
     * Both friendship request lists are always empty and are not constructor parameters, so in
     * equality and hashing they never tell two instances apart.
     */
    val receivedFriendshipRequestFanUiStateList: List<Any> = emptyList()
    val sentFriendshipRequestFanUiStateList: List<Any> = emptyList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FanListPageResult) return false
        return nextPageIndex == other.nextPageIndex &&
            usersCount == other.usersCount &&
            fanUiStateList == other.fanUiStateList &&
            receivedFriendshipRequestFanUiStateList == other.receivedFriendshipRequestFanUiStateList &&
            sentFriendshipRequestFanUiStateList == other.sentFriendshipRequestFanUiStateList
    }

    override fun hashCode(): Int {
        var result = nextPageIndex.hashCode()
        // A null usersCount adds 0 to the hash.
        result = result * 31 + (usersCount?.hashCode() ?: 0)
        result = result * 31 + fanUiStateList.hashCode()
        result = result * 31 + receivedFriendshipRequestFanUiStateList.hashCode()
        result = result * 31 + sentFriendshipRequestFanUiStateList.hashCode()
        return result
    }

    override fun toString(): String {
        return "Result(nextPageIndex=$nextPageIndex, usersCount=$usersCount, fanUiStateList=$fanUiStateList, receivedFriendshipRequestFanUiStateList=$receivedFriendshipRequestFanUiStateList, sentFriendshipRequestFanUiStateList=$sentFriendshipRequestFanUiStateList)"
    }
}
