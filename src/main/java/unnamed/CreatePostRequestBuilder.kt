/*
 * Turns CreatePostParams2 into request bodies and picks the endpoint that receives them. It builds
 * a full NewPostBody and a reduced PostCompliantBody that leaves out content, title, poll,
 * fundraising and expiry. A repost sends the full body to postClient.repostPost. Otherwise, if the
 * existing post's content fields and remaining expiry days all match the request and isPostChanged
 * is false, the reduced body goes to postClient.editCompliant; in any other case the full body
 * goes to fallbackClient.editPost. Each path maps the response to its success flag.
 */
package unnamed

import com.valvodor.loyalfanscreator.postlib.model.CreatePostFundraising
import com.valvodor.loyalfanscreator.postlib.model.CreatePostPoll
import com.valvodor.loyalfanscreator.postlib.model.NewPostCapabilities
import com.valvodor.loyalfanscreator.postlib.model.PollOptionForOrder
import com.valvodor.loyalfanscreator.postlib.model.body.NewPostBody
import com.valvodor.loyalfanscreator.postlib.model.body.PostCompliantBody
import com.valvodor.loyalfanscreator.postlib.model.body.VideoPreviewOverWrites
import com.valvodor.loyalfanscreator.releaseformslib.model.TagsReleaseFormsBody
import io.reactivex.rxjava3.core.Single
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar

/**
 * Single Responsibility: request construction and endpoint selection for create/edit post.
 */
class CreatePostRequestBuilder(
    val postClient: PostApi2,
    val trackingClient: PostApi2,
    val fallbackClient: PostApi2
) {

    /** Sends the edit; the Single carries whether the server accepted it. */
    fun createPost(params: CreatePostParams2): Single<Boolean> {
        val labelIds = params.labelsIds
        var timezone: String? = null

        // The device's default time zone id is sent only when a schedule or an expiration is
        // requested; otherwise timezone stays null.
        if (params.scheduleAt != null || params.expireInDays != null) {
            timezone = Calendar.getInstance().timeZone.id
        }

        // Options keep their list order: optionsOrder numbers them from 1, so three options get
        // positions 1, 2 and 3.
        val poll = params.poll?.let { p ->
            CreatePostPoll(
                options = p.options.associate { it.key to it.value },
                duration = p.limit,
                optionsOrder = p.options.mapIndexed { index, opt ->
                    PollOptionForOrder(opt.id, index + 1, opt.key)
                }
            )
        }

        // Amounts are keyed by 1-based position, so two amounts become fundraising_option_1 and
        // fundraising_option_2 in list order.
        val fundraising = params.fundraising?.let { h ->
            CreatePostFundraising(
                options = h.amounts.mapIndexed { index, f ->
                    "fundraising_option_${index + 1}" to f
                }.toMap(),
                target = h.goal
            )
        }

        val capabilities = NewPostCapabilities(!params.commentsDisabled)

        // Null when no share-on-X data is given; otherwise the share source text, falling back to
        // the post title when the source is null.
        val title = params.shareOnX?.let { shareX ->
            shareX.source ?: params.title
        }

        // These flags are sent as true or null, never false.
        val removeAudioCover = if (params.removeAudioCover) true else null
        val removeAudioPreview = if (params.removeAudioPreview) true else null

        // A value of -900 yields null, a missing value yields the literal string "NULL", and any
        // other count is added as days to the schedule time or to now; 7 days with no schedule
        // gives now plus 7 days as yyyy-MM-dd HH:mm:ss.
        val expiredAt = when {
            params.expireInDays == -900 -> null
            params.expireInDays == null -> "NULL"
            else -> {
                val currentTime = params.scheduleAt ?: LocalDateTime.now()
                val expiredDate = currentTime.plusDays(params.expireInDays?.toLong() ?: 0)

                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                    .format(expiredDate)
            }
        }

        // Preview overrides, including the trailer fields, are sent only when a custom cover is
        // present.
        val videoPreviewOverWrites = params.customCover?.let { cover ->
            VideoPreviewOverWrites(
                cover = cover,
                videoTrailer = params.videoTrailer,
                removeCustomTrailer = if (params.removeCustomTrailer) true else null
            )
        }

        val newEditPostBody = NewPostBody(
            postContent = params.content,
            postTitle = params.title,
            privacyRule = params.privacyRule,
            postPrice = params.price,
            schedulePostAt = when {
                params.scheduleAt == null -> null
                // until truncates to whole hours, so a time 59 minutes ahead, or one already past,
                // counts as under 1 and is replaced by now plus 1 hour 2 minutes.
                LocalDateTime.now().until(params.scheduleAt, ChronoUnit.HOURS) < 1 -> LocalDateTime.now().plusHours(1).plusMinutes(2)
                else -> params.scheduleAt
            } ,
            timezone = timezone,
            crawlData = params.crawlData,
            postPoll = poll,
            postId = params.postForEdit.id,
            hashtags = params.hashtags?.map { h ->  "#${h}" },
            postCapabilities = capabilities,
            tweet = title,
            canDownloadOriginalVideo = if (params.canDownloadOriginal) true else null,
            audioPreview = params.audioPreview,
            audioCover = params.audioCover,
            removeAudioCover = removeAudioCover,
            removeAudioPreview = removeAudioPreview,
            previewOption = params.postForEdit.videoObject?.previewOption,
            postFundraising = fundraising,
            labels = labelIds,
            tagsReleaseForms = params.selectedTagsReleaseForms.map {
                // Tags of type creator keep their id as text; any other type parses the id as Int,
                // which throws NumberFormatException for a non-numeric id.
                if (it.type == "creator") TagsReleaseFormsBody.TagsBody(it.type, it.id)
                else TagsReleaseFormsBody.ReleaseFormsBody(it.type, it.id.toInt())
            },
            expireAtDateAsString = expiredAt,
            videoPreviewOverwrites = videoPreviewOverWrites
        )

        val isOnlyUpdateLabel = PostCompliantBody(
            postId = params.postForEdit.id,
            privacyRule = params.privacyRule,
            postPrice = params.price,
            postCapabilities = capabilities,
            tweet = title,
            canDownloadOriginalVideo = if (params.canDownloadOriginal) true else null,
            schedulePostAt = when {
                params.scheduleAt == null -> null
                LocalDateTime.now().until(params.scheduleAt, ChronoUnit.HOURS) < 1 -> LocalDateTime.now().plusHours(1).plusMinutes(2)
                else -> params.scheduleAt
            },
            timezone = timezone,
            labels = labelIds,
            tagsReleaseForms = params.selectedTagsReleaseForms.map {
                if (it.type == "creator") TagsReleaseFormsBody.TagsBody(it.type, it.id)
                else TagsReleaseFormsBody.ReleaseFormsBody(it.type, it.id.toInt())
            }
        )

        // A repost skips the comparison below and always uses the full body.
        if(params.repostPost) {
            return postClient.repostPost(newEditPostBody).map { it.success }
        }

        val isScheduled = params.scheduleAt != null

        val createdDate = params.postForEdit.createdAt.date

        // Expiration of the existing post in days, to compare with the requested one
        val calculateDates = params.postForEdit.postExpiring?.let {
            if (isScheduled) {
                ChronoUnit.DAYS.between(createdDate, it.expiredAt.date).toInt()
            } else {
                if (!it.expired()) {
                    try {
                        ((it.expiredAt.date.toInstant(ZoneOffset.UTC).toEpochMilli()
                                - LocalDateTime.now().toInstant(ZoneOffset.UTC).toEpochMilli()) / (24 * 60 * 60 * 1000L)).toInt()
                    } catch (e: ArithmeticException) {
                        // An overflow while converting to epoch milliseconds is logged and treated
                        // as 0 days.
                        AppLogger.instance.error(e)
                        0
                    }
                } else {
                    ChronoUnit.DAYS.between(it.createdAt ?: LocalDateTime.now(), it.expiredAt.date).toInt()
                }
            }
        }

        // True only when every compared field matches the request; hashtags also match when both
        // sides are null or empty.
        val isValidPayload = params.postForEdit.title == params.title &&
                params.postForEdit.originalContent == params.content &&
                params.postForEdit.crawlData == params.crawlData &&
                params.postForEdit.privacy.rule == params.privacyRule &&
                calculateDates == params.expireInDays &&
                params.postForEdit.poll?.duration == params.poll?.limit &&
                params.postForEdit.poll?.pollOptions?.size == params.poll?.options?.size &&
                params.postForEdit.fundraising?.target == params.fundraising?.goal &&
                params.postForEdit.fundraising?.options?.size == params.fundraising?.amounts?.size &&
                ((params.postForEdit.hashtags.isNullOrEmpty() && params.hashtags.isNullOrEmpty()) ||
                        params.postForEdit.hashtags == params.hashtags)

        // Only an unchanged payload with isPostChanged false takes the reduced compliant edit.
        if (isValidPayload && !params.isPostChanged) {
            return postClient.editCompliant(isOnlyUpdateLabel).map { it.success }
        }

        return fallbackClient.editPost(newEditPostBody).map { it.success }
    }


}
