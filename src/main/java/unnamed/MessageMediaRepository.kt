/*
 * Turns media stored locally for messages into a flat list of display items. observeMedia passes
 * resultFlow a block that reads localSource for one caller and converts the rows with
 * toMediaItems. toMediaItems orders records by id, newest first, and expands each record's
 * contentUrls into one BundleMediaResponse per entry.
 */
package unnamed

import com.valvodor.loyalfanscreator.data.database.entity.MessageMedia
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class MessageMediaRepository(
    private val remoteSource: MessageMediaRemoteSource,
    private val localSource: MessageMediaLocalSource,
    private val dispatcher: DispatcherProvider,
    private val mapper: MessageMediaMapper,
) : MessageMediaSource {
    /**
     * The block copies the local rows into an ArrayList, because toMediaItems takes that type.
     */
    fun observeMedia(callerType: String, callerId: String) =
        resultFlow(
            { toMediaItems(ArrayList(localSource.getMedia(callerType, callerId))) },
            FlowStrategy.LATEST,
        )

    companion object{
        // Records whose contentUrls is null add nothing, and an empty input returns an empty list.
        // sortedWith works on a copy, so the caller's list keeps its order.
        fun toMediaItems(
            list: ArrayList<MessageMedia>,
        ): ArrayList<BundleMediaResponse> {
            val itemList = ArrayList<BundleMediaResponse>()
            list
                .sortedWith(
                    compareByDescending { it.id })
                .forEach {
                    val contentUrls = it.contentUrls
                    if (contentUrls != null) {
                        // Each item's id is the record id plus its index, so a record with id 10
                        // and three URLs gives ids 10, 11 and 12.
                        val midiaItemList = contentUrls.mapIndexed { index, message ->
                            val imagePreviewUrl: String? =
                                when (message.mediaType) {
                                    "video" -> message.videoPoster
                                    "image" -> message.imageCover
                                    "gif" -> message.gifCoverUrl
                                    "audio" -> {
                                        // Audio tries the medium cover URL, then imageCover, then
                                        // ""; media types not matched above also get "".
                                        message.audioCover?.mediumUrl
                                            ?: message.imageCover
                                            ?: ""
                                    }
                                    else -> ""
                                }

                            val duration: String =
                                if (message.mediaType == "video" || message.mediaType == "audio") {
                                    val seconds = message.duration
                                    if (seconds != null && seconds > 0.0)
                                        // The duration is formatted in UTC so the device offset
                                        // does not shift the clock. For example, 75.5 seconds
                                        // becomes 75500 ms, shown as "01:15". A null or
                                        // non-positive duration gives "".
                                        SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(
                                            Date((seconds * 1000).toLong())
                                        )
                                    else ""
                                } else ""

                            // isLocked is passed on only when isLcm is true; otherwise the field
                            // is null.
                            val isLcm: Boolean? = if (message.isLcm != true) null
                            else {
                                message.isLocked
                            }

                            // Price and contentUrls come from the parent record, and position is
                            // the entry's index within that record.
                            BundleMediaResponse(
                                id = it.id + index,
                                mediaType = message.mediaType,
                                coverUrl = imagePreviewUrl,
                                asset = message.asset ?: "",
                                duration = duration,
                                isLocked = isLcm,
                                price = it.price,
                                canDownload = message.canDownload,
                                position = index,
                                contentUrls = it.contentUrls
                            )
                        }

                        itemList
                            .addAll(
                                midiaItemList
                            )
                    }
                }

            return itemList
        }
    }
}
