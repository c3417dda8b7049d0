/*
 * Gson model of two tip-visibility flags; either is null when the JSON omits it.
 */
package com.valvodor.loyalfanscreator.userlib.model

import com.google.gson.annotations.SerializedName

data class DisplayInfoTips(
    @SerializedName("show_profile_keywords")
    val showProfileKeywords: Boolean?,
    @SerializedName("show_message_automation_tip")
    val showMessageAutomationTip: Boolean?
)
