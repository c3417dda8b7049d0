/*
 * Packs many small callbacks into one class: the integer kind, fixed at construction, picks which
 * branch accept, apply and toString run, while create and test ignore it. Shared instances live in
 * the companion, one per kind from 1 to 29, so callers hand a named instance wherever a Consumer,
 * Function, Predicate or factory is expected. Each branch casts its untyped input to the one type
 * it expects, so a mismatched input fails with ClassCastException instead of being skipped.
 */
package unnamed

import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse
import com.valvodor.loyalfanscreator.conversationmedialib.response.ConversationDetailsResponse
import com.valvodor.loyalfanscreator.data.model.response.NotificationsResponse
import com.valvodor.loyalfanscreator.data.model.response.mediacloud.DeleteMediaCloudFileResponse
import com.valvodor.loyalfanscreator.medialib.model.ProcessAudioResponse
import com.valvodor.loyalfanscreator.messagecomposerlib.model.SendBundleMessageResponse
import com.valvodor.loyalfanscreator.messagesautomationslib.model.MessagesAutomationsRulesResponse
import com.valvodor.loyalfanscreator.notificationsettingslib.model.MessageNotificationSettingsResponse
import com.valvodor.loyalfanscreator.postlib.model.revenue.PostObjectSales
import com.valvodor.loyalfanscreator.postlib.response.ClearLabelResponse
import com.valvodor.loyalfanscreator.postlib.response.RevenueResponse
import com.valvodor.loyalfanscreator.storieslib.model.StoryItemModel
import com.valvodor.loyalfanscreator.storieslib.model.StoryResponse
import com.valvodor.loyalfanscreator.storieslib.model.StoryViewersItemModel
import com.valvodor.loyalfanscreator.userlib.model.v2.SortDir
import com.valvodor.loyalfanscreator.userlib.response.NgsBroadcastResponse
import com.valvodor.loyalfanscreator.userlib.response.v2.UserListsOrderingResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.CreateVideoStoreDiscountResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.DisplaySettingsResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.VideoGlobalDiscountsResponse
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

/**
 * Shared implementation of small consumers, mappers and predicates; [kind] selects the behavior.
 */
class ConsumerMapperFactory : Consumer<Any>, Function<Any, Any?>, ComponentFactory<Any>, Predicate<Any>, Callback {
    /**
     * Selects the branch in accept, apply and toString; set once by a constructor and never
     * changed.
     */
    @JvmField
    val kind: Int

    /**
     * Builds kind 0 and accepts only an empty set: if the iterator has a first element, the
     * exception from IteratorErrors.unexpectedElement is thrown.
     */
    constructor(set: Set<*>) {
        kind = 0
        HashMap<Any?, Any?>()
        HashMap<Any?, Any?>()
        val iterator = set.iterator()
        if (iterator.hasNext()) {
            throw IteratorErrors.unexpectedElement(iterator)
        }
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Logs by kind: 1, 3 and 5 pass a Throwable to logError, 2 drops the value, 6 and 7 log a
     * Boolean as text, and every other kind, such as 11 or 22, passes a Throwable to logException.
     */
    override fun accept(value: Any) {
        when (kind) {
            1 -> Logger3.logger.logError(value as Throwable)
            2 -> {}
            3 -> Logger3.logger.logError(value as Throwable)
            5 -> Logger3.logger.logError(value as Throwable)
            // For kind 6 given true, the logged line is "update follower blocked: true".
            6 -> {
                val blocked = value as Boolean
                Logger3.logger.logMessage("update follower blocked: $blocked")
            }
            7 -> {
                val renamed = value as Boolean
                Logger3.logger.logMessage("---> update user renamed: $renamed")
            }
            else -> Logger3.logger.logException(value as Throwable)
        }
    }

    /**
     * Maps a response to a result by kind; kinds without their own branch, including the logger
     * kinds, fall to the last branch and must receive a VideoGlobalDiscountsResponse.
     */
    override fun apply(value: Any): Any? {
        return when (kind) {
            // A response still marked processing yields null URL and duration whatever it carries;
            // only a finished response passes them on.
            4 -> {
                val response = value as ProcessAudioResponse
                if (response.processing) AudioProcessingResponse(audioUrl = null, processing = true, duration = null)
                else AudioProcessingResponse(audioUrl = response.audioUrl, processing = false, duration = response.duration)
            }
            // The cast only checks the type: any ApiResponse, whatever its content, maps to true,
            // while a different type throws.
            8 -> {
                value as ApiResponse
                true
            }
            9 -> (value as CreateVideoStoreDiscountResponse).success
            10 -> (value as DeleteMediaCloudFileResponse).success
            13 -> {
                val response = value as ConversationDetailsResponse
                UserListsResult2(userLists = response.userLists.orEmpty())
            }
            14 -> {
                val response = value as NotificationsResponse
                // Notifications whose object type is one of the two shoutout types are removed;
                // ones with no notification object compare as null, differ from both strings and
                // are kept.
                val notifications = response.notifications
                    .filter { it.notificationObject?.notificationObjectType != "NEW_SHOUTOUT_REQUEST" }
                    .filter { it.notificationObject?.notificationObjectType != "NEW_SHOUTOUT_REVIEW" }
                NotificationsList(
                    page = response.nextPageToken,
                    notifications = notifications
                )
            }
            15 -> {
                val response = value as UserListsOrderingResponse
                // A null sort direction defaults to ascending, and schemeVersion is always written
                // as 1.
                ConversationRecord(
                    customOrdering = response.configuration.customIdsList,
                    sortKey = response.configuration.sortBy,
                    sortDir = response.configuration.sortDir ?: SortDir.ASC,
                    schemeVersion = 1
                )
            }
            17 -> (value as MessagesAutomationsRulesResponse).rulesRecipients
            18 -> (value as NgsBroadcastResponse).broadcastUrlResponse.broadcastUrl
            19 -> {
                // The element type is not checked at runtime, so a list of another type passes
                // this cast and fails later when an item is read as StoryResponse.
                @Suppress("UNCHECKED_CAST")
                val response = value as List<StoryResponse>
                StoriesList2(
                    stories = response.map {
                        // Stickers failing isValidPosition are dropped before conversion, and a
                        // null sticker list becomes an empty list, so stickersPositions is never
                        // null.
                        StoryItemModel(
                            id = it.id,
                            type = it.type,
                            resource = it.resource,
                            duration = it.duration,
                            owner = it.owner,
                            createdAt = it.createdAt,
                            viewers = StoryViewersItemModel(
                                it.viewers.totalViewers,
                                it.viewers.viewers
                            ),
                            highlightTitle = it.highlightTitle,
                            overlayCover = it.overlayCover,
                            posterUrl = it.posterUrl,
                            stickersPositions = it.stickersPositions?.filter { position -> position.isValidPosition() }
                                ?.map { item ->
                                    item.toItemModel()
                                } ?: listOf()
                        )
                    }
                )
            }
            21 -> {
                value as SendBundleMessageResponse
                true
            }
            24 -> (value as ClearLabelResponse).label
            25 -> {
                val response = value as RevenueResponse
                // The page advances only when the response is not the last page: page 3 with
                // lastPage false gives 4, with lastPage true stays 3. Missing mass-message options
                // turn both flags off.
                PostObjectSales(
                    page = if (!response.pagination.lastPage) response.pagination.page + 1 else response.pagination.page,
                    salePricings = response.sales,
                    salesEnabled = response.massMessageOptions?.sales ?: false,
                    tippersEnabled = response.massMessageOptions?.tippers ?: false
                )
            }
            // Same mapping as kind 4, but producing AudioProcessingResult instead of
            // AudioProcessingResponse.
            26 -> {
                val response = value as ProcessAudioResponse
                if (response.processing) AudioProcessingResult(audioUrl = null, processing = true, duration = null)
                else AudioProcessingResult(audioUrl = response.audioUrl, processing = false, duration = response.duration)
            }
            27 -> (value as DisplaySettingsResponse).success
            28 -> (value as MessageNotificationSettingsResponse).notificationMessageConfigs
            else -> {
                val response = value as VideoGlobalDiscountsResponse
                // A discount with no foreign list gets null listName and foreignCount rather than
                // defaults.
                VideoDiscountsResult(
                    discounts = response.data.map { item ->
                        VideoDiscountModel(
                            id = item.id,
                            groupId = item.groupId,
                            type = item.type,
                            priority = item.priority,
                            discount = item.discount,
                            listName = item.foreign?.name,
                            foreignCount = item.foreign?.membersCount,
                            startDate = item.startDate,
                            endDate = item.endDate
                        )
                    }
                )
            }
        }
    }

    /**
     * Ignores kind: looks up the Executor registered under the Background qualifier and wraps it
     * as a coroutine dispatcher, so work dispatched there runs on that executor.
     */
    override fun create(container: ComponentContainer): Any {
        val executor = container.get(Qualified(Background::class.java, Executor::class.java))
        return executor.asCoroutineDispatcher()
    }

    /**
     * Ignores kind: true only for a positive Long, so 0 and negatives fail, and a non-Long input
     * throws.
     */
    override fun test(value: Any): Boolean = (value as Long) > 0L

    /**
     * Only kind 23 overrides the text, returning a fixed class-like name; every other kind keeps
     * the default Object representation.
     */
    override fun toString(): String {
        return when (kind) {
            23 -> "coil.request.NullRequestData"
            else -> super.toString()
        }
    }

    /**
     * The names are labels only and behavior comes from the number, so errorLoggerFour (11) logs
     * through logException, not logError like errorLogger (1).
     */
    companion object {
        @JvmField val errorLogger = ConsumerMapperFactory(1)
        @JvmField val noOpConsumer = ConsumerMapperFactory(2)
        @JvmField val errorLoggerTwo = ConsumerMapperFactory(3)
        @JvmField val processAudioToResult = ConsumerMapperFactory(4)
        @JvmField val errorLoggerThree = ConsumerMapperFactory(5)
        @JvmField val booleanBlockedLogger = ConsumerMapperFactory(6)
        @JvmField val booleanRenamedLogger = ConsumerMapperFactory(7)
        @JvmField val apiResponseToTrue = ConsumerMapperFactory(8)
        @JvmField val createDiscountToSuccess = ConsumerMapperFactory(9)
        @JvmField val deleteFileToSuccess = ConsumerMapperFactory(10)
        @JvmField val errorLoggerFour = ConsumerMapperFactory(11)
        @JvmField val errorLoggerFive = ConsumerMapperFactory(12)
        @JvmField val conversationToUserLists = ConsumerMapperFactory(13)
        @JvmField val notificationsFilter = ConsumerMapperFactory(14)
        @JvmField val userListsToOrdering = ConsumerMapperFactory(15)
        @JvmField val errorLoggerSix = ConsumerMapperFactory(16)
        @JvmField val messagesRulesToRecipients = ConsumerMapperFactory(17)
        @JvmField val broadcastToUrl = ConsumerMapperFactory(18)
        @JvmField val storiesMapper = ConsumerMapperFactory(19)
        @JvmField val errorLoggerSeven = ConsumerMapperFactory(20)
        @JvmField val sendBundleToTrue = ConsumerMapperFactory(21)
        @JvmField val errorLoggerEight = ConsumerMapperFactory(22)
        @JvmField val nullRequestDataName = ConsumerMapperFactory(23)
        @JvmField val clearLabelToLabel = ConsumerMapperFactory(24)
        @JvmField val revenueToSales = ConsumerMapperFactory(25)
        @JvmField val processAudioToResultAlt = ConsumerMapperFactory(26)
        @JvmField val displaySettingsToSuccess = ConsumerMapperFactory(27)
        @JvmField val notificationSettingsToConfigs = ConsumerMapperFactory(28)
        @JvmField val discountsToList = ConsumerMapperFactory(29)
    }
}
