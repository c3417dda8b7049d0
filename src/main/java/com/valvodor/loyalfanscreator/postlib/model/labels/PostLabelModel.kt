/*
 * A label for posts, filled by Gson from the JSON keys and Parcelable so it can be passed between
 * Android components.
 */
package com.valvodor.loyalfanscreator.postlib.model.labels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostLabelModel(
    @SerializedName("covers")
    val labelCovers: List<LabelCoverModel>,
    @SerializedName("id")
    val labelId: Int,
    @SerializedName("name")
    val labelName: String,
    @SerializedName("post_count")
    val postCount: Int,
) : Parcelable {
    companion object {
        /**
         * Builds a label that carries only the given id, with no covers, an empty name and a post
         * count of zero.
         */
        fun toPostLabelModel(label: Int): PostLabelModel {
            return PostLabelModel(emptyList(), label, "", 0)
        }
    }
}
