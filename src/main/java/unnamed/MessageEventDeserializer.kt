/*
 * Builds a MessageEventObject from JSON with Gson. The id, request_payload and scheduled_at fields
 * are read through a local Gson that knows LocalDateTime. Each tags_release_forms entry is read as
 * one of two AddonsTagReleaseForm subclasses, chosen by its "type" field.
 */
package unnamed

import com.valvodor.loyalfanscreator.data.model.response.MessageEventObject
import com.valvodor.loyalfanscreator.data.model.response.RequestPayload
import com.valvodor.loyalfanscreator.releaseformslib.model.AddonsTagReleaseForm
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.time.LocalDateTime
import java.util.ArrayList
import java.util.Objects

class MessageEventDeserializer : JsonDeserializer<MessageEventObject> {
    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): MessageEventObject {

        // A new Gson is built on each call. The passed context is not used, so nested types get
        // only this LocalDateTime adapter plus Gson's defaults.
        val gson = GsonBuilder().registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeAdapter()).create()
        // A null json or a missing id ends in a NullPointerException from the !! operator.
        val id = json?.asJsonObject?.get("id")!!.asInt
        val requestPayload: RequestPayload? = gson.fromJson(
                json.asJsonObject.get("request_payload"), RequestPayload::class.java
        )
        val scheduledAt: LocalDateTime? = gson.fromJson(
                json.asJsonObject.get("scheduled_at"), LocalDateTime::class.java
        )
        val tagsReleaseForm: JsonElement? = json.asJsonObject.get("tags_release_forms")

        var arrayList: ArrayList<AddonsTagReleaseForm>? = null

        // A missing array leaves arrayList null, and null is what the result receives. A present
        // field that is not an array makes asJsonArray throw IllegalStateException.
        val jsonElements = tagsReleaseForm?.asJsonArray
        if (jsonElements != null) {
            arrayList = ArrayList()

            // The "type" field decides which subclass an entry is read as
            for (s in jsonElements) {

                // Any other type value becomes AddonsReleaseForm. An entry with no "type" throws,
                // because get returns null.
                if (s.asJsonObject.get("type").asString == "creator") {
                    arrayList.add(
                            gson.fromJson(
                                    s, AddonsTagReleaseForm.AddonsCreatorTag::class.java
                            )
                    )
                } else {
                    arrayList.add(
                            gson.fromJson(
                                    s, AddonsTagReleaseForm.AddonsReleaseForm::class.java
                            )
                    )
                }

            }


        }
        // A missing or null request_payload or scheduled_at makes these !! operators throw.
        return MessageEventObject(id, requestPayload!!,
            scheduledAt!!, arrayList
        )
    }
}
