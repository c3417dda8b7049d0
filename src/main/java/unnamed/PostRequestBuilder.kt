/*
 * Turns a CreatePostParam into a NewImagePostBody and sends it. The API is chosen by
 * createPostOffline, and create or edit is chosen by whether postId is null. Along the way it
 * reshapes poll options, fundraising amounts, comment capability, tweet title, tag and
 * release-form entries, expiry and schedule time. The call's result is mapped with
 * ConsumerMapperFactory.apiResponseToTrue.
 */
package unnamed

import com.valvodor.loyalfanscreator.postlib.model.CreatePostFundraising
import com.valvodor.loyalfanscreator.postlib.model.CreatePostPoll
import com.valvodor.loyalfanscreator.postlib.model.NewPostCapabilities
import com.valvodor.loyalfanscreator.postlib.model.PollOptionForOrder
import com.valvodor.loyalfanscreator.postlib.model.body.NewImagePostBody
import com.valvodor.loyalfanscreator.releaseformslib.model.TagsReleaseFormsBody

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.ArrayList
import java.util.Calendar

class PostRequestBuilder(val primaryApi: PrimaryPostApi, val secondaryApi: PostApiService) {

  fun submitPost(request: CreatePostParam): MappedApiCall {
    // The device's time zone id is sent only when scheduling or expiry is requested.
    val selectedTimeZone = if (request.scheduleAt == null && request.expireInDays == null) null else Calendar.getInstance().getTimeZone().getID()

    val poll = request.poll
    var pollOptions: CreatePostPoll? = null
    if (poll != null) {
      // If two options share a key, associate keeps the last one.
      val options = poll.options.associate { it.key to it.text }
      // For an existing post, each option also gets its id and a 1-based position; options [a, b]
      // get 1 and 2. An empty postId gets no positions here but still takes the edit branch below.
      if (!request.postId.isNullOrEmpty()) {
        val pollOptions2 = ArrayList<PollOptionForOrder>()
        poll.options.forEachIndexed { i, option ->
          pollOptions2.add(PollOptionForOrder(option.id, i + 1, option.key))
        }
        pollOptions = CreatePostPoll(options, poll.expireInDays, pollOptions2)
      } else {
        pollOptions = CreatePostPoll(options, poll.expireInDays)
      }
    }

    val fundraisingCampaign = request.fundraising
    var fundraising: CreatePostFundraising? = null
    if (fundraisingCampaign != null) {
      val amounts = fundraisingCampaign.entries.associate { it.key to it.value }
      fundraising = CreatePostFundraising(amounts, fundraisingCampaign.campaignAmount)
    }

    var capabilities: NewPostCapabilities? = null
    // Capabilities are sent only to turn comments off; otherwise the field is null.
    if (request.commentsDisabled) {
      capabilities = NewPostCapabilities(false)
    }

    var description: String? = null
    if (request.postOnTweeter) {
      val x = request.tweetTitle
      // The tweet text falls back to the title when tweetTitle is null or empty.
      description = if (x.isNullOrEmpty()) request.title else x
    }

    // Expiry is counted from the requested schedule date, or from now
    val days = request.expireInDays
    // Counts from the original scheduleAt, before the one-hour adjustment below. Example: 09:30
    // with 2 days gives 09:30 two days later, in yyyy-MM-dd HH:mm:ss.
    val expireAt = if (days == null) {
      null
    } else {
      val start = request.scheduleAt ?: LocalDateTime.now()
      DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(start.plusDays(days.toLong()))
    }

    // Change schedule date if schedule date is before 1 hour delay
    var calCopy = request.scheduleAt
    // until truncates to whole hours, so a time 59 minutes ahead counts as 0 and is replaced with
    // now plus 1h02. A past time counts as negative and is replaced too.
    if (calCopy != null && LocalDateTime.now().until(calCopy, ChronoUnit.HOURS) < 1L) {
      calCopy = LocalDateTime.now().plusHours(1L).plusMinutes(2L)
    }

    val tagsForms = request.selectedTagsReleaseForms

    // Only "creator" keeps a string id; any other type parses its id as Int and throws
    // NumberFormatException if the id is not numeric.
    val selectedTagsReleaseForms = tagsForms?.map { item ->
      if (item.type == "creator") {
        TagsReleaseFormsBody.TagsBody(item.type, item.id)
      } else {
        TagsReleaseFormsBody.ReleaseFormsBody(item.type, item.id.toInt())
      }
    }
    val imagePostApiRequest = NewImagePostBody(
        content = request.content,
        title = request.title,
        privacyRule = request.privacyRule,
        price = request.price,
        schedule = calCopy,
        scheduleTimezone = selectedTimeZone,
        media = request.images,
        crawlLink = request.crawlData,
        poll = pollOptions,
        fundraising = fundraising,
        postId = request.postId, capabilities = capabilities,
        tweetTitle = description, labels = request.labelsIds,
        selectedTagsReleaseForms = selectedTagsReleaseForms,
        expireAt = expireAt
      )
    val d = if (request.createPostOffline) {
      if (request.postId == null) {
        this.secondaryApi.createImagePost(imagePostApiRequest)
      } else {
        this.secondaryApi.editImagePost(imagePostApiRequest)
      }
    } else if (request.postId == null) {
      this.primaryApi.createImagePost(imagePostApiRequest)
    } else {
      this.primaryApi.editImagePost(imagePostApiRequest)
    }
    return d.mapResult(ConsumerMapperFactory.apiResponseToTrue)
  }
}
