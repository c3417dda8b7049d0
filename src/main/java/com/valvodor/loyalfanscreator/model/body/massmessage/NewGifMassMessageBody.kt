/*
 * Describes the body of a mass message that carries a GIF. Gson's SerializedName maps each
 * property to a JSON key, and the optional fields cover recipients, price, scheduling and media
 * cloud files.
 */
package com.valvodor.loyalfanscreator.model.body.massmessage

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * Only fileName and fileExtension lack defaults, so every construction must pass them. mediaType
 * defaults to "gif" and textMessage to an empty string. The recipient lists and postAudience are
 * var, so they can be set after construction.
 */
data class NewGifMassMessageBody(
    @SerializedName("message")
    val textMessage: String? = "",
    @SerializedName("lcm")
    val isLocked: Boolean? = null,
    @SerializedName("price")
    val price: Double? = null,
    @SerializedName("type")
    val massMessageType: String? = null,
    @SerializedName("to_uids")
    var toUsersIds: List<String>? = null,
    @SerializedName("exclude_uids")
    var excludeUsersIds: List<String>? = null,
    @SerializedName("post_audience")
    var postAudience: MassMessagePostAudience? = null,
    @SerializedName("media_type")
    val mediaType: String? = "gif",
    @SerializedName("file_name")
    val fileName: String?,
    @SerializedName("file_ext")
    val fileExtension: String?,

    //Future scheduling
    @SerializedName("scheduled_at")
    val scheduledAt: LocalDateTime? = null,
    @SerializedName("timezone")
    val timezone: String? = null,
    @SerializedName("scheduled_event_uid")
    val scheduledEventId: String? = null,
    @SerializedName("keep_existing_gif_file")
    val keepExistingFile: Boolean? = null,
    //MediaCloud
    @SerializedName("fs_file_type")
    val mediaCloudFileType: String? = null,
    @SerializedName("fs_file")
    val mediaCloudFileId: String? = null,
)
