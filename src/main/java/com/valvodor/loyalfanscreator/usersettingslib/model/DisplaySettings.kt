/*
 * Display flags parsed by Gson, where the JSON key show_menu_top_percent fills showMenuTopPercent.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model

import com.google.gson.annotations.SerializedName

data class DisplaySettings(
    @SerializedName("show_menu_top_percent")
    val showMenuTopPercent: Boolean
)
