/*
 * Serializes a NewPostBody through a separate Gson instance, built on each call with a fixed date
 * format and adapters for LocalDate, LocalDateTime, AddonsTagReleaseForm and CrawlData. The
 * resulting string is parsed back into a JSON tree so that one field can be adjusted before the
 * tree is returned.
 */
package unnamed

import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import com.valvodor.loyalfanscreator.postlib.model.body.NewPostBody
import com.valvodor.loyalfanscreator.releaseformslib.model.AddonsTagReleaseForm
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * Serializes a [NewPostBody] with its own Gson setup and turns an expire_at of "NULL"
 * into a JSON null.
 */
class NewPostBodySerializer : JsonSerializer<NewPostBody> {
    override fun serialize(
        src: NewPostBody,
        typeOfSrc: Type?,
        context: JsonSerializationContext?,
    ): JsonElement? {
        var json = GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .registerTypeAdapter(
                LocalDate::class.java,
                DateOrFileEventDeserializer(0),
            )
            .registerTypeAdapter(
                LocalDateTime::class.java,
                LocalDateTimeAdapter(),
            )
            .registerTypeAdapter(
                AddonsTagReleaseForm::class.java,
                AddonsTagReleaseFormDeserializer(),
            )
            .registerTypeAdapter(CrawlData::class.java, ModelDeserializer(0))
            .create()
            .toJson(src)
        val jsonObject: JsonElement = JsonParser().parse(json)

        // get returns null when expire_at is absent, and the safe call then skips the rewrite.
        val jsonElement = jsonObject.asJsonObject.get("expire_at")
        // Only the literal string NULL is swapped: {"expire_at":"NULL"} becomes
        // {"expire_at":null}, and any other value is left as it is.
        if (jsonElement?.asString == "NULL") {
            jsonObject.asJsonObject.let {
                it.remove("expire_at")
                it.add(
                    "expire_at",
                    JsonNull.INSTANCE,
                )
            }
        }
        return jsonObject
    }
}
