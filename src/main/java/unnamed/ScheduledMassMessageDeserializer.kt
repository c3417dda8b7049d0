/*
 * Turns a scheduled mass message JSON object into a ScheduledMassMessageObjectResponse. It parses
 * request_payload as a RequestPayload, and it parses each tags_release_forms entry as a creator
 * tag or a release form according to its type field. Nested values go through a separate Gson that
 * only adds a LocalDateTime adapter.
 */
package unnamed

import com.valvodor.loyalfanscreator.data.model.response.RequestPayload
import com.valvodor.loyalfanscreator.data.model.response.ScheduledMassMessageObjectResponse
import com.valvodor.loyalfanscreator.releaseformslib.model.AddonsTagReleaseForm
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.time.LocalDateTime

class ScheduledMassMessageDeserializer : JsonDeserializer<ScheduledMassMessageObjectResponse> {

    override fun deserialize(
        jsonElement: JsonElement?,
        type: Type?,
        jsonDeserializationContext: JsonDeserializationContext?
    ): ScheduledMassMessageObjectResponse {

        // Built on every call. This deserializer is not registered on it, so parsing the payload
        // cannot re-enter this method.
        val gson = GsonBuilder()
            .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeAdapter())
            .create()

        val jsonObject = jsonElement!!.asJsonObject
        val requestPayload = jsonObject.get("request_payload")
        val payload: RequestPayload? = gson.fromJson(requestPayload, RequestPayload::class.java)

        // A missing key leaves the list null. A value that is present but is not an array makes
        // asJsonArray throw.
        val tagsReleaseFormsArray = jsonObject.get("tags_release_forms")?.asJsonArray
        val tagsReleaseForms: ArrayList<AddonsTagReleaseForm>? =
            tagsReleaseFormsArray?.let { array: JsonArray ->
                ArrayList<AddonsTagReleaseForm>(array.size()).apply {
                    array.forEach { item ->
                        val entry = item.asJsonObject
                        // Only the exact string creator selects a creator tag; any other type
                        // value parses as a release form. Entries keep their JSON order.
                        val entryType = entry.get("type").asString

                        add(
                            if (entryType == "creator") {
                                val creatorTag = gson.fromJson(item, AddonsTagReleaseForm.AddonsCreatorTag::class.java)
                                creatorTag
                            } else {
                                val releaseForm  = gson.fromJson(item, AddonsTagReleaseForm.AddonsReleaseForm::class.java)
                                releaseForm
                            }
                        )
                    }
                }
            }

        return ScheduledMassMessageObjectResponse(payload!!, tagsReleaseForms)
    }
}
