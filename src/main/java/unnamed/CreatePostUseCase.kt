/*
 * Turns GIF and image post form models into request bodies and sends them through PostApi2,
 * wrapping the outcome in a Result. toBody and the builder inside createPost apply the same rules.
 * A timezone is sent only for scheduled or expiring posts. Poll options carry an order list only
 * when editing, and fundraising amounts are keyed by position. A schedule date closer than an hour
 * is pushed forward. Any exception, from building the body or from the call, becomes
 * Result.failure, and success always carries true.
 */
package unnamed

import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import com.valvodor.loyalfanscreator.postlib.model.CreatePostFundraising
import com.valvodor.loyalfanscreator.postlib.model.CreatePostPoll
import com.valvodor.loyalfanscreator.postlib.model.NewPostCapabilities
import com.valvodor.loyalfanscreator.postlib.model.PollOptionForOrder
import com.valvodor.loyalfanscreator.postlib.model.body.GifPost
import com.valvodor.loyalfanscreator.postlib.model.body.NewGifPostBody
import com.valvodor.loyalfanscreator.postlib.model.body.NewImagePostBody
import com.valvodor.loyalfanscreator.releaseformslib.model.TagsReleaseFormsBody

import kotlinx.coroutines.rx3.await
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar

/**
 * Holds no state besides the API. Each call builds a fresh body from the given model.
 */
class CreatePostUseCase(val api: PostApi2) {

    companion object {
        /**
         * Reads the clock and the default time zone. Two calls on the same model can therefore
         * give different schedule and expiry values.
         */
        fun CreateGifPostDataModel.toBody(): NewGifPostBody {
            val localDateTimeScheduleDate: LocalDateTime? = scheduledDate

            // The device zone id is sent only when the post is scheduled or expires. Otherwise the
            // timezone stays null.
            val scheduledTimeZone =
                if (localDateTimeScheduleDate != null || expirationDays != null) {
                    Calendar.getInstance().timeZone.id
                } else {
                    null
                }

            // Options map each key to its value. With associate, a duplicate key keeps the last
            // value.
            val pollData = poll?.let { createPostPollData ->
                val options = createPostPollData.options.associate {
                    it.key to it.value
                }
                // A non-empty postId marks an edit, which adds an order list with 1-based
                // positions. For example, options [a, b] give positions 1 and 2. A null or empty
                // postId uses only the options and duration.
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
                        duration = createPostPollData.limit,
                    )
                }
            }

            // Amounts [5, 10] become {"fundraising_option_1"=5.0, "fundraising_option_2"=10.0}.
            // The keys follow list order.
            val createPostFundraisingData = fundraising?.let { data ->
                val options = data.amounts.mapIndexed { index, value ->
                    "fundraising_option_${index + 1}" to value.toDouble()
                }.toMap()
                CreatePostFundraising(
                    options = options,
                    target = data.goal,
                )
            }

            // The capability is sent only to turn comments off. Otherwise the field stays null.
            val capabilitiesData = if (disableComments) {
                NewPostCapabilities(commentsAvailable = false)
            } else {
                null
            }

            val shareOnXString = shareOnX?.let {
                // Uses the share text, falling back to the post title.
                it.source ?: title
            }

            // Expiry is counted from the schedule date when set, or else from now. For example,
            // expirationDays 3 gives that time plus three days, formatted without a zone.
            val lifeTime = expirationDays?.let {
                val dateTime = localDateTimeScheduleDate ?: LocalDateTime.now()
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(dateTime.plusDays(it.toLong()))
            }

            // The file name is sent with a source code: "MC" when the GIF comes from the media
            // cloud, "UPL" otherwise.
            val createdGif = GifPost(
                gif.fileName,
                if (gif.fromMediaCloud) "MC" else "UPL"
            )

            // Only the "creator" type keeps its string id. Every other type parses the id with
            // toInt, and a non-numeric id throws, which submitGifPost turns into a failure.
            val tagsReleaseForm =
                selectedTagsReleaseForms?.map {
                    if (it.type == "creator") {
                        TagsReleaseFormsBody.TagsBody(
                            type = it.type,
                            uid = it.id
                        )
                    } else
                        TagsReleaseFormsBody.ReleaseFormsBody(
                            type = it.type,
                            uid = it.id.toInt()
                        )
                }

            // until with HOURS truncates toward zero. A date 59 minutes away gives 0 and is
            // replaced by now plus 1 hour 2 minutes, while 61 minutes gives 1 and is kept.
            val time = localDateTimeScheduleDate?.let {
                if (LocalDateTime.now().until(it, ChronoUnit.HOURS) < 1) {
                    LocalDateTime.now().plusHours(1).plusMinutes(2)
                } else {
                    it
                }
            }

            val crawlData: CrawlData? = this.crawlData

            return NewGifPostBody(
                postTitle = title,
                postContent = content,
                privacyRule = privacyRule,
                gifFile = createdGif,
                postPrice = price,
                schedulePostAt = time,
                timezone = scheduledTimeZone,
                crawlData = crawlData,
                postPoll = pollData,
                postFundraising = createPostFundraisingData,
                postCapabilities = capabilitiesData,
                tweet = shareOnXString,
                labels = labels,
                tagsReleaseForms = tagsReleaseForm,
                expireAtDateAsString = lifeTime
            )
        }
    }

    /**
     * The response value is discarded. Any exception from toBody or from the call is returned as
     * Result.failure instead of being thrown.
     */
    suspend fun submitGifPost(createPostData: CreateGifPostDataModel): Result<Boolean> {
        return try {
            api.createGifPost(createPostData.toBody())
            Result.success(true)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * Builds the same body rules inline for image posts, then chooses between create and edit by
     * postId.
     */
    suspend fun createPost(postData: CreateImagePostDataModel): Result<Boolean> = try {
        val body = postData.run {
            val scheduled = scheduledDate
            val expireInDays = expirationDays
            val pollData = poll
            // Both branches give the same device zone id. Scheduling or expiry alone is enough to
            // send it.
            val timezone: String? = when {
                scheduled != null -> Calendar.getInstance().timeZone.id
                expireInDays != null -> Calendar.getInstance().timeZone.id
                else -> null
            }
            val poll: CreatePostPoll? = when {
                pollData != null -> {
                    val mutableMap = pollData.options.associate { it.key to it.value }
                    // Unlike the final create-or-edit choice, an empty postId here is treated like
                    // null, so no order list is added.
                    val options = if (postId.isNullOrEmpty()) {
                        CreatePostPoll(
                            options = mutableMap,
                            duration = pollData.limit
                        )
                    } else {
                        CreatePostPoll(
                            options = mutableMap,
                            duration = pollData.limit,
                            optionsOrder = ArrayList<PollOptionForOrder>().apply {
                                addAll(
                                    pollData.options.mapIndexed { index, option ->
                                        PollOptionForOrder(
                                            id = option.id,
                                            position = index + 1,
                                            name = option.key
                                        )
                                    }
                                )
                            }
                        )
                    }
                    options
                }

                else -> null
            }
            val fundraisingData = fundraising
            val fundraising: CreatePostFundraising? = when {
                fundraisingData != null -> {
                    val mutableMap = fundraisingData.amounts.mapIndexed { index, amount ->
                        "fundraising_option_${index + 1}" to amount.toDouble()
                    }.toMap()
                    CreatePostFundraising(
                        options = mutableMap,
                        target = fundraisingData.goal,
                    )
                }

                else -> null
            }
            val capabilities = when {
                disableComments -> NewPostCapabilities(commentsAvailable = false)
                else -> null
            }
            val shareText: String? = shareOnX?.let {
                when {
                    it.source != null -> it.source
                    else -> title
                }
            }
            // Same expiry rule as toBody: the schedule date, or now, plus the given days.
            val expirationDate: String? = expireInDays?.let {
                val time = when {
                    scheduled != null -> scheduled
                    else -> LocalDateTime.now()
                }
                val format = "yyyy-MM-dd HH:mm:ss"
                val formatter = DateTimeFormatter.ofPattern(format)
                val plusDays = time.plusDays(it.toLong())
                formatter.format(plusDays)
            }
            // Non-creator ids go through toInt, so a non-numeric id throws and ends as
            // Result.failure.
            val list = selectedTagsReleaseForms?.map { tag ->
                val id = tag.id
                val type = tag.type
                if (type == "creator") {
                    TagsReleaseFormsBody.TagsBody(
                        type = type,
                        uid = id
                    )
                } else {
                    TagsReleaseFormsBody.ReleaseFormsBody(
                        type = type,
                        uid = id.toInt()
                    )
                }
            }?.toCollection(ArrayList())
            val time: LocalDateTime? = scheduled?.let {
                // A scheduled date less than an hour away is moved to just over an hour from now
                when {
                    // A past schedule date gives a negative hour count, so it is moved forward as
                    // well.
                    LocalDateTime.now()
                        .until(it, ChronoUnit.HOURS) < 1 -> LocalDateTime.now()
                        .plusHours(1)
                        .plusMinutes(2)

                    else -> it
                }
            }

            NewImagePostBody(
                postContent = content,
                postTitle = title,
                privacyRule = privacyRule,
                postPrice = price,
                schedulePostAt = time,
                timezone = timezone,
                postImages = images,
                crawlData = crawlData,
                postPoll = poll,
                postFundraising = fundraising,
                postId = postId,
                postCapabilities = capabilities,
                tweet = shareText,
                labels = labels,
                tagsReleaseForms = list,
                expireAtDateAsString = expirationDate,
            )
        }
        // A null postId creates through the suspend endpoint. Any other value, even an empty one,
        // edits through the Rx Single, awaited here.
        if (postData.postId == null) {
            api.createImagePost(body)
        } else {
            api.editImagePost(body).await()
        }
        // Reached only when neither building the body nor the call threw.
        Result.success(true)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
