/*
 * Holds a maintenance notice parsed by Gson: an id string and its message text.
 */
package com.valvodor.loyalfanscreator.postlib.response

import com.google.gson.annotations.SerializedName

data class MaintenanceNotification(
    @SerializedName("id") val id: String,
    @SerializedName("message") val message: String
)
