/*
 * Holds an episode record as the server sends it, with fields mapped by Gson names, and turns it
 * into an EpisodeData. toEpisodeData copies only some of the fields and rebuilds the image list.
 */
package com.valvodor.loyalfanscreator.imagestorelib.model.response

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.imagestorelib.model.common.ImageUploadObject
import com.valvodor.loyalfanscreator.postlib.model.PostComments
import com.valvodor.loyalfanscreator.postlib.model.PostReaction
import com.valvodor.loyalfanscreator.userlib.model.ImageModel
import com.google.gson.annotations.SerializedName

data class EpisodeDataResponse(
    @SerializedName("uid") val uid: String,
    @SerializedName("title") val title: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("original_content") val originalContent: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("position") val position: Int? = null,
    @SerializedName("scheduled_at") val scheduledAt: LocalDateTimeModel? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("status_label") val statusLabel: String? = null,
    @SerializedName("hashtags") val hashtags: List<String>? = null,
    @SerializedName("images") val images: List<ImageEpisodeResponse>? = null,
    @SerializedName("cover") val cover: ImageModel? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("reactions") val reactions: PostReaction? = null,
    @SerializedName("reacted") val reacted: String? = null,
    @SerializedName("comments") val comments: PostComments? = null,
    @SerializedName("short_url") val shortUrl: String? = null
) {
    /**
     * Only uid, title, content, type, position, images and cover are carried over. The other
     * fields, such as status, hashtags, reactions, comments, timestamps and shortUrl, are dropped.
     * A null images list stays null, and an empty list maps to an empty list.
     */
    fun toEpisodeData(): EpisodeData {
        // Each image's position is its index in the received list, not a value from the server.
        // For example, images [A, B] become ImageUploadObjects with positions 0 and 1, each using
        // its image id and original URL.
        return EpisodeData(
            uid = uid,
            title = title,
            content = content,
            type = type,
            position = position,
            images = images?.mapIndexed { index, image ->
                ImageUploadObject(
                    id = image.imageId,
                    url = image.images.original,
                    position = index
                )
            },
            cover = cover
        )
    }
}
