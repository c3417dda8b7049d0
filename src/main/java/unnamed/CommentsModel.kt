/*
 * Parcelable page of post comments with its total count and next and previous page tokens.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommentsModel(
    val total: Int,
    val comments: List<PostCommentModel>?,
    val nextPageToken: String?,
    val prevPageToken: String?,
    val commentsDisabled: Boolean?
) : Parcelable
