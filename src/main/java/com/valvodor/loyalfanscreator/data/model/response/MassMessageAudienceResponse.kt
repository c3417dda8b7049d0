/*
 * Holds the Gson-parsed reply for a mass-message audience: the filter options, whether sending is
 * allowed, and any scheduled message being edited.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.valvodor.loyalfanscreator.massmessagelib.model.MmFilterOption
import com.google.gson.annotations.SerializedName

/**
 * scheduledMessage is null when the reply carries no edit_scheduled_message value.
 */
data class MassMessageAudienceResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("can_send") val canSend: Boolean,
    @SerializedName("options") val mmFilterOptions: List<MmFilterOption>,
    @SerializedName("edit_scheduled_message") val scheduledMessage: ScheduledMassMessageResponse?
)
