/*
 * Wraps one Boolean, serialized by Gson as show_menu_top_percent.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName

data class UpdateDisplaySettingsBody(
    @SerializedName("show_menu_top_percent")
    val showMenuTopPercent: Boolean
)
