/*
 * Carries a message to send as a Gson-mapped data class, where each property is written under the
 * JSON key named in its SerializedName annotation.
 */
package com.valvodor.loyalfanscreator.model.body

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Nearly every property is nullable with a null default; textMessage instead defaults to an empty
 * string and canDownloadOriginal to false, so both carry a value even when callers set neither.
 */
data class NewMessageBody(

    @SerializedName("message")
    val textMessage: String? = "",

    @SerializedName("lcm") val isLocked: Boolean? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("media_type") val mediaType: String? = null,
    @SerializedName("images") val images: List<MediaMessageBody>? = null,
    @SerializedName("file_name") val fileName: String? = null,
    @SerializedName("file_ext") val fileExtension: String? = null,
    @SerializedName("file") val file: String? = null,

    @SerializedName("to_uid") val partnerId: String? = null,

    @SerializedName("type") val massMessageType: String? = null,
    @SerializedName("to_uids") var toUsersIds: List<String>? = null,
    @SerializedName("exclude_uids") var excludeUsersIds: List<String>? = null,

    @SerializedName("can_download_original")
    val canDownloadOriginal: Boolean = false,

    @SerializedName("scheduled_at")
    val scheduledAt:Date? = null,

    @SerializedName("fs_file_type")
    val mediaCloudFileType: String? = null,
    @SerializedName("fs_file")
    val mediaCloudFileId: String? = null

)
