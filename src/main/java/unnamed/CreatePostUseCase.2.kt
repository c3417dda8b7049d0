package unnamed

import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import com.valvodor.loyalfanscreator.postlib.model.CreatePostFundraising
import com.valvodor.loyalfanscreator.postlib.model.CreatePostPoll
import com.valvodor.loyalfanscreator.postlib.model.NewPostCapabilities
import com.valvodor.loyalfanscreator.postlib.model.PollOptionForOrder
import com.valvodor.loyalfanscreator.postlib.model.body.GifPost
import com.valvodor.loyalfanscreator.postlib.model.body.NewGifPostBody
import com.valvodor.loyalfanscreator.releaseformslib.model.TagsReleaseFormsBody

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar

class CreatePostUseCase(private val api: PostApi) {

    companion object {
        fun CreateGifPostDataModel.toBody(): NewGifPostBody {
            val localDateTimeScheduleDate: LocalDateTime? = scheduledDate

            // The device's default time zone is sent only when a schedule or an expiration is set.
            val scheduledTimeZone =
                if (localDateTimeScheduleDate != null || expirationDays != null) {
                    Calendar.getInstance().timeZone.id
                } else {
                    null
                }

            val pollData = poll?.let { createPostPollData ->
                val options = createPostPollData.options.associate {
                    it.key to it.value
                }
                // A non-empty postId means an edit. Options are then also sent with their ids and
                // a 1-based order.
                postId?.takeIf { it.isNotEmpty() }?.let {
                    val editOptions = createPostPollData.options.mapIndexed { index, option ->
                        PollOptionForOrder(
                            option.id,
                            index + 1,
                            option.key,
                        )
                    }
                    CreatePostPoll(options, createPostPollData.limit, editOptions)
                } ?: run {
                    CreatePostPoll(
                        options = options,
                        limit = createPostPollData.limit,
                    )
                }
            }

            val createPostFundraisingData = fundraising?.let { data ->
                val options = data.amounts.mapIndexed { index, value ->
                    "fundraising_option_${index + 1}" to value.toDouble()
                }.toMap()
                CreatePostFundraising(
                    options = options,
                    target = data.target,
                )
            }

            // Capabilities are sent only to turn comments off; otherwise the value is null.
            val capabilitiesData = if (disableComments) {
                NewPostCapabilities(comments = false)
            } else {
                null
            }

            val shareOnXString = shareOnX?.let {
                // Uses the share URL, falling back to the post title.
                it.url ?: title
            }

            // The lifetime counts from the scheduled date, or from now if unscheduled. Example: 3
            // days with no schedule gives now plus 3 days, formatted as yyyy-MM-dd HH:mm:ss.
            val lifeTime = expirationDays?.let {
                val dateTime = localDateTimeScheduleDate ?: LocalDateTime.now()
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(dateTime.plusDays(it.toLong()))
            }

            val createdGif = GifPost(
                gif.fileName,
                if (gif.fromMediaCloud) "MC" else "UPL"
            )

            val tagsReleaseForm =
                selectedTagsReleaseForms?.map {
                    // Creator tags keep their string id. Release forms parse the id, and toInt
                    // throws NumberFormatException on a non-numeric id.
                    if (it.type == "creator") {
                        TagsReleaseFormsBody.TagsBody(
                            type = it.type,
                            id = it.id
                        )
                    } else
                        TagsReleaseFormsBody.ReleaseFormsBody(
                            type = it.type,
                            id = it.id.toInt()
                        )
                }

            val time = localDateTimeScheduleDate?.let {
                // until() truncates to whole hours, so anything under an hour ahead, or in the
                // past, is moved to now plus 1 hour 2 minutes.
                if (LocalDateTime.now().until(it, ChronoUnit.HOURS) < 1) {
                    LocalDateTime.now().plusHours(1).plusMinutes(2)
                } else {
                    it
                }
            }

            val crawlData: CrawlData? = this.crawlData

            return NewGifPostBody(
                title = title,
                content = content,
                rule = privacyRule,
                gif = createdGif,
                price = price,
                scheduledTime = time,
                scheduledTimeZone = scheduledTimeZone,
                crawlData = crawlData,
                poll = pollData,
                fundraising = createPostFundraisingData,
                capabilities = capabilitiesData,
                shareOnX = shareOnXString,
                labels = labels,
                tags = tagsReleaseForm,
                lifeTime = lifeTime
            )
        }
    }

    /**
     * Any Exception, including one thrown while building the body, becomes a failure. Success
     * always carries true.
     */
    suspend fun submitGifPost(createPostData: CreateGifPostDataModel): Result<Boolean> {
        return try {
            api.createGifPost(createPostData.toBody())
            Result.success(true)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }
}
