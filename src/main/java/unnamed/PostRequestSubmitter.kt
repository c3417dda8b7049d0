/*
 * Turns a PostParam into a NewPostBody and sends it to one of four endpoints. It uses
 * postApiService when the post is created offline and postApi otherwise, calling edit when postId
 * is non-null and create when it is null. Poll, fundraising, discounts and tag or release form
 * selections are each converted only when present, and their fields stay null otherwise. The
 * response is mapped through MultiFunction.ALWAYS_TRUE.
 */
package unnamed

import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse
import com.valvodor.loyalfanscreator.postlib.model.CreatePostFundraising
import com.valvodor.loyalfanscreator.postlib.model.CreatePostPoll
import com.valvodor.loyalfanscreator.postlib.model.NewPostCapabilities
import com.valvodor.loyalfanscreator.postlib.model.PollOptionForOrder
import com.valvodor.loyalfanscreator.postlib.model.body.DiscountModelBody
import com.valvodor.loyalfanscreator.postlib.model.body.NewPostBody
import com.valvodor.loyalfanscreator.releaseformslib.model.TagsReleaseFormsBody
import io.reactivex.rxjava3.core.Single
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar

class PostRequestSubmitter(
    private val postApi: PostApi,
    private val postApiService: PostApiService
) {
    fun submit(request: PostParam): Single<ApiResponse<Any>> {
        val newPostTitle = request.tweetTitle
        val fundraising = request.fundraising
        val editPostId = request.postId
        val expireInDays = request.expireInDays
        val poll = request.poll
        val scheduleAt = request.scheduleAt

        // The time zone is only sent with a scheduled or expiring post
        var timezone: String? = null
        if (scheduleAt != null || expireInDays != null) {
            timezone = Calendar.getInstance().timeZone.id
        }

        val ownerFactory = MultiFunction.ALWAYS_TRUE

        val createPostPoll = poll?.let { p ->
            val mapped = p.options
                .associateBy({ it.key }, { it.value })

            // Orders start at 1: options a, b and c get 1, 2 and 3.
            val pollOptionsForOrder = p.options.mapIndexed { index, option ->
                PollOptionForOrder(option.id, index + 1, option.key)
            }

            // Only a non-empty postId sends the order list; a new post sends the options and limit
            // alone.
            if (!editPostId.isNullOrEmpty()) {
                CreatePostPoll(mapped, p.limit, pollOptionsForOrder)
            } else {
                CreatePostPoll(mapped, p.limit)
            }
        }

        // Transform fundraising
        val createPostFundraising = fundraising?.let { f ->
            val mapped = f.items
                .associateBy({ it.key }, { it.value })
            CreatePostFundraising(mapped, f.amount)
        }

        // Transform capabilities
        val newPostCapabilities = if (request.commentsDisabled) {
            // Capabilities are sent only to disable comments; with comments on, the field stays
            // null.
            NewPostCapabilities(false)
        } else null

        // Tweet title
        val tweetTitle = if (request.postOnTweeter) {
            // A null or empty tweet title falls back to the post title.
            if (newPostTitle.isNullOrEmpty()) request.title else newPostTitle
        } else null

        // Expiry date: schedule time (or now) plus the days to expiry
        var expireAtString: String? = null
        if (expireInDays != null) {
            // Expiry counts from the requested schedule time, not the adjusted one set in the body
            // below: scheduled at 10:00 with 3 days to expiry gives 10:00 three days later.
            val now = if (scheduleAt != null) scheduleAt else LocalDateTime.now()
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            expireAtString = formatter.format(now.plusDays(expireInDays.toLong()))
        }

        // Build discounts
        val mappedDiscounts = request.discounts?.map { d ->
            DiscountModelBody(
                d.id,
                d.userId,
                d.groupId,
                d.discountType,
                d.discountPercent,
                d.startDate,
                d.endDate
            )
        }

        // Build tags/releaseForms
        val parsedTagsReleaseForms = request.selectedTagsReleaseForms?.map { s ->
            if (s.type == "creator") {
                TagsReleaseFormsBody.TagsBody(s.type, s.id)
            } else {
                // Any type other than "creator" needs a numeric id, since toInt throws
                // NumberFormatException otherwise.
                TagsReleaseFormsBody.ReleaseFormsBody(s.type, s.id.toInt())
            }
        }

        val body = NewPostBody(
            content = request.content,
            title = request.title,
            privacyRule = request.privacyRule,
            price = request.price,
            scheduleAt = if (scheduleAt != null &&
                LocalDateTime.now().until(scheduleAt, ChronoUnit.HOURS) < 1
            ) {
                // until truncates to whole hours, so a time 59 minutes ahead gives 0 and a past
                // time gives a negative count. Both are replaced by now plus one hour and two
                // minutes, while a time 90 minutes ahead gives 1 and is kept.
                LocalDateTime.now().plusHours(1).plusMinutes(2)
            } else scheduleAt,
            tz = timezone,
            crawlPreviewData = request.crawlData,
            poll = createPostPoll,
            fundraising = createPostFundraising,
            editPostId = request.postId,
            newPostCapabilities = newPostCapabilities,
            tweetTitle = tweetTitle,
            discounts = mappedDiscounts,
            tags = request.labels,
            tagsReleaseForms = parsedTagsReleaseForms,
            expireAt = expireAtString
        )

        val submitFactory = if (request.createPostOffline) {
            if (editPostId != null) postApiService.editPost(body)
            else postApiService.createPost(body)
        } else {
            if (editPostId != null) postApi.editPost(body)
            else postApi.createPost(body)
        }

        return submitFactory.map(ownerFactory)
    }
}
