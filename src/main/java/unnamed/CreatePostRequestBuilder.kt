package unnamed

import com.valvodor.loyalfanscreator.postlib.model.CreatePostFundraising
import com.valvodor.loyalfanscreator.postlib.model.CreatePostPoll
import com.valvodor.loyalfanscreator.postlib.model.NewPostCapabilities
import com.valvodor.loyalfanscreator.postlib.model.PollOptionForOrder
import com.valvodor.loyalfanscreator.postlib.model.body.NewPostBody
import com.valvodor.loyalfanscreator.postlib.model.body.PostCompliantBody
import com.valvodor.loyalfanscreator.postlib.model.body.VideoPreviewOverWrites
import com.valvodor.loyalfanscreator.releaseformslib.model.TagsReleaseFormsBody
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
    val trackingClient: PostApiService,
    val fallbackClient: PostEditApi
) {

    fun createPost(params: CreatePostParams2): AccountSession {
        val labelIds = params.labelsIds
        var timezone: String? = null

        // A time zone is sent only when a schedule or an expiry is requested.
        if (params.scheduleAt != null || params.expireInDays != null) {
            timezone = Calendar.getInstance().timeZone.id
        }

        // Order values are 1-based list positions, so the first option gets 1.
        val poll = params.poll?.let { p ->
            CreatePostPoll(
                options = p.options.associate { it.key to it.value },
                durationDays = p.limit,
                options_for_order = p.options.mapIndexed { index, opt ->
                    PollOptionForOrder(opt.id, index + 1, opt.key)
                }
            )
        }

        // Keys follow list position: fundraising_option_1, fundraising_option_2, and so on.
        val fundraising = params.fundraising?.let { h ->
            CreatePostFundraising(
                options = h.options.mapIndexed { index, f ->
                    "fundraising_option_${index + 1}" to f
                }.toMap(),
                fullFillTarget = h.target
            )
        }

        val capabilities = NewPostCapabilities(!params.commentsDisabled)

        // Stays null unless shareOnX is set; it then uses the share URL, falling back to the post
        // title.
        val title = params.shareOnX?.let { shareX ->
            shareX.url ?: params.title
        }

        // A false flag is passed as null rather than false.
        val removeAudioCover = if (params.removeAudioCover) true else null
        val removeAudioPreview = if (params.removeAudioPreview) true else null

        // An expireInDays of -900 sends a null expire_at, a null expireInDays sends the literal
        // string "NULL", and any other value sends a formatted date.
        val expiredAt = when {
            params.expireInDays == -900 -> null
            params.expireInDays == null -> "NULL"
            else -> {
                // Expiry counts from the scheduled time when there is one, otherwise from now. For
                // example, 3 days from a schedule gives schedule plus 3 days as "yyyy-MM-dd
                // HH:mm:ss".
                val currentTime = params.scheduleAt ?: LocalDateTime.now()
                val expiredDate = currentTime.plusDays(params.expireInDays?.toLong() ?: 0)

                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                    .format(expiredDate)
            }
        }

        val videoPreviewOverWrites = params.customCover?.let { cover ->
            VideoPreviewOverWrites(
                cover = cover,
                stream = params.videoTrailer,
                remove = if (params.removeCustomTrailer) true else null
            )
        }

        val newEditPostBody = NewPostBody(
            content = params.content,
            title = params.title,
            privacy = params.privacyRule,
            ppv = params.price,
            scheduled_at = when {
                params.scheduleAt == null -> null
                // HOURS truncates, so a time 59 minutes away counts as 0 and is moved to now plus
                // 1h02m; past times are moved too. A time 90 minutes away counts as 1 and is kept.
                LocalDateTime.now().until(params.scheduleAt, ChronoUnit.HOURS) < 1 -> LocalDateTime.now().plusHours(1).plusMinutes(2)
                else -> params.scheduleAt
            } ,
            time_zone = timezone,
            crawl_data = params.crawlData,
            poll = poll,
            posts_id = params.postForEdit.id,
            hashtags = params.hashtags?.map { h ->  "#${h}" },
            capabilities = capabilities,
            post = title,
            can_download_original = if (params.canDownloadOriginal) true else null,
            audio_preview = params.audioPreview,
            audio_cover = params.audioCover,
            remove_audio_cover = removeAudioCover,
            remove_audio_preview = removeAudioPreview,
            post_preview = params.postForEdit.videoObject?.previewOption,
            fundraising = fundraising,
            labels_ids = labelIds,
            tags = params.selectedTagsReleaseForms.map {
                // Only "creator" tags keep a string id; other ids must parse as Int or toInt
                // throws.
                if (it.type == "creator") TagsReleaseFormsBody.TagsBody(it.type, it.id)
                else TagsReleaseFormsBody.ReleaseFormsBody(it.type, it.id.toInt())
            },
            expire_at = expiredAt,
            trailer_config = videoPreviewOverWrites
        )

        // This smaller body carries no content, title, poll, fundraising or expiry.
        val isOnlyUpdateLabel = PostCompliantBody(
            posts_id = params.postForEdit.id,
            label_id = params.privacyRule,
            ppv = params.price,
            capabilities = capabilities,
            post = title,
            can_download_original = if (params.canDownloadOriginal) true else null,
            scheduled_at = when {
                params.scheduleAt == null -> null
                LocalDateTime.now().until(params.scheduleAt, ChronoUnit.HOURS) < 1 -> LocalDateTime.now().plusHours(1).plusMinutes(2)
                else -> params.scheduleAt
            },
            time_zone = timezone,
            labels_ids = labelIds,
            tags = params.selectedTagsReleaseForms.map {
                if (it.type == "creator") TagsReleaseFormsBody.TagsBody(it.type, it.id)
                else TagsReleaseFormsBody.ReleaseFormsBody(it.type, it.id.toInt())
            }
        )

        // A repost skips all edit comparison.
        if(params.repostPost) {
            return postClient.repostPost(newEditPostBody).map(REPOST_POST_OPTION)
        }

        val isScheduled = params.scheduleAt != null

        val createdDate = params.postForEdit.createdAt.date

        // Expiration of the existing post in days, to compare with the requested one
        val calculateDates = params.postForEdit.postExpiring?.let {
            // Scheduled posts measure creation to expiry. Unexpired ones measure whole days left
            // from now, so 36 hours left gives 1.
            if (isScheduled) {
                ChronoUnit.DAYS.between(createdDate, it.expiredAt.date).toInt()
            } else {
                if (!it.expired()) {
                    // An overflow in toEpochMilli is logged and counted as 0 days.
                    try {
                        ((it.expiredAt.date.toInstant(ZoneOffset.UTC).toEpochMilli()
                                - LocalDateTime.now().toInstant(ZoneOffset.UTC).toEpochMilli()) / (24 * 60 * 60 * 1000L)).toInt()
                    } catch (e: ArithmeticException) {
                        AppLogger.instance.logError(e)
                        0
                    }
                } else {
                    ChronoUnit.DAYS.between(it.createdAt ?: LocalDateTime.now(), it.expiredAt.date).toInt()
                }
            }
        }

        // Poll and fundraising options are compared by count only. A null and an empty hashtag
        // list count as equal.
        val isValidPayload = params.postForEdit.title == params.title &&
                params.postForEdit.originalContent == params.content &&
                params.postForEdit.crawlData == params.crawlData &&
                params.postForEdit.privacy.rule == params.privacyRule &&
                calculateDates == params.expireInDays &&
                params.postForEdit.poll?.duration == params.poll?.limit &&
                params.postForEdit.poll?.pollOptions?.size == params.poll?.options?.size &&
                params.postForEdit.fundraising?.target == params.fundraising?.target &&
                params.postForEdit.fundraising?.options?.size == params.fundraising?.options?.size &&
                ((params.postForEdit.hashtags.isNullOrEmpty() && params.hashtags.isNullOrEmpty()) ||
                        params.postForEdit.hashtags == params.hashtags)

        // The compliant edit is used only when every compared field matches and isPostChanged is
        // false; otherwise the full edit runs.
        if (isValidPayload && !params.isPostChanged) {
            return postClient.editCompliant(isOnlyUpdateLabel).map(EDIT_COMPLIANT_OPTION)
        }

        return fallbackClient.editPost(newEditPostBody).map(EDIT_POST_OPTION)
    }


}
