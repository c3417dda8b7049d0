/*
 * Deserializes an AddonsTagReleaseForm by reading the object's "type" string and handing the whole
 * object to a separate Gson as one of two concrete subclasses.
 */
package unnamed

import com.valvodor.loyalfanscreator.releaseformslib.model.AddonsTagReleaseForm
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class AddonsTagReleaseFormDeserializer : JsonDeserializer<AddonsTagReleaseForm> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): AddonsTagReleaseForm {
        // The new Gson has no adapters registered, so the chosen subclass is read by default
        // reflection.
        val gson = GsonBuilder().create()
        // A null element or a non-object element throws here instead of producing a form.
        val jsonObject = json?.asJsonObject!!
        val type = jsonObject.get("type").asString
        // Only "creator" picks AddonsCreatorTag, and every other string picks AddonsReleaseForm; a
        // missing "type" field already fails at asString above.
        if (type == "creator") {
            return gson.fromJson(
                jsonObject,
                AddonsTagReleaseForm.AddonsCreatorTag::class.java
            )
        } else {
            return gson.fromJson(
                jsonObject,
                AddonsTagReleaseForm.AddonsReleaseForm::class.java
            )
        }
    }
}
