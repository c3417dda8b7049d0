/*
 * Immutable search parameters whose toString labels its output Param rather than the class name.
 */
package unnamed

data class SearchParams4(
    val searchInput: String,
    val filter: SubscriberFilter,
    val nextPageToken: String?,
    val userListId: Int?,
) {
    override fun toString(): String =
        "Param(searchInput=$searchInput, filter=$filter, nextPageToken=$nextPageToken, userListId=$userListId)"
}
