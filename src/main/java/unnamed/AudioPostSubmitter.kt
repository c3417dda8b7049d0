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

class AudioPostSubmitter(val postApi: PostApi2) {

    /**
     * Exceptions from building the body and from the API call both become Result.failure. Success
     * always carries true.
     */
    suspend fun submit(it: AudioPostDraft): Result<Boolean> {
        return try {
            val audioPostBody = it.toAudioPostBody()
            postApi.createAudioPost(audioPostBody)
            Result.success(true)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    fun AudioPostDraft.toAudioPostBody(): NewAudioPostBody {
        // The device's default time zone is sent only when unlockDate or previewDays is set.
        val timeZoneId = if (unlockDate == null && previewDays == null) {
            null
        } else {
            Calendar.getInstance().timeZone.id
        }
        val poll = pollDraft?.let {
            // associate keeps the last value for a duplicate key, while order still lists every
            // option, numbered from 1.
            val options = it.options.associate { it.key to it.value }
            val pollOptions = it.options.mapIndexed { idx, opt ->
                PollOptionForOrder(
                    id = opt.id,
                    order = idx + 1,
                    name = opt.key
                )
            }
            CreatePostPoll(
                options = options,
                limit = it.limit,
                order = pollOptions
            )
        }
        val fundraising = fundraisingDraft?.let {
            // Amounts [5, 10] give fundraising_option_1 = 5.0 and fundraising_option_2 = 10.0.
            val options = it.amounts.mapIndexed { idx, amount ->
                "fundraising_option_${idx + 1}" to amount.toDouble()
            }.toMap()

            CreatePostFundraising(
                options = options,
                goal = it.goal
            )
        }
        val postCapabilities = if (restrictCapabilities) NewPostCapabilities(false) else null
        // The locked preview text falls back to price. The result is null without lockedPreview.
        val gated = lockedPreview?.let { it.text ?: price }
        // This uses unlockDate as given, not the adjusted value below. The result has no zone, for
        // example 10:00 plus 3 days gives 10:00 three days later.
        val unlockAudioPreviewDate = previewDays?.let {
            val date = unlockDate ?: LocalDateTime.now()
            date.plusDays(it.toInt().toLong())
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        }
        val audioFile = AudioPost(
            guid = audio.guid,
            format = if (audio.isMc) "MC" else "UPL",
            status = audio.status,
            type = audio.type
        )
        val backgroundFile = background?.let {
            AudioPost(
                guid = it.guid,
                format = if (it.isMc) "MC" else "UPL",
                status = it.status,
                type = it.type
            )
        }
        val backgroundVideo = video?.let {
            AudioPost(
                guid = it.guid,
                format = if (it.isMc) "MC" else "UPL",
                status = it.status,
                type = it.type
            )
        }
        // These flags are sent as true or null, never false.
        val useCoverModelForWallet = if (coverModelForWallet) true else null
        // Non-creator ids go through toInt(), so a non-numeric id throws and submit returns a
        // failure.
        val tags = tagDrafts?.map { tag ->
            when (tag.type) {
                "creator" -> TagsReleaseFormsBody.TagsBody(tag.type, tag.id)
                else -> TagsReleaseFormsBody.ReleaseFormsBody(tag.type, tag.id.toInt())
            }
        }
        // An unlock date less than an hour ahead is moved to one hour and two minutes from now.
        val finalUnlockDate = unlockDate?.let {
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
            currency = currency,
            price = price,
            postText = postText,
            audioFile = audioFile,
            previewDuration = previewDuration,
            unlockDate = finalUnlockDate,
            timeZone = timeZoneId,
            crawledPosition = crawlData,
            poll = poll,
            fundraisinggoal = fundraising,
            capabilities = postCapabilities,
            lockedPreviewText = gated,
            soundcloudCompleteAccess = if (completeAccess) true else null,
            backgroundFile = backgroundFile,
            videoFile = backgroundVideo,
            useCoverModelForWallet = useCoverModelForWallet,
            multiplier = multiplier,
            tags = tags,
            unlockAudioPreviewDate = unlockAudioPreviewDate
        )
    }
}
