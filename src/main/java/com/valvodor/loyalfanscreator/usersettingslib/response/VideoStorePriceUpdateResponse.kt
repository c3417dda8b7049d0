/*
 * Carries only the success flag of a video price update reply.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.google.gson.annotations.SerializedName

data class VideoStorePriceUpdateResponse(
    @SerializedName("success") val success: Boolean
)
