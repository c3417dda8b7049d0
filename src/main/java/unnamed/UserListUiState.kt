/*
 * Holds display data for one user list.
 */
package unnamed

data class UserListUiState(
    val id: Int,
    val userListName: String,
    val userCount: Int,
    val usersCoverList: List<Pair<Boolean, String>?>,
) {
    /**
     * Starts with an empty usersCoverList.
     */
    constructor(
        id: Int,
        name: String,
        count: Int
    ) : this(id, name, count, emptyList())

}
