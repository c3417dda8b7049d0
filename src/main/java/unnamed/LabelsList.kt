/*
 * One page of post labels, together with the number of the next page.
 */
package unnamed

data class LabelsList(
    val labelsList: List<PostLabel>,
    val nextPage: Int
)
