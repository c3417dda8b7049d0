/*
 * Turns a CreateSimplePostDataModel into a NewPostBody and sends it through client. The request
 * edits the post when the model has a postId and creates one otherwise. submit returns
 * Result.failure with the caught exception from either the build or the request, and
 * Result.success(true) otherwise. buildBody only maps fields, apart from reading the current clock
 * and the default time zone.
 */
package unnamed

import com.valvodor.loyalfanscreator.postlib.model.CreatePostFundraising
import com.valvodor.loyalfanscreator.postlib.model.CreatePostPoll
import com.valvodor.loyalfanscreator.postlib.model.NewPostCapabilities
import com.valvodor.loyalfanscreator.postlib.model.PollOptionForOrder
import com.valvodor.loyalfanscreator.postlib.model.body.AudioPost
import com.valvodor.loyalfanscreator.postlib.model.body.NewPostBody
import com.valvodor.loyalfanscreator.releaseformslib.model.TagsReleaseFormsBody
import kotlinx.coroutines.rx3.await
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar

class PostSubmitter(
    val client:PostApi2
) {
    suspend fun submit(model: CreateSimplePostDataModel): Result<Boolean> {
        val body = try {
            buildBody(model)
        }catch (e:Exception) {
            return Result.failure(e)
        }
        try {
            // Only the edit path awaits its Rx result, so a failure it emits reaches the catch
            // below.
            if (model.postId != null) {
                client.editPost(
                    body.copy(postId = model.postId)
                ).await()
            } else {
                client.createPost(
                    body
                )
            }
        }catch (e:Exception) {
            return Result.failure(e)
        }
        return Result.success(true)

    }
    companion object {
        fun buildBody(model: CreateSimplePostDataModel): NewPostBody {
            val scheduledDate = model.scheduledDate
            val expirationDays = model.expirationDays
            // A zone id is attached whenever either local date-time is present. Expiry counts
            // expirationDays from the model's own scheduledDate, before the one-hour adjustment
            // below, or from now. For example, 3 days from a 10:00 schedule gives 10:00 three days
            // later, formatted as yyyy-MM-dd HH:mm:ss.
            val needsTimezone = scheduledDate != null || expirationDays != null

            return NewPostBody(
                postContent = model.content,
                postTitle = model.title,
                privacyRule = model.privacyRule,
                postPrice = model.price,
                schedulePostAt = scheduledDate?.let {
                    // until counts whole hours, so a date 59 minutes away gives 0 and becomes now
                    // plus 1h02m, while 61 minutes gives 1 and is kept. Past dates give negative
                    // values and are replaced too.
                    if (LocalDateTime.now().until(it, ChronoUnit.HOURS) < 1) {
                        LocalDateTime.now().plusHours(1).plusMinutes(2)
                    } else {
                        it
                    }
                },
                timezone = if (needsTimezone) Calendar.getInstance().timeZone.id else null,
                crawlData = model.crawlData,
                postPoll = model.poll?.let { poll ->
                    val gen = poll.options
                        .associate { it.key to it.value }
                    // Only a non-empty postId adds optionsOrder with 1-based positions, so options
                    // a and b become positions 1 and 2. For a duplicate key, associate keeps the
                    // last value.
                    if (!model.postId.isNullOrEmpty()){
                        CreatePostPoll(
                            options = gen,
                            duration = poll.limit,
                            optionsOrder = poll.options.mapIndexed { index, option ->
                                PollOptionForOrder(option.id, index + 1, option.key)
                            }
                        )
                    }else {
                        CreatePostPoll(
                            options = gen,
                            duration = poll.limit
                        )
                    }
                },
                postFundraising = model.fundraising?.let { user ->
                    val gen = user.amounts
                        .mapIndexed { index, profit ->
                            "fundraising_option_${index + 1}" to profit.toDouble()
                        }
                        .toMap()
                    // Amounts are keyed by 1-based position, so amounts 5 and 10 become
                    // fundraising_option_1 = 5.0 and fundraising_option_2 = 10.0.
                    CreatePostFundraising(
                        options = gen,
                        target = user.goal
                    )
                },
                postCapabilities = if (model.disableComments) {
                    // Capabilities are sent only to switch comments off; otherwise the field stays
                    // null.
                    NewPostCapabilities(commentsAvailable = false)
                } else {
                    null
                },
                tweet = model.shareOnX?.let { it.source ?: model.title },
                audioPreview = model.audioPreview?.let {
                    // The audio preview is always sent with type "UPL" and no MIME type.
                    AudioPost(
                        fileName = it.source,
                        type = "UPL",
                        audioMime = null,
                        audioDuration = it.duration
                    )
                },
                expireAtDateAsString = expirationDays
                    ?.toInt()
                    ?.let {
                        (scheduledDate ?: LocalDateTime.now())
                            .plusDays(it.toLong())
                            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                    },
                previewOption = when (model.videoPreviewType) {
                    // This when has no else, so each CaptureMode value needs its own branch giving
                    // the string sent in the body.
                    CaptureMode.LOCKED -> "locked"
                    CaptureMode.PREVIEW -> "preview"
                    CaptureMode.SINGLE_FRAME -> "single_frame"
                },
                labels = model.labels,
                tagsReleaseForms = model.selectedTagsReleaseForms
                    ?.map {
                        // Only the exact type "creator" becomes a TagsBody with the id unchanged.
                        // Any other type becomes a ReleaseFormsBody with an Int uid, and an
                        // exception from that conversion surfaces as Result.failure in submit.
                        if (it.type == "creator") {
                            TagsReleaseFormsBody.TagsBody(type = it.type, uid = it.id)
                        } else {
                            TagsReleaseFormsBody.ReleaseFormsBody(
                                type = it.type,
                                uid = it.id.toInt()
                            )
                        }
                    }
            )
        }
    }
}
