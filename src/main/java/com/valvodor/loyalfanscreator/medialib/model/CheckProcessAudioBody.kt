/*
 * Gson-mapped request body holding one string, serialized under the JSON name "key".
 */
package com.valvodor.loyalfanscreator.medialib.model

import com.google.gson.annotations.SerializedName

data class CheckProcessAudioBody(
    @SerializedName("key") val key: String
)
