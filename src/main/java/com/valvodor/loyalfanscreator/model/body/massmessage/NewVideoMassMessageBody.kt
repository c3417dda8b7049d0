/*
 * Describes the JSON body of a mass message that carries a video. Gson maps each property to the
 * wire key named in its SerializedName annotation. The class holds no logic: callers fill the
 * fields and a serializer reads them.
 */
package com.valvodor.loyalfanscreator.model.body.massmessage

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * Only textMessage and mediaType have non-null defaults, and only canDownloadOriginal is
 * non-nullable. The recipient lists and postAudience are var, so recipients can be set after
 * construction while the other fields stay fixed.
 */
data class NewVideoMassMessageBody(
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


    ///Video Parameters
    @SerializedName("media_type")
    val mediaType: String? = "video",
    @SerializedName("file")
    val file: String? = null, //video file
    @SerializedName("can_download_original")
    val canDownloadOriginal: Boolean = false,


    //Schedule parameters
    @SerializedName("scheduled_at")
    val scheduledAt: LocalDateTime? = null,

    @SerializedName("timezone")
    val timezone: String? = null,

    @SerializedName("scheduled_event_uid")
    val scheduledEventId: String? = null,

    @SerializedName("keep_existing_video_file")
    val keepExistingFile: Boolean? = null,

    //Cloud
    @SerializedName("fs_file_type")
    val mediaCloudFileType: String? = null,
    @SerializedName("fs_file")
    val mediaCloudFileId: String? = null
)
