/*
 * Holds a post id, option id and page, printed as Param.
 */
package unnamed

data class PostOptionParam(
    val postId: String,
    val optionId: String,
    val page: Int,
) {
    override fun toString(): String = "Param(postId=$postId, optionId=$optionId, page=$page)"
}
