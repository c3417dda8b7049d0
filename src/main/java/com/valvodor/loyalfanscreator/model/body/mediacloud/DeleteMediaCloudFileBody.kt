/*
 * Gson request body carrying the list of uids to delete under "uid".
 */
package com.valvodor.loyalfanscreator.model.body.mediacloud

import com.google.gson.annotations.SerializedName

data class DeleteMediaCloudFileBody(
    @SerializedName("uid")
    val uid: List<String>
)
