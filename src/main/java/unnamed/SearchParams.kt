/*
 * Search text, which may be null, and a page number, printed as Param(...) by toString.
 */
package unnamed

data class SearchParams(
    val search: String?,
    val page: Int
) {

    override fun toString(): String = "Param(search=$search, page=$page)"
}
