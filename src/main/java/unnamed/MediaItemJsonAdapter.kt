/*
 * Gson adapter with two modes chosen by id: 0 converts media selections to and from JSON objects,
 * and any other id converts Uri values to and from JSON strings. Serialization writes the shared
 * media fields, then a "type" tag and the fields of the concrete subclass. Deserialization reads
 * that tag back to choose the subclass and lets a Gson instance that carries a Uri adapter fill in
 * the fields. The media mode builds that instance from this class in Uri mode, so Uri fields
 * travel as plain strings.
 */
package unnamed

import android.net.Uri
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoPreviewCover
import com.valvodor.loyalfanscreator.postlib.model.body.VideoPost
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class MediaItemJsonAdapter(
    val id: Int
) : JsonDeserializer<Any?>, JsonSerializer<Any?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any? {
        return when (id) {
            0 -> {
                // A new Gson is built on each call with this class in Uri mode registered for Uri,
                // so the Uri properties of the subclasses parse from their string form.
                val gson = GsonBuilder().registerTypeAdapter(
                    Uri::class.java,
                    MediaItemJsonAdapter(1)
                ).create()
                // The input must be a non-null JSON object; "type" is optional, and when it is
                // absent typeString is null and falls to the unsupported branch.
                val jsonObject = json!!.asJsonObject
                val typeString = jsonObject.get("type")
                    ?.asString
                when (typeString) {
                    "image" -> gson.fromJson(json, ImageMediaSelected::class.java)
                    "audio" -> gson.fromJson(json, AudioMediaSelected::class.java)
                    "video" -> gson.fromJson(json, VideoMediaSelected::class.java)
                    "gif" -> gson.fromJson(json, GifMediaSelected::class.java)
                    else -> {
                        // An unknown or missing type is reported through StateChecks.fail, and if
                        // that call returns, the result is null.
                        StateChecks.fail("Unsupported media type: $typeString")
                        null
                    }
                }
            }

            else -> if (json == null || json.asString == "null") {
                null
            } else {
                // Any string other than the literal "null" goes through Uri.parse; that literal,
                // like a missing element, becomes null, which matches the text that toString gives
                // for a null value.
                Uri.parse(json.asString)
            }
        }
    }

    override fun serialize(
        src: Any?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {
        return when (id) {
            0 -> {
                // The cast is nullable, so a null source gets past this line and is rejected in
                // the else branch only after the shared fields are written.
                val media = src as MediaItem3?
                val jsonObject = JsonObject()
                // These five shared properties are written for every subclass before the
                // type-specific ones, and with a null source each one is added as JSON null.
                jsonObject.addProperty("mediaUri", media?.mediaUri
                    ?.toString())
                jsonObject.addProperty("uploaded", media?.uploaded)
                jsonObject.addProperty("uploadProgress", media?.uploadProgress)
                jsonObject.addProperty("mediaId", media?.mediaId)
                jsonObject.addProperty("isFromMediaCloud", media?.isFromMediaCloud)
                when (media) {
                    is ImageMediaSelected -> {
                        // Each "type" value written in this when is the tag that deserialize
                        // switches on, so the four strings must stay the same in both methods.
                        jsonObject.addProperty("type", "image")
                        jsonObject.addProperty("imageFileName", media.imageFileName)
                    }

                    is AudioMediaSelected -> {
                        jsonObject.addProperty("type", "audio")
                        jsonObject.addProperty(
                            "profileImageUrl",
                            media.profileImageUrl
                        )
                        jsonObject.addProperty(
                            "audioFileName",
                            media.audioFileName
                        )
                        jsonObject.addProperty(
                            "audioMimeType",
                            media.audioMimeType
                        )
                        jsonObject.addProperty("userName", media.userName)
                    }

                    is GifMediaSelected -> {
                        jsonObject.addProperty("type", "gif")
                        jsonObject.addProperty(
                            "gifFileName",
                            media.gifFileName
                        )
                    }

                    is VideoMediaSelected -> {
                        jsonObject.addProperty("type", "video")
                        // Nested objects are converted with a plain Gson and added as JSON trees,
                        // not strings; the generated cover list uses the full generic type from
                        // MediaCloudVideoPreviewCoverListType so its element type is kept.
                        val customThumbnail = Gson().toJsonTree(
                            media.customCover,
                            MediaCloudVideoPreviewCover::class.java
                        )
                        val videoPost = Gson().toJsonTree(
                            media.trailerFileName,
                            VideoPost::class.java
                        )
                        val thumbnailsType = MediaCloudVideoPreviewCoverListType()
                            .getType()
                        val generatedThumbnails = Gson().toJsonTree(
                            media.generatedCovers,
                            thumbnailsType
                        )
                        jsonObject.addProperty(
                            "videoDuration",
                            media.videoDuration
                        )
                        jsonObject.addProperty(
                            "videoFileName",
                            media.videoFileName
                        )
                        // Uri fields are stored as their toString text, which the Uri mode parses
                        // back on read.
                        jsonObject.addProperty(
                            "customCoverUri",
                            media.customCoverUri
                                .toString()
                        )
                        jsonObject.add("customCover", customThumbnail)
                        jsonObject.addProperty(
                            "selectedThumbnailUri",
                            media.selectedThumbnailUri
                                .toString()
                        )
                        jsonObject.add("generatedCovers", generatedThumbnails)
                        jsonObject.addProperty(
                            "trailerUri",
                            media.trailerUri
                                .toString()
                        )
                        jsonObject.add("trailerFileName", videoPost)
                    }

                    else -> {
                        // A null source and an unknown subclass both return null, the first after
                        // StateChecks.fail and the second after ErrorReporter.unsupportedType.
                        if (media == null) {
                            StateChecks.fail("Nullable value not supported for serialize")
                            return null
                        } else {
                            ErrorReporter.unsupportedType()
                            return null
                        }
                    }
                }
                jsonObject
            }

            else -> {
                (src as Uri?)?.let {
                    // Uri mode writes the Uri's string form as a JSON string, and a null Uri gives
                    // a null result.
                    GsonBuilder().setLenient().create().toJsonTree(
                        it.toString(),
                        String::class.java
                    )
                }
            }
        }
    }
}
