/*
 * Pairs a post with its store id and its pinned and discount-selection flags; toString prints all
 * four fields.
 */
package unnamed

import com.valvodor.loyalfanscreator.postlib.model.PostModel

public data class VideoStoreItem(
    val id: String,
    val isPinned: Boolean,
    val isSelectedForDiscount: Boolean,
    val post: PostModel,
) {
    override fun toString(): String {
        return "VideoStoreItem(id=$id, isPinned=$isPinned, isSelectedForDiscount=$isSelectedForDiscount, post=$post)"
    }
}
