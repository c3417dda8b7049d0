/*
 * Holds optional sort, direction and search strings, with a page defaulting to 1.
 */
package unnamed

data class QueryParams(
    val sort: String? = null,
    val direction: String? = null,
    val search: String? = null,
    val page: Int = 1
) {
    /**
     * The output is labelled "Param" rather than with the class name.
     */
    override fun toString(): String =
        "Param(sort=$sort, direction=$direction, search=$search, page=$page)"
}
