/*
 * Holds one label row's display data and click callbacks. The add and remove callbacks may be
 * null, but the label click callback is required.
 */
package unnamed


data class PostLabelItem(
    override val id: Int,
    val labelName: String,
    val numberOfPosts: Int,
    val firstCover: String?,
    val secondCover: String?,
    val thirdCover: String?,
    val isInCustomOrderMode: Boolean,
    val isLabelSelected: Boolean,
    val addLabelToPostClickListener: Function0<Unit>?,
    val removeLabelFromPostClickListener: Function0<Unit>?,
    val postLabelClickListener: Function0<Unit>
) : DisplayableIdItem(id)
