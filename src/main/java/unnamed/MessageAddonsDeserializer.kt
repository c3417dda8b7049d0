/*
 * Turns one JSON object into a MessageAddonsResponse by reading each known key separately. Nested
 * objects go to a local Gson that parses "yyyy-MM-dd HH:mm:ss" dates and uses LocalDateTimeAdapter
 * for LocalDateTime. Scalar keys that are absent become null. Each entry of "tags_release_forms"
 * is typed by its own "type" field before it is parsed.
 */
package unnamed

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.conversationmedialib.response.AddonsData
import com.valvodor.loyalfanscreator.conversationmedialib.response.AddonsDiscount
import com.valvodor.loyalfanscreator.conversationmedialib.response.AddonsStory
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageAddonsResponse
import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import com.valvodor.loyalfanscreator.releaseformslib.model.AddonsTagReleaseForm
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type
import java.time.LocalDateTime

class MessageAddonsDeserializer : JsonDeserializer<Any?> {
	override fun deserialize(
		json: JsonElement?,
		typeOfT: Type?,
		context: JsonDeserializationContext?
	): Any? {
		// A null element throws here through the !! assertion, while any non-object element, such
		// as an array or primitive, yields null instead of a response.
		if (!json!!.isJsonObject) {
			return null
		}
		// The Gson is rebuilt on every call, so its date settings apply only to the nested fields
		// parsed inside this method.
		val gsonBuilder = GsonBuilder()
			.setDateFormat("yyyy-MM-dd HH:mm:ss")
			.registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeAdapter())

		val gson = gsonBuilder.create()
		json.asJsonObject.let {
			// The safe call covers only a missing key; an explicit JSON null still reaches
			// asString on a JsonNull element.
			val type = it["type"]?.asString
			val expiryDate =
				gson.fromJson(it["expiry_at"], LocalDateTimeModel::class.java)
			val discountPercent = it["discount_percent"]?.asInt
			val recurrent = it["recurrent"]?.asBoolean
			val renew = it["renew"]?.asBoolean
			val discount =
				gson.fromJson(it["discount"], AddonsDiscount::class.java)
			val expired = it["expired"]?.asBoolean
			val subscribed = it["subscribed"]?.asBoolean
			val data = gson.fromJson(it["data"], AddonsData::class.java)
			val storyData =
				gson.fromJson(it["story_data"], AddonsStory::class.java)
			val addonsTagReleaseFormCount = it["tags_release_forms"]?.asJsonArray
			val urlData =
				gson.fromJson(it["url_data"], CrawlData::class.java)
			val addonsTagReleaseForms: ArrayList<AddonsTagReleaseForm>? =
				addonsTagReleaseFormCount?.mapTo(ArrayList()) {
					// Inside this lambda it is the array entry, not the outer object. An entry
					// whose "type" equals "creator" becomes AddonsCreatorTag and every other value
					// becomes AddonsReleaseForm. An entry with no "type" key fails on the null
					// element.
					if (it.asJsonObject["type"].asString == "creator")
						gson.fromJson(
							it,
							AddonsTagReleaseForm.AddonsCreatorTag::class.java
						)
					else
						gson.fromJson(
							it,
							AddonsTagReleaseForm.AddonsReleaseForm::class.java
						)
				}


			return MessageAddonsResponse(
				addonsType = type,
				expireAt = expiryDate,
				discountPercent = discountPercent,
				recurrent = recurrent,
				renew = renew,
				discount = discount,
				expired = expired,
				subscribed = subscribed,
				addonsData = data,
				addonsStory = storyData,
				addonsCrawl = urlData,
				tagsReleaseForms = addonsTagReleaseForms,
			)


		}
	}

}
