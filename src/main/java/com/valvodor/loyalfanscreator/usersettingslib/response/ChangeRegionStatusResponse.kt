/*
 * Gson target for a region status change reply, carrying a single success flag.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.google.gson.annotations.SerializedName

data class ChangeRegionStatusResponse(
        @SerializedName("success")
        val success: Boolean
)
