/*
 * Pairs a page number with a search string; toString names it Param.
 */
package unnamed

data class SearchParam
    (
    val page: Int,
    val search: String
) {
    override fun toString(): String = "Param(page=$page, search=$search)"
}
