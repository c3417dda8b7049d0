/*
 * Gson request body naming a new folder and its parent.
 */
package com.valvodor.loyalfanscreator.model.body

import com.google.gson.annotations.SerializedName

/**
 * Omitting parentId sends parent_uid as "0".
 */
data class CreateFolderMediaCloudBody(
    @SerializedName("name")
    val folderName: String,
    @SerializedName("parent_uid")
    val parentId: String = "0"
)
