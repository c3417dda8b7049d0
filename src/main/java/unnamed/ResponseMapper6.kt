/*
 * One class serves three roles, and the integer kind chosen at construction selects the behavior.
 * As an RxJava Consumer, accept logs a Throwable, as a warning for some kinds and through logError
 * for the rest. apply casts an API response or plain value and maps it into a screen model or
 * result wrapper. As a Firebase ComponentFactory, create returns a coroutine dispatcher backed by
 * the background Executor. The companion keeps a shared instance for each of kinds 2, 3 and 5 to
 * 29, a lazily made kind-0 instance, and Compose BiasAlignment constants. Because kind never
 * changes, an instance always takes the same branch in each method.
 */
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

import androidx.compose.ui.BiasAlignment
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.Executor

import kotlinx.coroutines.asCoroutineDispatcher

class ResponseMapper6(val kind: Int) : Consumer<Any>, Consumer2, ComponentFactory<Any> {

    companion object {
        @JvmField
        var instance: ResponseMapper6? = null

        /**
         * Bias runs from -1 at the start or top edge, through 0 at the center, to 1 at the end or
         * bottom edge. The two-value form takes horizontal bias first, so TopEnd is (1, -1).
         */
        @JvmField val TopStart = BiasAlignment(-1f, -1f)
        @JvmField val TopCenter = BiasAlignment(0f, -1f)
        @JvmField val TopEnd = BiasAlignment(1f, -1f)
        @JvmField val CenterStart = BiasAlignment(-1f, 0f)
        @JvmField val Center = BiasAlignment(0f, 0f)
        @JvmField val CenterEnd = BiasAlignment(1f, 0f)
        @JvmField val BottomStart = BiasAlignment(-1f, 1f)
        @JvmField val BottomCenter = BiasAlignment(0f, 1f)
        @JvmField val BottomEnd = BiasAlignment(1f, 1f)
        @JvmField val Top = BiasAlignment.Vertical(-1f)
        @JvmField val CenterVertically = BiasAlignment.Vertical(0f)
        @JvmField val Bottom = BiasAlignment.Vertical(1f)
        @JvmField val Start = BiasAlignment.Horizontal(-1f)
        @JvmField val CenterHorizontally = BiasAlignment.Horizontal(0f)
        @JvmField val End = BiasAlignment.Horizontal(1f)

        /**
         * The names follow the accept or apply branch each kind reaches. The LOGGER_OR_PRICE_RULES
         * kinds match no explicit case, so they log through logError in accept and map price rules
         * in apply.
         */
        @JvmField val WARNING_LOGGER_2 = ResponseMapper6(2)
        @JvmField val REGION_STATUS_MAPPER = ResponseMapper6(3)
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
         * Synchronized, so concurrent callers create the kind-0 instance only once; later calls
         * leave the existing one in place.
         */
        @JvmStatic
        @Synchronized
        fun initialize() {
            if (instance == null) {
                instance = ResponseMapper6(0)
            }
        }
    }

    override fun accept(value: Any) {
        // Every branch casts value to Throwable, so a value of any other type raises
        // ClassCastException. Kinds without a case, including 0, fall to logError.
        when (this.kind) {
            2 -> AppLogger.w(value as Throwable)
            5 -> AppLogger.w(value as Throwable)
            6 -> AppLogger.w(value as Throwable)
            7 -> AppLogger.w(value as Throwable)
            16 -> {
                val throwable = value as Throwable
                // Kind 16 logs only the localized message behind a fixed prefix, not the throwable
                // itself.
                AppLogger.log("New Firebase token registered FAILED: " + throwable.localizedMessage)
            }
            21 -> AppLogger.w(value as Throwable)
            else -> AppLogger.logError(value as Throwable)
        }
    }

    /**
     * Each branch casts to the type its kind expects. Any kind not listed, such as 9 or 0, falls
     * to the else branch and must receive a MessagesPriceRulesResponse.
     */
    override fun apply(value: Any?): Any? {
        return when (this.kind) {
            3 -> (value as ChangeRegionStatusResponse).success

            8 -> {
                val result = value as CreatePostLabelResult
                PostLabelModel(result.labelCovers, result.labelId, result.labelName, result.postCount)
            }

            10 -> value as Boolean

            11 -> {
                // The cast only checks the type; the result does not depend on the response
                // contents.
                value as ApiResponse<*>
                CreatePostResponse(null)
            }

            13 -> {
                val response = value as GetIndividualPricesResponse
                // Advances to the next page unless already on the last one: current 2 of last 5
                // gives 3, while current 5 of last 5 stays 5.
                var currentPage = response.pagination.currentPage
                if (response.pagination.lastPage != currentPage) {
                    currentPage++
                }
                // Null individual prices yield an empty list rather than null, so the result
                // always holds a list.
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
                // Drops every privacy rule whose id is STORE and keeps the rest in order. A user
                // with no rules gets an empty list.
                user.privacyRules?.filter { it.ruleId != "STORE" } ?: emptyList<com.valvodor.loyalfanscreator.userlib.model.PrivacyRule>()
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
                val items = ArrayList<IncomeSummary>()
                // Output follows the order of IncomeTypeKeys.types, not the order of the response.
                // With types a, b, c and summaries for c and a, the list is a, c, then total.
                // Types without a summary are skipped, and only the first summary of a repeated
                // type is used.
                for (type in IncomeTypeKeys.types) {
                    val summary = response.summary.firstOrNull { type == it.type }
                    if (summary != null) {
                        items.add(IncomeSummary(summary.type, summary.totalAmount))
                    }
                }
                // The total entry is appended last, even when no type matched.
                items.add(IncomeSummary("total", response.total))
                ResultWrapper(items)
            }

            18 -> {
                val result = value as PostLabelsResult
                LabelsPage(result.postLabelsList, result.nextPage)
            }

            19 -> LoginResult(value as Boolean)

            // Kind 20 returns the tagged media data cast to a list, with no mapping of its
            // elements.
            20 -> (value as TaggedMedia).data as List<*>

            24 -> (value as DeleteCommentResponse).success

            25 -> (value as AddReactionResponse).success

            26 -> {
                val response = value as ProcessVideoResponse
                // Only an explicit true counts as processing and yields the default state. False
                // or null produce a state filled from the response, with missing previews replaced
                // by an empty list.
                if (response.processing == true) {
                    GeneratedPreviewsState()
                } else {
                    GeneratedPreviewsState(
                        response.videoUrl,
                        response.duration,
                        response.generatedPreviews ?: emptyList(),
                        response.videoSideData
                    )
                }
            }

            27 -> (value as RemoveUserResponse).success

            else -> {
                val response = value as MessagesPriceRulesResponse
                val canAdd = response.canAdd
                // Rules keep the response order and are copied into an ArrayList, together with
                // the canAdd flag read from the same response.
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
                MessagesPricesRulesResult(ArrayList(rules), canAdd)
            }
        }
    }

    override fun create(container: ComponentContainer): Any {
        // The Executor is looked up under the Background qualifier and wrapped as a coroutine
        // dispatcher.
        val executor = container.get(Qualified.qualified(Background::class.java, Executor::class.java))
        return (executor as Executor).asCoroutineDispatcher()
    }
}
