/*
 * Turns post-creation parameters into a GIF post request body, sends it and returns the checked
 * response. Optional parts such as poll, fundraising, tweet title, schedule and expiry are each
 * left null unless the parameters call for them.
 */
package unnamed

import com.valvodor.loyalfanscreator.postlib.model.CreatePostFundraising
import com.valvodor.loyalfanscreator.postlib.model.CreatePostPoll
import com.valvodor.loyalfanscreator.postlib.model.NewPostCapabilities
import com.valvodor.loyalfanscreator.postlib.model.body.NewGifPostBody
import com.valvodor.loyalfanscreator.releaseformslib.model.TagsReleaseFormsBody

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar

class GifPostSubmitter(
    val config: ApiConfig,
    val apiClient: PostApiService
) {

    fun submitGifPost(params: CreatePostParams): NewPostResponse {
        val postParams = params
        // The local names do not match their sources: in order, these hold the tweet title, the
        // fundraising, the poll, the expiry day count and the schedule time.
        val gifPost = params.tweetTitle
        val whitelistedUserIds = params.fundraising
        val isLongPost = params.poll
        val createdAt = params.expireInDays
        val isPaid = params.scheduleAt

        // The device's default time zone id is sent only when a schedule time or an expiry is
        // present.
        val embedSource = if (isPaid != null || createdAt != null) {
            val timeZone = Calendar.getInstance().timeZone
            timeZone.id
        } else {
            null
        }

        val pollBody = if (isLongPost == null) {
            null
        } else {
            // associate keeps the last value when option keys repeat.
            val destination = isLongPost.options.associate { it.key to it.value }
            val limit = isLongPost.limit
            CreatePostPoll(destination, limit)
        }
        val localOptions = if (whitelistedUserIds == null) {
            null
        } else {
            val destination = whitelistedUserIds.options.associate { it.key to it.value }
            CreatePostFundraising(destination, whitelistedUserIds.target)
        }
        // Capabilities are sent only to turn comments off; otherwise the slot is null.
        val content = if (postParams.commentsDisabled) {
            NewPostCapabilities(false)
        } else {
            null
        }
        // An empty or null tweet title falls back to the post title, and no tweet title is sent
        // unless postOnTwitter is set.
        val title = if (postParams.postOnTwitter) {
            if (gifPost == null || gifPost.length == 0) {
                postParams.title
            } else {
                gifPost
            }
        } else {
            null
        }
        // Expiry counts days from the schedule time, or from now if there is none; a schedule at
        // 12:00 with 3 days gives 12:00 three days later, formatted as yyyy-MM-dd HH:mm:ss.
        val upperBound = if (createdAt == null) {
            null
        } else {
            val base = isPaid ?: LocalDateTime.now()
            val formatPattern = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            val targetDate = base.plusDays(createdAt.toLong())
            formatPattern.format(targetDate)
        }
        // HOURS truncates, so a schedule 59 minutes ahead, or one in the past, counts as under one
        // hour and is replaced by now plus 1 hour 2 minutes.
        val result = if (isPaid != null) {
            val startDate = LocalDateTime.now()
            val endDate = isPaid
            val hoursUntil = startDate.until(endDate, ChronoUnit.HOURS)
            if (hoursUntil < 1L) {
                LocalDateTime.now().plusHours(1L).plusMinutes(2L)
            } else {
                isPaid
            }
        } else {
            null
        }
        val source = postParams.selectedTagsReleaseForms
        val destination = if (source == null) {
            null
        } else {
            // Only the type "creator" yields a tag body with the id as given; every other type
            // yields a release-form body with the id converted by toInt.
            source.map { element ->
                if (element.type == "creator") {
                    TagsReleaseFormsBody.TagsBody(element.type, element.id)
                } else {
                    TagsReleaseFormsBody.ReleaseFormsBody(element.type, element.id.toInt())
                }
            }
        }
        // Arguments are positional, so their order must follow the body's constructor; two slots
        // are always null.
        val request = NewGifPostBody(
            postParams.content,
            postParams.title,
            postParams.privacyRule,
            postParams.gifFile,
            postParams.price,
            result,
            embedSource,
            postParams.crawlData,
            null,
            pollBody,
            localOptions,
            content,
            title,
            null,
            destination,
            upperBound
        )
        return apiClient.createGifPost(request)
            .checkResponse(ResponseMapper3.API_RESPONSE_CHECK)
    }

}
