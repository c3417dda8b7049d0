/*
 * Gson request body renaming one item, picked by its single uid, to name.
 */
package com.valvodor.loyalfanscreator.model.body.mediacloud

import com.google.gson.annotations.SerializedName

data class RenameMediaCloudFileBody(
    @SerializedName("name")
    val name: String,
    @SerializedName("uid")
    val uid: String
)
