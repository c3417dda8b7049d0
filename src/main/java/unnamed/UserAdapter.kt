package unnamed

import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.time.LocalDateTime

/**
 * Reads a User. Its last-seen time is non-null in the model, so a user the server sends without
 * "online_activity_at" gets LocalDateTime.MIN, the "never" value User.NULL_OBJECT uses too.
 */
class UserAdapter : JsonDeserializer<User> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): User {
        val user = GSON.fromJson(json, User::class.java)
        val activity = json.asJsonObject.get("online_activity_at")
        return if (activity == null || activity.isJsonNull) user.copy(lastSeenAt = LocalDateTime.MIN) else user
    }

    private companion object {
        val GSON = GsonBuilder().registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeAdapter()).create()
    }
}
