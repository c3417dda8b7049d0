/*
 * Turns a video post draft into the request body for the post API and sends it. createPost derives
 * each optional section from the draft, mostly yielding null when the draft leaves it unset. It
 * then passes one NewVideoPostBody to createVideoPost and maps the reply with
 * ObservableMappers.newPostResult.
 */
package unnamed

import com.valvodor.loyalfanscreator.postlib.model.CreatePostFundraising
import com.valvodor.loyalfanscreator.postlib.model.CreatePostPoll
import com.valvodor.loyalfanscreator.postlib.model.NewPostCapabilities
import com.valvodor.loyalfanscreator.postlib.model.body.DiscountModelBody
import com.valvodor.loyalfanscreator.postlib.model.body.NewVideoPostBody
import com.valvodor.loyalfanscreator.postlib.model.body.VideoPreview
import com.valvodor.loyalfanscreator.releaseformslib.model.TagsReleaseFormsBody
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar

class NewPostRepository(
    val sessionStore: SessionStore,
    val postApi: PostApiService
) {

    fun createPost(data: CreateVideoPostData): PostObservable {
        // The device time zone id is sent only when a schedule or an expiry is set; otherwise it
        // is null.
        val userTimeZone = if (data.scheduleAt != null || data.expireInDays != null) {
            Calendar.getInstance().timeZone.id
        } else {
            null
        }

        val polResult = data.poll?.let {
            // associate keeps the last value when two options share a key, so duplicate option
            // keys collapse to one entry.
            val optionMap = it.options.associate { option -> Pair(option.key, option.value) }
            CreatePostPoll(optionMap, pollLimit = it.limit)
        }

        val videoPreview = VideoPreview(data.customCover, data.generatedCoverPaths, data.video_trailer)
        // Expiry counts from the requested schedule time, before the one-hour adjustment below, or
        // from now when there is no schedule; for example expireInDays 3 with no schedule gives
        // now plus three days, formatted as yyyy-MM-dd HH:mm:ss.
        val expireAt = data.expireInDays?.let {
            val scheduleAt = data.scheduleAt ?: LocalDateTime.now()
            return@let scheduleAt.plusDays(it.toLong()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        }

        val mTwitterTitle = when {
            // When posting to Twitter, a null or empty tweet title falls back to the post title.
            data.postOnTwitter -> if (data.tweetTitle.isNullOrEmpty()) data.title else data.tweetTitle
            else -> null
        }

        val fundRising = data.fundraising?.let { fundRising ->
            val fundingMap = fundRising.options.associate { option ->
                Pair(option.key, option.value)
            }
            CreatePostFundraising(fundingMap, fundRising.goal)
        }

        val newPostCapability = when {
            data.commentsDisabled -> NewPostCapabilities(selfComment = false)
            else -> null
        }

        // A schedule less than an hour ahead is moved to just over an hour from now
        val scheduleAt = if (data.scheduleAt != null && ChronoUnit.HOURS.between(LocalDateTime.now(), data.scheduleAt) < 1) {
            // HOURS.between counts whole hours, so a time 59 minutes ahead gives 0 and any past
            // time gives a negative count; both are replaced here.
            LocalDateTime.now().plusHours(1).plusMinutes(2)
        } else {
            data.scheduleAt
        }

        // A false flag becomes null rather than false.
        val allowDownloads = if (data.canDownloadOriginal) true else null

        val selectedDiscounts = data.discounts?.map {
            DiscountModelBody(it.id, it.userId, it.groupId, it.discountType, it.discountPercent, it.startDate, it.endDate)
        }

        val videoPost = NewVideoPostBody(
            content = data.content,
            title = data.title,
            privacy = data.privacyRule,
            videoFile = data.videoFile,
            previewOption = data.previewOption,
            videoPreview = videoPreview,
            price = data.price,
            scheduleAt = scheduleAt,
            timeZone = userTimeZone,
            crawlData = data.crawlData,
            poll = polResult,
            fundraising = fundRising,
            allowDownloads = allowDownloads,
            hashtags = data.hashtags,
            comment_capabilities = newPostCapability,
            tweetTitle = mTwitterTitle,
            discounts = selectedDiscounts,
            labels = data.labels,
            config = data.selectedTagsReleaseForms?.map {
                // Items of type creator keep their id as given; every other type becomes a release
                // form with the id converted by toInt.
                when (it.type) {
                    "creator" -> return@map TagsReleaseFormsBody.TagsBody(it.type, it.id)
                    else -> return@map TagsReleaseFormsBody.ReleaseFormsBody(it.type, it.id.toInt())
                }
            },
            expireAt = expireAt
        )

        return postApi.createVideoPost(videoPost).map(ObservableMappers.newPostResult)
    }

}
