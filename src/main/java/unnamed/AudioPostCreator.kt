/*
 * Builds one audio post request from PostParams and sends it. Each optional setting (poll,
 * fundraising, comment lock, tweet text, expiry, tags and release forms) becomes a request field,
 * or null when it is not set. A near-term schedule time is pushed forward first. The resulting
 * NewAudioPostBody goes to postApiService.postAudio, and the reply is mapped through
 * ResponseMappers.apiResponseTrue into the returned Single.
 */
package unnamed

import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import com.valvodor.loyalfanscreator.postlib.model.CreatePostFundraising
import com.valvodor.loyalfanscreator.postlib.model.CreatePostPoll
import com.valvodor.loyalfanscreator.postlib.model.NewPostCapabilities
import com.valvodor.loyalfanscreator.postlib.model.body.AudioPost
import com.valvodor.loyalfanscreator.postlib.model.body.NewAudioPostBody
import com.valvodor.loyalfanscreator.releaseformslib.model.SelectedTagsAndReleaseForms
import com.valvodor.loyalfanscreator.releaseformslib.model.TagsReleaseFormsBody

import io.reactivex.rxjava3.core.Single
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar

internal class AudioPostCreator(
    private val loyalFansApi: LoyalFansApi,
    private val postApiService: PostApiService
) {
    fun createAudioPost(
        postParams: PostParams
    ): Single<ApiData<Post>> {
        val tweetTitle = postParams.tweetTitle
        val fundraisingData = postParams.fundraising
        val pollData = postParams.poll
        val expireInDays = postParams.expireInDays
        val scheduleDate = postParams.scheduleAt

        // The timezone id is sent only when a schedule or an expiry is given. It is the device's
        // default zone, read at call time.
        val timezone = if (scheduleDate != null || expireInDays != null) {
            Calendar.getInstance().timeZone.id
        } else {
            null
        }

        // associate keeps the last value for a repeated key, so two options with the same key
        // collapse into one entry.
        val createPostBodyPoll = if (pollData != null) {
            CreatePostPoll(
                options = pollData.options.associate {
                    it.key to it.value
                },
                limit = pollData.limit
            )
        } else {
            null
        }

        val createPostBodyFunding = if (fundraisingData != null) {
            CreatePostFundraising(
                options = fundraisingData.options.associate {
                    it.key to it.value
                },
                goal = fundraisingData.goal
            )
        } else {
            null
        }

        // Only a disabled-comments flag produces a capabilities object. Otherwise the field stays
        // null rather than being set to true.
        val capabilities = if (postParams.commentsDisabled) {
            NewPostCapabilities(comments = false)
        } else {
            null
        }

        // When the tweet title is null or empty, the post title is used. With postOnTwitter off,
        // no tweet text is sent even if a tweet title exists.
        val tweet = if (postParams.postOnTwitter) {
            if (tweetTitle.isNullOrEmpty()) {
                postParams.title
            } else {
                tweetTitle
            }
        } else {
            null
        }

        // The expiry counts from the requested schedule, or from now, and uses the schedule as
        // given, before the one-hour adjustment below. For example, a schedule three days ahead
        // with expireInDays of 2 expires five days ahead, formatted as yyyy-MM-dd HH:mm:ss.
        val expiresAt = if (expireInDays != null) {
            val baseTime = scheduleDate ?: LocalDateTime.now()
            val pattern = "yyyy-MM-dd HH:mm:ss"
            val formatter = DateTimeFormatter.ofPattern(pattern)
            formatter.format(baseTime.plusDays(expireInDays.toLong()))
        } else {
            null
        }

        // A schedule less than an hour ahead is moved to one hour and two minutes from now.
        val finalScheduleDate = if (scheduleDate != null &&
            LocalDateTime.now().until(scheduleDate, ChronoUnit.HOURS) < 1
        ) {
            // until truncates to whole hours. A schedule 59 minutes ahead gives 0 and is moved,
            // and a past schedule gives a negative count and is moved too.
            LocalDateTime.now()
                .plusHours(1)
                .plusMinutes(2)
        } else {
            scheduleDate
        }

        // Items of type creator keep their string id. Every other type has its id parsed with
        // toInt, which throws NumberFormatException for a non-numeric id. A null selection stays
        // null.
        val selectedTagsAndReleaseForms = postParams.selectedTagsReleaseForms?.map {
            if (it.type == "creator") {
                TagsReleaseFormsBody.TagsBody(
                    type = it.type,
                    id = it.id
                )
            } else {
                TagsReleaseFormsBody.ReleaseFormsBody(
                    type = it.type,
                    id = it.id.toInt()
                )
            }
        }

        val requestBody = NewAudioPostBody(
            content = postParams.content,
            title = postParams.title,
            privacy = postParams.privacyRule,
            audioFile = postParams.audioFile,
            price = postParams.price,
            scheduleDate = finalScheduleDate,
            timezone = timezone,
            crawlData = postParams.crawlData,
            poll = createPostBodyPoll,
            funding = createPostBodyFunding,
            capabilities = capabilities,
            tweet = tweet,
            labels = postParams.labelsIds,
            selectedTagsAndReleaseForms = selectedTagsAndReleaseForms,
            expiresAt = expiresAt
        )

        return postApiService
            .postAudio(requestBody)
            .map(ResponseMappers.apiResponseTrue)
    }
}
