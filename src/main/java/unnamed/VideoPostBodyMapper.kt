/*
 * Builds the request body for a new video post from a VideoPostDraft and sends it through one of
 * two PostApi2 calls. toVideoPostBody derives each optional part, such as poll, fundraising,
 * expiry, discounts and tags, and leaves it null when the draft lacks it. createVideoPost maps and
 * sends inside one try, picking the call by whether the video comes from media cloud, and reports
 * the outcome as a Result.
 */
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

    fun toVideoPostBody(draft: VideoPostDraft): NewVideoPostBody {
        // The device's default time zone id is sent only when a schedule or an expiry is set.
        val timeZone = if (draft.scheduledPostDate != null || draft.expirationDays != null)
            Calendar.getInstance().timeZone.id
        else
            null

        // The chosen poster, the generated ones and the trailer, as the preview settings.
        val videoPreview = VideoPreview(
            cover = draft.poster,
            generatedCovers = draft.generatedPosters,
            videoTrailer = draft.trailer
        )
        val poll = draft.poll?.let {
            // Options are keyed by their key; if two share a key, the later value wins.
            val options = it.options.associate { o -> o.key to o.value }
            // Order positions are added only for an edit (a pending post id). They are 1-based
            // in list order, so three options get 1, 2 and 3.
            if (!draft.pendingPostId.isNullOrEmpty()) {
                CreatePostPoll(
                    options = options,
                    duration = it.limit,
                    optionsOrder = it.options.mapIndexed { index, o ->
                        PollOptionForOrder(o.id, index + 1, o.key)
                    }
                )
            } else {
                CreatePostPoll(
                    options = options,
                    duration = it.limit
                )
            }
        }
        // Amounts are keyed by 1-based position, so [5, 10] becomes fundraising_option_1 to 5.0
        // and fundraising_option_2 to 10.0.
        val fundraising = draft.fundraisingData?.let { fundraising ->
            CreatePostFundraising(
                options = fundraising.amounts
                    .mapIndexed { index, amount -> "fundraising_option_${index + 1}" to amount.toDouble() }
                    .toMap(),
                target = fundraising.goal
            )
        }
        // Capabilities are sent only to turn comments off.
        val newPostCapabilities = if (draft.commentsDisabled) NewPostCapabilities(false) else null
        // Falls back to the title when the share text is not set.
        val tweet = draft.externalLinks?.let { it.source ?: draft.postTitle }
        // Expiry counts from the draft's schedule, or from now if there is none, e.g. 3 days
        // later in "yyyy-MM-dd HH:mm:ss" local time.
        val expiryDays = draft.expirationDays?.let {
            val date = draft.scheduledPostDate ?: LocalDateTime.now()
            date
                .plusDays(it.toLong())
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        }
        // Each tag gets a leading hash, so "travel" becomes "#travel".
        val hashtags = draft.videoTags?.map { "#$it" }

        val videoPost = VideoPost(
            fileName = draft.videoDTO.fileName,
            type = if (draft.videoDTO.isFromMediaCloud) VideoPost.TRAILER_TYPE_MEDIA_CLOUD else VideoPost.TRAILER_TYPE_UPLOAD
        )

        // An empty discount list becomes null, so no discount field is filled.
        val discounts = draft.discounts.map { d ->
            DiscountModelBody(
                id = d.id,
                userId = d.userId,
                groupId = d.groupId,
                type = d.discountType,
                discountPercent = d.discountPercent,
                startDate = d.startDate,
                endDate = d.endDate
            )
        }.ifEmpty { null }

        val tags = draft.selectedTagsAndReleaseForms?.map { tags ->
            if (tags.type == "creator") {
                TagsReleaseFormsBody.TagsBody(tags.type, tags.id)
            } else {
                TagsReleaseFormsBody.ReleaseFormsBody(tags.type, tags.id.toInt())
            }
        }

        // A recorded live video goes as the live stream's video (its media id).
        val postBody = NewVideoPostBody(
            postTitle = draft.postTitle,
            postContent = draft.postDescription,
            privacyRule = draft.privacyRule,
            video = videoPost,
            videoPreviewOption = draft.videoPreviewType,
            videoPreviewOverwrites = videoPreview,
            postPrice = draft.price,
            schedulePostAt = draft.scheduledPostDate.let { date ->
                if (date != null) {
                    // keep the schedule time at least an hour ahead
                    if (LocalDateTime.now().until(date, ChronoUnit.HOURS) < 1) {
                        // The hour difference is truncated, so a time 59 minutes ahead, or one
                        // already past, counts as under an hour and becomes now plus 1 hour 2
                        // minutes.
                        LocalDateTime.now().plusHours(1).plusMinutes(2)
                    } else {
                        date
                    }
                } else {
                    null
                }
            },
            timezone = timeZone,
            crawlData = draft.crawlData,
            postPoll = poll,
            postFundraising = fundraising,
            canDownloadOriginalVideo = if (draft.allowVideoDownloads) true else null,
            hashtags = hashtags,
            postCapabilities = newPostCapabilities,
            tweet = tweet,
            liveVideoId = draft.mediaId,
            discounts = discounts,
            labels = draft.postLabelsId,
            tagsReleaseForms = tags,
            expireAtDateAsString = expiryDays
        )

        return postBody
    }

    /**
     * Mapping runs inside the try too, so an exception from mapping or from the call becomes a
     * failure; success always carries true.
     */
    suspend fun createVideoPost(draft: VideoPostDraft): Result<Boolean> = try {
        val postBody = toVideoPostBody(draft)
        (if (draft.videoDTO.isFromMediaCloud) {
            api::createVideoPostBody
        } else {
            api::createVideoPostUpload
        })(postBody)
        Result.success(true)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
