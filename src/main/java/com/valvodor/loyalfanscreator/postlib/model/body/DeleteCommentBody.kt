/*
 * Holds one comment uid, which Gson writes under the key uid.
 */
package com.valvodor.loyalfanscreator.postlib.model.body

import com.google.gson.annotations.SerializedName

data class DeleteCommentBody(
    @SerializedName("uid")
    val commentId: String
)
