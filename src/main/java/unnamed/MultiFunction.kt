/*
 * Gathers many small, unrelated callbacks into one class whose integer kind picks the behaviour.
 * apply converts or unpacks API responses into app models, and accept handles errors. create,
 * matches, test and toString act as a Firebase component factory, an equality policy, a
 * non-negative filter and a label. A caller must use the method that fits the kind it picked,
 * because each branch expects one input type and its cast throws ClassCastException on anything
 * else. The companion holds one shared instance per kind.
 */
package unnamed

import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse
import com.valvodor.loyalfanscreator.data.model.response.AddUserToGroupResponse
import com.valvodor.loyalfanscreator.data.model.response.RemoveUserFromGroupResponse
import com.valvodor.loyalfanscreator.fundslib.response.PaymentHistory
import com.valvodor.loyalfanscreator.hostcamjamlib.response.GetCreatorByIdResponse
import com.valvodor.loyalfanscreator.medialib.model.CheckProcessVideoResponse
import com.valvodor.loyalfanscreator.medialib.model.ProcessVideoResponse
import com.valvodor.loyalfanscreator.messagecomposerlib.model.SendBundleMessageResponse
import com.valvodor.loyalfanscreator.messagesautomationslib.model.MessagesAutomationsRulesResponse
import com.valvodor.loyalfanscreator.notificationsettingslib.model.MessageNotificationSettingsResponse
import com.valvodor.loyalfanscreator.postlib.model.PostComment
import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel
import com.valvodor.loyalfanscreator.postlib.response.AddPostCommentResponse
import com.valvodor.loyalfanscreator.postlib.response.MediaItemDetailsResponse
import com.valvodor.loyalfanscreator.data.model.response.DeleteScheduledPostResponse
import com.valvodor.loyalfanscreator.userlib.model.v2.UserListsResult
import com.valvodor.loyalfanscreator.userlib.response.GetUserBlockedStatusesResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.MessagesPriceRulesResponse
import androidx.work.Operation
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

/**
 * kind is fixed at construction and read only by apply, accept and toString, while create, matches
 * and test behave the same for every kind.
 */
class MultiFunction(
    val kind: Int
) : Consumer2, Consumer<Any>, ComponentFactory<Any>, ObjectPairPredicate, Predicate<Any> {

    /**
     * Each branch casts t to the type its kind expects. Kinds with no branch here, such as 9, 12,
     * 16 and 29, reach the last branch and return t cast to Boolean.
     */
    override fun apply(t: Any?): Any? = when (kind) {
        1 -> (t as AddUserToGroupResponse).success
        4 -> t as PostLabelModel
        // The response is only type-checked and then discarded, so the result is true whenever the
        // cast succeeds.
        8 -> {
            t as ApiResponse<*>
            true
        }
        10 -> (t as MessagesPriceRulesResponse).success
        11 -> {
            val raw = t as PostComment
            // The avatar is the small image of the profile photo and stays null when there is no
            // photo or the photo has no images.
            var avatar: String? = null
            if (raw.user.profilePhoto != null) {
                avatar = raw.user.profilePhoto!!.images?.small
            }
            // Nested replies are not carried over: the copy keeps the total, paging tokens and
            // disabled flag but starts with an empty list, and image is always null.
            PostCommentModel(
                id = raw.id,
                comment = raw.comment,
                userName = raw.user.name,
                userSlug = raw.user.slug,
                userImageUrl = avatar,
                reactions = raw.reactions,
                reacted = raw.reacted,
                createdAt = raw.createdAt,
                canDelete = raw.canDelete,
                canEdit = raw.canEdit,
                canReact = raw.canReact,
                canReport = raw.canReport,
                comments = CommentsModel(
                    total = raw.comments.total,
                    comments = listOf(),
                    nextPageToken = raw.comments.nextPageToken,
                    prevPageToken = raw.comments.prevPageToken,
                    commentsDisabled = raw.comments.commentsDisabled
                ),
                image = null
            )
        }
        13 -> {
            val response = t as GetCreatorByIdResponse
            var avatar: String? = null
            // Same avatar rule as for comments, but using the medium image.
            if (response.user.profilePhoto != null) {
                avatar = response.user.profilePhoto!!.images?.medium
            }
            CamJamViewer(
                uid = response.user.uid,
                name = response.user.name,
                slug = response.user.slug,
                avatar = avatar
            )
        }
        14 -> (t as MessageNotificationSettingsResponse).notificationMessageConfigs
        15 -> {
            val raw = t as UserListsResult
            UserListsPage(
                lists = raw.userList.map {
                    // Missing cover fields fall back to an empty string or false, and a null cover
                    // list becomes empty; a cover with no images and default true ends up as
                    // Pair(true, "").
                    val images = it.covers?.map { c ->
                        UserCoverDetails(
                            avatar = c.images?.small ?: "",
                            name = c.name ?: "",
                            default = c.default ?: false
                        )
                    } ?: listOf()
                    // A null user count is shown as 0.
                    val listSize = it.userCount ?: 0

                    UserListUiState(
                        id = it.id,
                        userListName = it.name,
                        userCount = listSize,
                        usersCoverList = images.map { c -> Pair(c.default, c.avatar) }
                    )
                },
                nextPage = raw.nextPage
            )
        }
        17 -> (t as MessagesAutomationsRulesResponse).rulesRecipients
        18 -> {
            // The cast does not check element types, so an element that is not a PaymentHistory
            // fails inside map.
            @Suppress("UNCHECKED_CAST")
            (t as List<PaymentHistory>).map {
                PaymentRecord(
                    label = it.label,
                    total = it.total,
                    method = it.method,
                    status = it.status
                )
            }
        }
        19 -> {
            (t as GetUserBlockedStatusesResponse).let {
                // Block flags and subscription fields from two nested objects are flattened into
                // one summary.
                BlockStatusSummary(
                    liveBlocked = it.blockStatuses.liveBlocked,
                    messageBlocked = it.blockStatuses.messageBlocked,
                    completeBlocked = it.blockStatuses.completeBlocked,
                    socialBlocked = it.blockStatuses.socialBlocked,
                    isSubscribedTo = it.subscriptionStatus.isSubscribedTo,
                    currentPrice = it.subscriptionStatus.currentPrice
                )
            }
        }
        20 -> {
            val res = t as CheckProcessVideoResponse
            // While the video is still processing, a placeholder marked success and processing is
            // returned; otherwise processData is required, and a null one throws
            // NullPointerException.
            if (res.processing == true) {
                ProcessVideoResponse(success = true, processing = true)
            } else
                res.processData!!

        }
        // As with kind 8, the response only has to be of the right type, and true is returned.
        21 -> {
            t as SendBundleMessageResponse
            true
        }
        24 -> (t as AddPostCommentResponse).comment
        25 -> (t as MediaItemDetailsResponse).post
        26 -> {
            val res = t as ProcessVideoResponse
            // A processing response yields an empty default state; otherwise the finished video's
            // fields are copied, with null previews turned into an empty list.
            if (res.processing == true) {
                GeneratedPreviewsState()
            } else
                GeneratedPreviewsState(
                    videoUrl = res.videoUrl,
                    duration = res.duration,
                    generatedPreviews = res.generatedPreviews ?: listOf(),
                    videoSideData = res.videoSideData
                )
        }
        27 -> (t as RemoveUserFromGroupResponse).success
        28 -> (t as DeleteScheduledPostResponse).success
        else -> (t as Boolean)
    }

    /**
     * Kinds 2 and 3 ignore the value and 5 to 7 log it as an error. Any other kind only casts it,
     * so a non-Throwable throws ClassCastException.
     */
    override fun accept(t: Any) {
        when (kind) {
            2, 3 -> Unit
            5, 6, 7 -> AppLogger.logError(t as Throwable)
            else -> t as Throwable
        }
    }

    override fun create(container: ComponentContainer): Any {
        // Every kind resolves the same Background-qualified Executor from the container and wraps
        // it as a coroutine dispatcher.
        return container.get(Qualified.qualified(Background::class.java, Executor::class.java)).asCoroutineDispatcher()
    }

    override fun matches(a: Any?, b: Any?): Boolean {
        // Returning false for every pair means no two values are ever treated as equal, which is
        // what the NeverEqualPolicy label of kind 22 names.
        return false
    }

    override fun test(a: Any): Boolean {
        // For example, 0 passes and -1 is rejected; a non-Long input throws ClassCastException.
        return (a as Long) >= 0
    }

    override fun toString(): String {
        // Only kind 22 gets a readable name; other kinds keep the default object text.
        if (kind == 22) return "NeverEqualPolicy"
        return super.toString()
    }


    /**
     * Callers choose a behaviour by picking a field here rather than building new instances.
     */
    companion object {
        @JvmField val ADD_USER_TO_GROUP = MultiFunction(1)
        @JvmField val VOID_CONSUMER_A = MultiFunction(2)
        @JvmField val VOID_CONSUMER_B = MultiFunction(3)
        @JvmField val IDENTITY_POST_LABEL = MultiFunction(4)
        @JvmField val LOG_ERROR = MultiFunction(5)
        @JvmField val LOG_ERROR_ALT = MultiFunction(6)
        @JvmField val LOG_ERROR_DEFAULT = MultiFunction(7)
        @JvmField val ALWAYS_TRUE = MultiFunction(8)
        @JvmField val PASSTHROUGH_9 = MultiFunction(9)
        @JvmField val SUCCESS_PRICE_RULES = MultiFunction(10)
        @JvmField val COMMENT_MAPPER = MultiFunction(11)
        @JvmField val PASSTHROUGH_12 = MultiFunction(12)
        @JvmField val CREATOR_MAPPER = MultiFunction(13)
        @JvmField val NOTIFICATION_CONFIGS = MultiFunction(14)
        @JvmField val USER_LISTS_MAPPER = MultiFunction(15)
        @JvmField val PASSTHROUGH_16 = MultiFunction(16)
        @JvmField val RULES_RECIPIENTS = MultiFunction(17)
        @JvmField val PAYMENT_HISTORY_MAPPER = MultiFunction(18)
        @JvmField val BLOCK_STATUS_MAPPER = MultiFunction(19)
        @JvmField val PROCESS_VIDEO_MAPPER = MultiFunction(20)
        @JvmField val SEND_BUNDLE_ACK = MultiFunction(21)
        @JvmField val NEVER_EQUAL_POLICY = MultiFunction(22)
        /**
         * These two entries are WorkManager operation states (SUCCESS, IN_PROGRESS), not MultiFunction,
         * and no instance uses kind 23.
         */
        @JvmField val TRUE_SWITCH: Operation.State.SUCCESS = Operation.SUCCESS
        @JvmField val FALSE_SWITCH: Operation.State.IN_PROGRESS = Operation.IN_PROGRESS
        @JvmField val COMMENT_EXTRACTOR = MultiFunction(24)
        @JvmField val POST_EXTRACTOR = MultiFunction(25)
        @JvmField val PROCESS_RESULT_MAPPER = MultiFunction(26)
        @JvmField val REMOVE_USER_ACK = MultiFunction(27)
        @JvmField val DELETE_POST_ACK = MultiFunction(28)
        @JvmField val PASSTHROUGH_29 = MultiFunction(29)
    }
}
