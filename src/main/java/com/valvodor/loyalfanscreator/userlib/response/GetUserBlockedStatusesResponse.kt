/*
 * Carries the decoded JSON reply for a user's blocked statuses together with their subscription
 * status.
 */
package com.valvodor.loyalfanscreator.userlib.response

import com.valvodor.loyalfanscreator.userlib.model.BlockedStatuses
import com.valvodor.loyalfanscreator.userlib.model.SubscriptionStatusModel
import com.google.gson.annotations.SerializedName

/**
 * Gson matches the SerializedName keys, such as blocked_statuses, so renaming a Kotlin property
 * does not change the wire format.
 */
data class GetUserBlockedStatusesResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("blocked_statuses") val blockStatuses: BlockedStatuses,
    @SerializedName("subscription_status") val subscriptionStatus: SubscriptionStatusModel,
)
