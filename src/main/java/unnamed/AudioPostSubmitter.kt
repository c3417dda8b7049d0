package unnamed

import com.valvodor.loyalfanscreator.postlib.model.CreatePostFundraising
import com.valvodor.loyalfanscreator.postlib.model.CreatePostPoll
import com.valvodor.loyalfanscreator.postlib.model.NewPostCapabilities
import com.valvodor.loyalfanscreator.postlib.model.PollOptionForOrder
import com.valvodor.loyalfanscreator.postlib.model.body.AudioPost
import com.valvodor.loyalfanscreator.postlib.model.body.NewAudioPostBody
import com.valvodor.loyalfanscreator.releaseformslib.model.TagsReleaseFormsBody

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar
import kotlin.coroutines.cancellation.CancellationException

class AudioPostSubmitter(val postApi: PostApi2) {

    /**
     * Exceptions from building the body and from the API call both become Result.failure, except
     * cancellation, which is rethrown. Success
     * always carries true.
     */
    suspend fun submit(it: AudioPostDraft): Result<Boolean> {
        return try {
            val audioPostBody = it.toAudioPostBody()
            postApi.createAudioPost(audioPostBody)
            Result.success(true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    fun AudioPostDraft.toAudioPostBody(): NewAudioPostBody {
        // The device's default time zone is sent only when a schedule or an expiration is set.
        val timeZoneId = if (scheduledDate == null && expirationDays == null) {
            null
        } else {
            Calendar.getInstance().timeZone.id
        }
        val poll = poll?.let {
            // associate keeps the last value for a duplicate key, while order still lists every
            // option, numbered from 1.
            val options = it.options.associate { it.key to it.value }
            val pollOptions = it.options.mapIndexed { idx, opt ->
                PollOptionForOrder(
                    id = opt.id,
                    position = idx + 1,
                    name = opt.key
                )
            }
            CreatePostPoll(
                options = options,
                duration = it.limit,
                optionsOrder = pollOptions
            )
        }
        val fundraising = fundraising?.let {
            // Amounts [5, 10] give fundraising_option_1 = 5.0 and fundraising_option_2 = 10.0.
            val options = it.amounts.mapIndexed { idx, amount ->
                "fundraising_option_${idx + 1}" to amount.toDouble()
            }.toMap()

            CreatePostFundraising(
                options = options,
                target = it.goal
            )
        }
        val postCapabilities = if (commentsDisabled) NewPostCapabilities(false) else null
        // The share text falls back to the title. The result is null without shareOnX.
        val tweet = shareOnX?.let { it.source ?: postTitle }
        // The expiration counts from the scheduled date as given, or from now: 10:00 plus 3 days
        // gives 10:00 three days later.
        val expireAt = expirationDays?.let {
            val date = scheduledDate ?: LocalDateTime.now()
            date.plusDays(it.toLong())
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        }
        val audioFile = audio.toAudioPost()
        // Non-creator ids go through toInt(), so a non-numeric id throws and submit returns a
        // failure.
        val tags = tagsReleaseForms?.map { tag ->
            when (tag.type) {
                "creator" -> TagsReleaseFormsBody.TagsBody(tag.type, tag.id)
                else -> TagsReleaseFormsBody.ReleaseFormsBody(tag.type, tag.id.toInt())
            }
        }
        // A scheduled date less than an hour ahead is moved to one hour and two minutes from now.
        val finalScheduledDate = scheduledDate?.let {
            val now = LocalDateTime.now()
            // until truncates whole hours. At 59 minutes ahead it returns 0, and past dates return
            // negative values, so both are moved.
            if (now.until(it, ChronoUnit.HOURS) < 1) {
                now.plusHours(1).plusMinutes(2)
            } else {
                it
            }
        }
        return NewAudioPostBody(
            postContent = postContent,
            postTitle = postTitle,
            privacyRule = privacyRule,
            postAudio = audioFile,
            postPrice = price,
            schedulePostAt = finalScheduledDate,
            timezone = timeZoneId,
            crawlData = crawlData,
            postPoll = poll,
            postFundraising = fundraising,
            postCapabilities = postCapabilities,
            tweet = tweet,
            // These flags are sent as true or null, never false.
            adtAudio = if (isForAudioStore) true else null,
            audioPreview = audioPreview?.toAudioPost(),
            audioCover = audioCover?.toAudioPost(),
            canDownloadOriginalAudio = if (canDownloadOriginal) true else null,
            labels = labels,
            tagsReleaseForms = tags,
            expireAtDateAsString = expireAt
        )
    }

    /** A picked or recorded file as the post body names it: "MC" from the media cloud, "UPL" uploaded. */
    private fun AudioModel.toAudioPost(): AudioPost =
        AudioPost(fileName, if (isFromMediaCloud) "MC" else "UPL", mimeType, duration)
}
