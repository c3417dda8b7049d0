package com.valvodor.loyalfanscreator.userlib.model.body

import com.google.gson.annotations.SerializedName

/**
 * Request body for updating CamJam availability status.
 * 
 * This data class is used to update whether the user is available
 * for CamJam sessions or not.
 * 
 * @param isAvailable Whether the user is available for CamJam sessions.
 *                    true = available, false = not available (required)
 * 
 * Example usage:
 * ```
 * val body = UpdateCamJamAvailabilityBody(
 *     isAvailable = true
 * )
 * ```
 */
data class UpdateCamJamAvailabilityBody(
    /** Whether the user is available for CamJam sessions (required) */
    @SerializedName("available") val isAvailable: Boolean,
)
