/*
 * Gson request body moving the listed uids under "parent_uid", which is sent as "0" unless another
 * parent is given.
 */
package com.valvodor.loyalfanscreator.model.body.mediacloud

import com.google.gson.annotations.SerializedName

data class MoveMediaCloudFileBody(
    @SerializedName("parent_uid")
    val parentId: String = "0",
    @SerializedName("uid")
    val uid: List<String>
)
