package unnamed

import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse
import com.valvodor.loyalfanscreator.data.model.response.RemoveUserResponse
import com.valvodor.loyalfanscreator.fundslib.response.IncomeNetResponse
import com.valvodor.loyalfanscreator.medialib.model.ProcessVideoResponse
import com.valvodor.loyalfanscreator.postlib.model.labels.CreatePostLabelResult
import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel
import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelsResult
import com.valvodor.loyalfanscreator.postlib.response.AddReactionResponse
import com.valvodor.loyalfanscreator.postlib.response.DeleteCommentResponse
import com.valvodor.loyalfanscreator.userlib.model.User
import com.valvodor.loyalfanscreator.usersettingslib.response.ChangeRegionStatusResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.GetIndividualPricesResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.MessagesPriceRulesResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.VideoGlobalDiscountsResponse

import java.util.concurrent.Executor

import kotlinx.coroutines.asCoroutineDispatcher

/**
 * One class serves every mapper. kind selects what accept and apply do, so each instance is
 * meaningful only for its own kind.
 */
class ResponseMapper6(val kind: Int) : ValueConsumer, ValueMapper, ComponentCreator {

    companion object {
        @JvmField
        var instance: ResponseMapper6? = null

        /**
         * The first argument is horizontal and the second vertical. -1 means start or top, 0 means
         * center and 1 means end or bottom.
         */
        @JvmField val TopStart = TwoAxisAlignment(-1f, -1f)
        @JvmField val TopCenter = TwoAxisAlignment(0f, -1f)
        @JvmField val TopEnd = TwoAxisAlignment(1f, -1f)
        @JvmField val CenterStart = TwoAxisAlignment(-1f, 0f)
        @JvmField val Center = TwoAxisAlignment(0f, 0f)
        @JvmField val CenterEnd = TwoAxisAlignment(1f, 0f)
        @JvmField val BottomStart = TwoAxisAlignment(-1f, 1f)
        @JvmField val BottomCenter = TwoAxisAlignment(0f, 1f)
        @JvmField val BottomEnd = TwoAxisAlignment(1f, 1f)
        @JvmField val Top = VerticalAlignment(-1f)
        @JvmField val CenterVertically = VerticalAlignment(0f)
        @JvmField val Bottom = VerticalAlignment(1f)
        @JvmField val Start = HorizontalAlignment(-1f)
        @JvmField val CenterHorizontally = HorizontalAlignment(0f)
        @JvmField val End = HorizontalAlignment(1f)

        @JvmField val WARNING_LOGGER_2 = ResponseMapper6(2)
        @JvmField val REGION_STATUS_MAPPER = ResponseMapper6(3)
        @JvmField val SHARED_HANDLER = SharedHandler()
        @JvmField val WARNING_LOGGER_5 = ResponseMapper6(5)
        @JvmField val WARNING_LOGGER_6 = ResponseMapper6(6)
        @JvmField val WARNING_LOGGER_7 = ResponseMapper6(7)
        @JvmField val POST_LABEL_MAPPER = ResponseMapper6(8)
        @JvmField val LOGGER_OR_PRICE_RULES_9 = ResponseMapper6(9)
        @JvmField val BOOLEAN_MAPPER = ResponseMapper6(10)
        @JvmField val API_RESPONSE_MAPPER = ResponseMapper6(11)
        @JvmField val LOGGER_OR_PRICE_RULES_12 = ResponseMapper6(12)
        @JvmField val INDIVIDUAL_PRICES_MAPPER = ResponseMapper6(13)
        @JvmField val PRIVACY_RULES_MAPPER = ResponseMapper6(14)
        @JvmField val VIDEO_DISCOUNTS_MAPPER = ResponseMapper6(15)
        @JvmField val FIREBASE_TOKEN_ERROR_LOGGER = ResponseMapper6(16)
        @JvmField val INCOME_MAPPER = ResponseMapper6(17)
        @JvmField val POST_LABELS_MAPPER = ResponseMapper6(18)
        @JvmField val BOOLEAN_RESULT_MAPPER = ResponseMapper6(19)
        @JvmField val TAGGED_LIST_MAPPER = ResponseMapper6(20)
        @JvmField val WARNING_LOGGER_21 = ResponseMapper6(21)
        @JvmField val LOGGER_OR_PRICE_RULES_22 = ResponseMapper6(22)
        @JvmField val LOGGER_OR_PRICE_RULES_23 = ResponseMapper6(23)
        @JvmField val DELETE_COMMENT_MAPPER = ResponseMapper6(24)
        @JvmField val ADD_REACTION_MAPPER = ResponseMapper6(25)
        @JvmField val PROCESS_VIDEO_MAPPER = ResponseMapper6(26)
        @JvmField val REMOVE_USER_MAPPER = ResponseMapper6(27)
        @JvmField val LOGGER_OR_PRICE_RULES_28 = ResponseMapper6(28)
        @JvmField val LOGGER_OR_PRICE_RULES_29 = ResponseMapper6(29)

        /**
         * Synchronized, so concurrent callers create at most one kind-0 instance.
         */
        @JvmStatic
        @Synchronized
        fun initialize() {
            if (instance == null) {
                instance = ResponseMapper6(0)
            }
        }
    }

    /**
     * value must be a Throwable for every kind, or the cast throws ClassCastException.
     */
    override fun accept(value: Any) {
        when (this.kind) {
            // Kinds 2, 5, 6, 7 and 21 log warnings, 16 logs a message, and every other kind logs
            // an error.
            2 -> AppLogger.instance.logWarning(value as Throwable)
            5 -> AppLogger.instance.logWarning(value as Throwable)
            6 -> AppLogger.instance.logWarning(value as Throwable)
            7 -> AppLogger.instance.logWarning(value as Throwable)
            16 -> {
                val throwable = value as Throwable
                AppLogger.instance.logMessage("New Firebase token registered FAILED: " + throwable.localizedMessage)
            }
            21 -> AppLogger.instance.logWarning(value as Throwable)
            else -> AppLogger.instance.logError(value as Throwable)
        }
    }

    override fun apply(value: Any): Any? {
        // Any kind without its own branch, such as 9, 12, 22, 23, 28 and 29, falls into the
        // price-rules branch and must receive a MessagesPriceRulesResponse.
        return when (this.kind) {
            3 -> (value as ChangeRegionStatusResponse).success

            8 -> {
                val result = value as CreatePostLabelResult
                PostLabelModel(result.labelCovers, result.labelId, result.labelName, result.postCount)
            }

            10 -> value as Boolean

            11 -> {
                // The cast only checks the type. The response content is discarded and the result
                // always carries null.
                value as ApiResponse
                CreatePostResponse(null)
            }

            13 -> {
                val response = value as GetIndividualPricesResponse
                // Gives the page to request next. For example, current 2 with last 5 gives 3,
                // while current 5 with last 5 stays 5.
                var currentPage = response.pagination.currentPage
                if (response.pagination.lastPage != currentPage) {
                    currentPage++
                }
                // A null price list becomes an empty list rather than failing.
                val prices = response.individualPrices?.map { price ->
                    IndividualPriceModel(
                        price.fanType,
                        price.messageTextPrice,
                        price.messageImagePrice,
                        price.messageVideoPrice,
                        price.messageAudioPrice,
                        price.messageGifPrice,
                        price.price,
                        price.user
                    )
                } ?: emptyList()
                IndividualPricesResult(prices, currentPage)
            }

            14 -> {
                val user = value as User
                // Rules whose id is STORE are dropped. Null rules give an empty list.
                user.privacyRules?.filter { it.ruleId != "STORE" } ?: emptyList()
            }

            15 -> {
                val response = value as VideoGlobalDiscountsResponse
                val discounts = response.data.map { discount ->
                    VideoDiscountModel(
                        discount.id,
                        discount.groupId,
                        discount.type,
                        discount.priority,
                        discount.discount,
                        discount.foreign?.name,
                        discount.foreign?.membersCount,
                        discount.startDate,
                        discount.endDate
                    )
                }
                VideoDiscountsResult(discounts)
            }

            17 -> {
                val response = value as IncomeNetResponse
                val items = ArrayList<IncomeItem>()
                // Output follows the order of IncomeTypeKeys.types, not the response order. Types
                // missing from the summary are skipped, and only the first match per type is used.
                for (type in IncomeTypeKeys.types) {
                    val summary = response.summary.firstOrNull { type == it.type }
                    if (summary != null) {
                        items.add(IncomeItem(summary.type, summary.totalAmount))
                    }
                }
                // The total is always appended last, even when no type matched.
                items.add(IncomeItem("total", response.total))
                ResultWrapper.of(items)
            }

            18 -> {
                val result = value as PostLabelsResult
                LabelsPage(result.postLabelsList, result.nextPage)
            }

            19 -> LoginResult(value as Boolean)

            20 -> (value as TaggedMedia).data as List<*>

            24 -> (value as DeleteCommentResponse).success

            25 -> (value as AddReactionResponse).success

            26 -> {
                val response = value as ProcessVideoResponse
                // Only an explicit true yields the placeholder marked 15. Null or false builds the
                // full result marked 16.
                if (response.processing == true) {
                    ProcessedVideo(null, 0, null, null, 15)
                } else {
                    ProcessedVideo(
                        response.videoUrl,
                        response.duration,
                        response.generatedPreviews ?: emptyList(),
                        response.videoSideData,
                        16
                    )
                }
            }

            27 -> (value as RemoveUserResponse).success

            else -> {
                val response = value as MessagesPriceRulesResponse
                val canAdd = response.canAdd
                val rules = response.messagePriceRules.map { rule ->
                    MessagePriceRuleModel(
                        rule.id,
                        rule.groupId,
                        rule.ruleType,
                        rule.ruleName,
                        rule.messageTextPrice,
                        rule.messageImagePrice,
                        rule.messageVideoPrice,
                        rule.messageGifPrice,
                        rule.messageAudioPrice,
                        rule.priority,
                        rule.defaultRule
                    )
                }
                MessagePriceRulesResult(rules, canAdd)
            }
        }
    }

    override fun create(container: DependencyContainer): Any {
        // The Executor is looked up under the ComputationScheduler qualifier and wrapped as a
        // coroutine dispatcher.
        val executor = container.resolve(DependencyKey(ComputationScheduler::class.java, Executor::class.java))
        return (executor as Executor).asCoroutineDispatcher()
    }
}
