/*
 * Gson-mapped socket event whose usersSlugs list is read from the JSON rooms field.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class CamJamSetUsersListEvent(
    @SerializedName("rooms")
    val usersSlugs: List<String>,
)
