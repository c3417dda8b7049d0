/*
 * Wraps a SystemNotification that Gson maps to the JSON key system.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class SystemMaintenanceEvent(
    @SerializedName("system")
    val systemNotif: SystemNotification
)
