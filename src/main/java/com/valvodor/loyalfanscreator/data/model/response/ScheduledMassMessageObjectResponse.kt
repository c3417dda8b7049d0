/*
 * Groups a scheduled mass message's request payload with the optional tag release forms that the
 * JSON may send alongside it.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.valvodor.loyalfanscreator.releaseformslib.model.AddonsTagReleaseForm
import com.google.gson.annotations.SerializedName

data class ScheduledMassMessageObjectResponse(
    @SerializedName("request_payload") val messagePayload: RequestPayload,
    @SerializedName("tags_release_forms") val tagsReleaseForms: List<AddonsTagReleaseForm>? = null
)
