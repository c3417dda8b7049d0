/*
 * Pairs an untyped list with an Int nextPage, compared by value.
 */
package unnamed

data class TagCreatorsList(
    val tagCreatorsList: List<*>,
    val nextPage: Int
)
