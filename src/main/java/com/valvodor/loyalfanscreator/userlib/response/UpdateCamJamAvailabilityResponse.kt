/*
 * Decoded reply to a CamJam availability update, holding only the success flag.
 */
package com.valvodor.loyalfanscreator.userlib.response

import com.google.gson.annotations.SerializedName

data class UpdateCamJamAvailabilityResponse(
    @SerializedName("success") val success: Boolean,
)
