/*
 * Pairs a page number with an optional search string, and its toString labels the value as Param.
 */
package unnamed

data class PageSearchParam(
    val page: Int,
    val search: String?
) {
    override fun toString(): String {
        return "Param(page=$page, search=$search)"
    }
}
