/*
 * Deserializes several model shapes, and the constructor's kind chooses which one. Kind 0 parses
 * CrawlData, 1 parses LFNotificationI18nParamsObject, 2 parses PostExpirationDate, 3 parses
 * PostPrivacy, and any other value parses a ScheduledEventsData. That last path builds a Gson that
 * registers this class again with kinds 0, 2 and 3 for nested fields. It also registers
 * MessageEventDeserializer, AddonsTagReleaseFormDeserializer and adapters for Uri and
 * LocalDateTime. Kinds 0 to 2 return null when the element has a shape they reject.
 */
package unnamed

import android.net.Uri

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.data.model.LFNotificationI18nParamsObject
import com.valvodor.loyalfanscreator.data.model.response.MessageEventObject
import com.valvodor.loyalfanscreator.data.model.response.PostEventObject
import com.valvodor.loyalfanscreator.data.model.response.ScheduledEventsData
import com.valvodor.loyalfanscreator.data.model.response.SeriesEpisodeEventObject
import com.valvodor.loyalfanscreator.data.model.response.SeriesScheduledObject
import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import com.valvodor.loyalfanscreator.postlib.model.PostExpirationDate
import com.valvodor.loyalfanscreator.postlib.model.PostPrivacy
import com.valvodor.loyalfanscreator.releaseformslib.model.AddonsTagReleaseForm
import com.valvodor.loyalfanscreator.data.model.response.ScheduledEventObject
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type
import java.time.LocalDateTime

/**
 * kind is fixed per instance, so a single Gson type registration always runs the same branch.
 */
class ModelDeserializer(val kind: Int) : JsonDeserializer<Any?> {

	override fun deserialize(
		json: JsonElement?,
		typeOfT: Type?,
		context: JsonDeserializationContext?
	): Any? {

		when (kind) {
			0 -> {
				//crawlData
				if (!json!!.isJsonPrimitive) {
					return Gson().fromJson(json, CrawlData::class.java)
				}
			}
			1 -> {
				//i18nLF
				if (!json!!.isJsonArray) {
					return Gson().fromJson(json, LFNotificationI18nParamsObject::class.java)
				}
			}
			2 -> {
				//expirationDate
				if (!json!!.isJsonPrimitive) {
					// Unlike kinds 0 and 1, this Gson registers LocalDateTimeAdapter so
					// LocalDateTime fields inside the expiration object can be read.
					return GsonBuilder()
						.registerTypeAdapter(
							LocalDateTime::class.java,
							LocalDateTimeAdapter()
						)
						.create()
						.fromJson(json, PostExpirationDate::class.java)
				}
			}
			3 -> {
				//privacy
				return if (!json!!.isJsonObject) {
					PostPrivacy()
				} else {
					Gson().fromJson(json, PostPrivacy::class.java)
				}
			}
			else -> {
				val gsonBuilder = GsonBuilder()
					.registerTypeAdapter(Uri::class.java, MediaItemJsonAdapter(1))
					.registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeAdapter())
					.registerTypeAdapter(CrawlData::class.java, ModelDeserializer(0))
					.registerTypeAdapter(PostExpirationDate::class.java, ModelDeserializer(2))
					.registerTypeAdapter(PostPrivacy::class.java, ModelDeserializer(3))
					.registerTypeAdapter(MessageEventObject::class.java, MessageEventDeserializer())
					.registerTypeAdapter(AddonsTagReleaseForm::class.java, AddonsTagReleaseFormDeserializer())

				val gson = gsonBuilder.create()
				// A null or non-object element throws here, and uid and type must be present as
				// strings or their asString calls fail.
				json?.asJsonObject!!.let {
					val uid = it["uid"].asString
					val type = it["type"].asString
					val scheduledAt =
						gson.fromJson(it["scheduled_at"], LocalDateTimeModel::class.java)
					// type selects the class for "object". "message" gives MessageEventObject,
					// which goes through the registered MessageEventDeserializer. "series_episode"
					// gives SeriesEpisodeEventObject. Any other value, including unknown ones,
					// falls back to PostEventObject.
					val data: ScheduledEventObject =
						if (type == "message") {
							gson.fromJson(it["object"], MessageEventObject::class.java)
						} else if (type == "series_episode") {
							gson.fromJson(it["object"], SeriesEpisodeEventObject::class.java)
						} else {
							gson.fromJson(it["object"], PostEventObject::class.java)
						}
					val processing =
						if (it.has("processing") && !it["processing"].isJsonNull) {
							it["processing"].asBoolean
						} else {
							null
						}

					val seriesObject = if (it.has("series_object") && !it["series_object"].isJsonNull) {
						gson.fromJson(it["series_object"], SeriesScheduledObject::class.java)
					} else {
						null
					}

					return ScheduledEventsData(
						uid,
						type,
						scheduledAt,
						data,
						processing,
						seriesObject
					)
				}
			}
		}
		// Reached only by kinds 0, 1 and 2 when their shape check rejects the element.
		return null

	}

}
