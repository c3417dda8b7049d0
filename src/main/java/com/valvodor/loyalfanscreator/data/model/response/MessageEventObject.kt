/*
 * Describes a scheduled message event that Gson parses and Parcelize makes Parcelable, so it can
 * be passed between Android components.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.valvodor.loyalfanscreator.releaseformslib.model.AddonsTagReleaseForm
import com.valvodor.loyalfanscreator.data.model.response.ScheduledEventObject
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime

/**
 * tagsReleaseForms defaults to null when built in code. Parcelize generates the parcel read and
 * write for all four properties.
 */
@Parcelize
data class MessageEventObject(
    @SerializedName("id") val id: Int,
    @SerializedName("request_payload") val messageInformation: RequestPayload,
    @SerializedName("scheduled_at") val scheduledAt: LocalDateTime,
    @SerializedName("tags_release_forms") val tagsReleaseForms: List<AddonsTagReleaseForm>? = null,
) : ScheduledEventObject
