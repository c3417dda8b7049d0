package unnamed

import com.valvodor.loyalfanscreator.postlib.model.CreatePostFundraising
import com.valvodor.loyalfanscreator.postlib.model.CreatePostPoll
import com.valvodor.loyalfanscreator.postlib.model.NewPostCapabilities
import com.valvodor.loyalfanscreator.postlib.model.PollOptionForOrder
import com.valvodor.loyalfanscreator.postlib.model.body.DiscountModelBody
import com.valvodor.loyalfanscreator.postlib.model.body.NewVideoPostBody
import com.valvodor.loyalfanscreator.postlib.model.body.VideoPost
import com.valvodor.loyalfanscreator.postlib.model.body.VideoPreview
import com.valvodor.loyalfanscreator.releaseformslib.model.TagsReleaseFormsBody
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar

class VideoPostBodyMapper(
    private val api: PostApi2
) {

    /**
     * Builds the request body from a draft. Absent optional parts become null rather than empty
     * values.
     */
    fun toVideoPostBody(draft: VideoPostDraft): NewVideoPostBody {
        // The zone id is sent only when a schedule or expiry time is present, because both are
        // local wall-clock times.
        val timeZone = if (draft.scheduledAt != null || draft.expiryDays != null)
            Calendar.getInstance().timeZone.id
        else
            null

        // Live-stream posts carry no preview. Otherwise the preview fields are sent as given, even
        // if null.
        val videoPreview = if (draft.liveStreamId == null) {
            VideoPreview(
                previewUrl = draft.previewUrl,
                previewWidth = draft.previewWidth,
                previewHeight = draft.previewHeight
            )
        } else {
            null
        }
        val poll = draft.poll?.let {
            val options = it.options.associate { o -> o.key to o.value }
            // Order positions are added only when the draft has a non-empty pollOrder. They are
            // 1-based in list order, so three options get 1, 2 and 3.
            if (!draft.pollOrder.isNullOrEmpty()) {
                CreatePostPoll(
                    options = options,
                    pollLimit = it.limit,
                    optionsForOrder = it.options.mapIndexed { index, o ->
                        PollOptionForOrder(o.id, index + 1, o.key)
                    }
                )
            } else {
                CreatePostPoll(
                    options = options,
                    pollLimit = it.limit
                )
            }
        }
        // Keys are numbered from 1 in list order, e.g. amounts [5, 10] give {fundraising_option_1:
        // 5.0, fundraising_option_2: 10.0}.
        val fundraising = draft.fundraising?.let { fundraising ->
            CreatePostFundraising(
                options = fundraising.amounts
                    .mapIndexed { index, amount -> "fundraising_option_${index + 1}" to amount.toDouble() }
                    .toMap(),
                goal = fundraising.goal
            )
        }
        val newPostCapabilities = if (draft.capabilitiesEnabled) NewPostCapabilities(false) else null
        // Falls back to the description when the image source has no url.
        val imageUrl = draft.imageSource?.let { it.url ?: draft.description }
        // Expiry counts from the draft's scheduledAt, or from now if there is none, e.g. 3 days
        // later in "yyyy-MM-dd HH:mm:ss" local time.
        val expiryDays = draft.expiryDays?.let {
            val date = draft.scheduledAt ?: LocalDateTime.now()
            date
                .plusDays(it.toLong())
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        }
        val hashtags = draft.hashtags?.map { "#$it" }

        val videoPost = VideoPost(
            videoName = draft.video.fileName,
            type = if (draft.video.isFromMediaCloud) "MC" else "UPL"
        )

        val discounts = draft.discounts?.map { d ->
            DiscountModelBody(
                id = d.id,
                userId = d.userId,
                groupId = d.groupId,
                discountType = d.discountType,
                discountPercentage = d.discountPercent,
                startDate = d.startDate,
                endDate = d.endDate
            )
        }

        // Only "creator" tags keep a string id. Every other type parses the id as Int, which
        // throws on a non-numeric id.
        val tags = draft.tags?.map { tags ->
            if (tags.type == "creator") {
                TagsReleaseFormsBody.TagsBody(
                    tagType = tags.type,
                    userId = tags.id
                )
            } else {
                TagsReleaseFormsBody.ReleaseFormsBody(tags.type, tags.id.toInt())
            }
        }

        // sendNotification and state are sent as null, not false, when unset.
        val postBody = NewVideoPostBody(
            title = draft.title,
            content = draft.description,
            subhead = draft.tagline,
            video = videoPost,
            language = draft.language,
            preview = videoPreview,
            price = draft.price,
            scheduleTime = draft.scheduledAt.let { date ->
                if (date != null) {
                    // keep the schedule time at least an hour ahead
                    if (LocalDateTime.now().until(date, ChronoUnit.HOURS) < 1) {
                        // until() counts whole hours, so anything under 60 minutes ahead, or in
                        // the past, becomes now plus 1 hour 2 minutes.
                        LocalDateTime.now().plusHours(1).plusMinutes(2)
                    } else {
                        date
                    }
                } else {
                    null
                }
            },
            timeZone = timeZone,
            crawlData = draft.crawlData,
            poll = poll,
            fundraising = fundraising,
            newPostCapabilities = newPostCapabilities,
            sendNotification = if (draft.notifyFollowers) true else null,
            hashtags = hashtags,
            imageUrl = imageUrl,
            liveStreamId = draft.liveStreamId,
            state = if (draft.liveStreamId != null) {
                "been_live"
            } else {
                null
            },
            discounts = discounts,
            recipients = draft.recipients,
            tags = tags,
            expireTime = expiryDays
        )

        return postBody
    }

    /**
     * The endpoint depends on where the video came from. Any exception, including one from
     * building the body, becomes a failure. Success always carries true.
     */
    suspend fun createVideoPost(draft: VideoPostDraft): Result<Boolean> = try {
        val postBody = toVideoPostBody(draft)
        (if (draft.video.isFromMediaCloud) {
            api::createVideoPostBody
        } else {
            api::createVideoPostUpload
        })(postBody)
        Result.success(true)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
