/*
 * Gson request body for an audio mass message. It carries text, lock flag and price, and picks
 * recipients through include and exclude uid lists or a post audience. It names the file by name
 * and extension or by a cloud file type and id, and can carry optional scheduling fields.
 */
package com.valvodor.loyalfanscreator.model.body.massmessage

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * The recipient lists and post audience are var, so they can be filled after construction. The
 * text defaults to empty, the media type to audio, and the download flag to false.
 */
data class NewAudioMassMessageBody(
    @SerializedName("message") val textMessage: String? = "",
    @SerializedName("lcm") val isLocked: Boolean? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("type") val massMessageType: String? = null,
    @SerializedName("to_uids") var toUsersIds: List<String>? = null,
    @SerializedName("exclude_uids") var excludeUsersIds: List<String>? = null,
    @SerializedName("post_audience") var postAudience: MassMessagePostAudience? = null,
    @SerializedName("media_type") val mediaType: String? = "audio",
    @SerializedName("file_name") val fileName: String? = null,
    @SerializedName("file_ext") val fileExtension: String? = null,
    @SerializedName("scheduled_at") val scheduledAt: LocalDateTime? = null,
    @SerializedName("can_download_original") val canDownloadOriginal: Boolean = false,
    @SerializedName("timezone") val timezone: String? = null,
    @SerializedName("scheduled_event_uid") val scheduledEventId: String? = null,
    @SerializedName("keep_existing_audio_file") val keepAudioFile: Boolean? = null,
    @SerializedName("fs_file_type") val mediaCloudFileType: String? = null,
    @SerializedName("fs_file") val mediaCloudFileId: String? = null,
)
