/*
 * Holds page, limit and search text; toString labels it Param.
 */
package unnamed

data class SearchParams3(
    val page: Int,
    val limit: Int,
    val search: String
) {
    override fun toString() = "Param(page=$page, limit=$limit, search=$search)"
}
