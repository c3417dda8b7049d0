/*
 * Gson request body uploading a file string under a name; folder_uid stays null unless a folder is
 * given.
 */
package com.valvodor.loyalfanscreator.model.body.mediacloud

import com.google.gson.annotations.SerializedName

data class UploadMediaOnMediaCloudBody(
    @SerializedName("file")
    val file: String,
    @SerializedName("folder_uid")
    val folderId: String? = null,
    @SerializedName("name")
    val fileName: String
)
