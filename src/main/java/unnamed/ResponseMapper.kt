/*
 * Turns response and model objects into the values and UI state the app uses, logs errors,
 * supplies a coroutine dispatcher to a Firebase component container, and builds Crashlytics
 * process details. One class plays all these roles: the kind number passed at construction chooses
 * which branch apply and accept run, and the companion holds one shared instance per kind. Each
 * branch casts its input to the type its kind expects, so a mismatched object throws
 * ClassCastException. getCurrentProcess matches the current pid against getAppProcesses and builds
 * its own entry when no match is found.
 */
package unnamed

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse
import com.valvodor.loyalfanscreator.commonlib.model.response.GenericResponse
import com.valvodor.loyalfanscreator.data.database.entity.Message
import com.valvodor.loyalfanscreator.data.model.response.NotificationsResponse
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoDataResponse
import com.valvodor.loyalfanscreator.messagecomposerlib.model.GetMessageResponse
import com.valvodor.loyalfanscreator.messagesautomationslib.model.SetMessageAutomationStateResponse
import com.valvodor.loyalfanscreator.postlib.model.reactions.ReactionsList
import com.valvodor.loyalfanscreator.postlib.response.AddLabelToPostResponse
import com.valvodor.loyalfanscreator.postlib.response.ReactionsListResponse
import com.valvodor.loyalfanscreator.storieslib.model.StoriesList
import com.valvodor.loyalfanscreator.userlib.model.v2.SubscriptionDiscount
import com.valvodor.loyalfanscreator.userlib.response.BlockUserResponse
import com.valvodor.loyalfanscreator.userlib.response.v2.CreateNewGroupResponseV2
import com.valvodor.loyalfanscreator.usersettingslib.model.CheckNewSubscriptionPriceResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.AddKeywordResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.DeleteIndividualPriceResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.SaveDiscountSummaryResponse
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import io.reactivex.rxjava3.functions.Consumer
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

// Each shared instance picks its behaviour through kind.
class ResponseMapper(
    @JvmField val kind: Int
) : Consumer<Any>, Consumer2, ComponentFactory<CoroutineDispatcher> {

    /**
     * Maps the input to a smaller result by kind: a success flag, a count, a keyword item or an
     * assembled UI model. Every kind without its own branch, 29 among them, reaches the else
     * branch and must receive a SetMessageAutomationStateResponse.
     */
    override fun apply(input: Any?): Any? {
        return when (kind) {
            1 -> {
                input as AddKeywordResponse
                input.keywordResponse.toKeywordItem()
            }
            8 -> {
                input as CreateNewGroupResponseV2
                val list = input.list
                val id = list.id
                val name = list.name
                // A missing user count becomes 0.
                val userCount = list.userCount ?: 0
                val covers = list.covers
                // Null covers give an empty list, and within a cover a missing small image, name
                // or default flag becomes an empty string or false.
                val coverUi = if (covers != null) {
                    val result = ArrayList<UserCoverDetails>()
                    var i = 0
                    while (i < covers.size) {
                        val cover = covers[i]
                        val img = cover.images?.small ?: ""
                        val coverName = cover.name ?: ""
                        val isDefault = cover.default ?: false
                        result.add(UserCoverDetails(img, coverName, isDefault))
                        i++
                    }
                    result
                } else {
                    emptyList()
                }
                // The UI state gets each cover reduced to a pair of its default flag and avatar,
                // in cover order.
                UserListUiState(id, name, userCount, coverUi.map { Pair(it.default, it.avatar) })
            }
            4 -> {
                input as CheckNewSubscriptionPriceResponse
                input.noChange
            }
            10 -> {
                input as DeleteIndividualPriceResponse
                input.success
            }
            9 -> {
                input as SubscriptionDiscount
                val percent = input.discountPercent
                val dpUi = FanSubscriptionDiscountUiState(
                    input.discountedPrice,
                    input.price,
                    input.isAccepted,
                    input.expiryAt?.date,
                    input.isExpired,
                    input.isRecurrent,
                    input.duration
                )
                // The !! throws when discountPercent is null, so this branch needs a percentage on
                // every discount it maps.
                val total = percent!!
                var remDays: Int? = null
                val shouldExpire = if (input.isExpired) {
                    null
                } else {
                    val exp = input.expiryAt
                    if (exp != null) {
                        // Counts whole days and truncates, so an expiry 36 hours away gives 1; an
                        // expiry already passed gives a negative count, which becomes null here
                        // and 0 below.
                        val until = LocalDateTime.now().until(exp.date, ChronoUnit.DAYS)
                        val days = until.toInt()
                        if (days >= 0) days else null
                    } else null
                }
                // Expired discounts have no remaining days; otherwise a missing or past date counts as 0.
                remDays = if (input.isExpired) null else shouldExpire ?: 0
                val dpui = dpUi
                // The info carries the same percent plus remDays: an unexpired discount ending in
                // 5 days gives 5, an expired one gives null.
                val meta = FanSubscriptionDiscountInfo(total, remDays, input.duration, input.isRecurrent)
                DiscountSummary2(percent, dpui, meta)
            }
            13 -> true
            14 -> {
                input as NotificationsResponse
                input.notificationsCount
            }
            15 -> {
                input as ApiResponse<*>
                input.unreadMessagesCount
            }
            16 -> {
                input as Long
                // Subtracts the input from 4 with no clamping: 1 gives 3, and 5 gives -1.
                4L - input
            }
            17 -> {
                input as BlockUserResponse
                input.success
            }
            18 -> {
                input as MediaCloudVideoDataResponse
                val previews = input.generatedPreviews
                // Only the first generated preview starts out selected.
                val processed = previews.mapIndexed { index, cover ->
                    cover.copy(selected = index == 0)
                }
                // This first call throws NoSuchElementException when the response has no previews,
                // because then no preview is selected.
                val selected = processed.first { it.selected }
                // The processed list is copied into an ArrayList, and the duration is widened to
                // Double.
                MediaCloudVideoData(selected, ArrayList(processed), input.duration.toDouble())
            }
            19 -> {
                input as StoriesList
                val nextPage = input.nextPage
                val stories = input.stories
                val storyList = ArrayList<StoryArchiveModel>()
                // Stories keep their order and are copied field by field, while the next-page
                // cursor passes through unchanged.
                for (story in stories) {
                    storyList.add(
                        StoryArchiveModel(
                            story.id,
                            story.type,
                            story.resource,
                            story.posterUrl,
                            story.createdAt,
                            story.overlayCover
                        )
                    )
                }
                StoryArchiveList(nextPage, storyList)
            }
            21 -> {
                input as GetMessageResponse
                input.message
            }
            27 -> {
                input as GenericResponse
                input.success
            }
            28 -> {
                input as SaveDiscountSummaryResponse
                input.success
            }
            24 -> {
                input as AddLabelToPostResponse
                input.label
            }
            25 -> {
                input as ReactionsListResponse
                // Repackages the reactions, page token and counter reactions into a ReactionsList.
                ReactionsList(input.reactions, input.nextPageToken, input.counterReactions)
            }
            else -> {
                input as SetMessageAutomationStateResponse
                input.success
            }
        }
    }

    /**
     * Only has side effects. Kinds 2, 3, 6 and 7 expect a Throwable and pass it to
     * AppLogger.logError, and kind 5 only casts to Message. Every other kind expects Unit and
     * throws ClassCastException on anything else.
     */
    override fun accept(value: Any) {
        when (kind) {
            5 -> {
                value as Message
            }
            2, 6 -> {
                val error = value as Throwable
                AppLogger.logError(error)
            }
            3, 7 -> {
                val error = value as Throwable
                AppLogger.logError(error)
            }
            else -> {
                value as Unit
            }
        }
    }

    override fun create(container: ComponentContainer): CoroutineDispatcher {
        // The executor is looked up under the Blocking qualifier. A binding that is not an
        // Executor throws on the cast.
        val key = Qualified.qualified(Blocking::class.java, Executor::class.java)
        val executor = container.get(key)
        // The returned dispatcher runs coroutines on that executor.
        return (executor as Executor).asCoroutineDispatcher()
    }

    /**
     * Returns the Crashlytics details of the process this code runs in, matched by pid. The !!
     * throws when getAppProcesses returns null, which happens when any process with this uid has a
     * null name.
     */
    fun getCurrentProcess(context: Context): CrashlyticsReport.Session.Event.Application.ProcessDetails {
        val myPid = Process.myPid()
        val processes = getAppProcesses(context)
        val matching = processes!!.firstOrNull { it.pid == myPid }
        if (matching == null) {
            // Fall back to a minimal entry when the running-process list lacks this process.
            val name = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                Process.myProcessName()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Application.getProcessName() ?: ""
            } else {
                ""
            }

            val builder = CrashlyticsReport.Session.Event.Application.ProcessDetails.builder()
            builder.setProcessName(name)
            builder.setPid(myPid)
            // Importance 0 and a false default flag are fixed here, unlike the values that
            // getAppProcesses copies from the running-process list.
            builder.setImportance(0)
            builder.setDefaultProcess(false)
            return builder.build()
        }
        return matching
    }

    /**
     * Holds one shared instance per kind. A field's number must match a branch in apply or accept,
     * or calls on it fall into the else branches.
     */
    companion object {
        @JvmField val keywordResponseMapper: ResponseMapper = ResponseMapper(1)
        @JvmField val noChangeMapper: ResponseMapper = ResponseMapper(4)
        @JvmField val createGroupMapper: ResponseMapper = ResponseMapper(8)
        @JvmField val discountMapper: ResponseMapper = ResponseMapper(9)
        @JvmField val deleteSuccessMapper: ResponseMapper = ResponseMapper(10)
        @JvmField val unusedMapper11: ResponseMapper = ResponseMapper(11)
        @JvmField val unusedMapper12: ResponseMapper = ResponseMapper(12)
        @JvmField val trueMapper: ResponseMapper = ResponseMapper(13)
        @JvmField val notificationsCountMapper: ResponseMapper = ResponseMapper(14)
        @JvmField val unreadCountMapper: ResponseMapper = ResponseMapper(15)
        @JvmField val inverseCountMapper: ResponseMapper = ResponseMapper(16)
        @JvmField val blockSuccessMapper: ResponseMapper = ResponseMapper(17)
        @JvmField val videoPreviewMapper: ResponseMapper = ResponseMapper(18)
        @JvmField val storiesMapper: ResponseMapper = ResponseMapper(19)
        @JvmField val unusedMapper20: ResponseMapper = ResponseMapper(20)
        @JvmField val messageConsumer: ResponseMapper = ResponseMapper(5)
        @JvmField val messageMapper: ResponseMapper = ResponseMapper(21)
        @JvmField val gifsMapper: ResponseMapper = ResponseMapper(22)
        @JvmField val logErrorA: ResponseMapper = ResponseMapper(2)
        @JvmField val logErrorB: ResponseMapper = ResponseMapper(3)
        @JvmField val logErrorC: ResponseMapper = ResponseMapper(6)
        @JvmField val logErrorD: ResponseMapper = ResponseMapper(7)
        @JvmField val lock: Any = Any()
        @JvmField val labelMapper: ResponseMapper = ResponseMapper(24)
        @JvmField val reactionsMapper: ResponseMapper = ResponseMapper(25)
        @JvmField val reactMapper: ResponseMapper = ResponseMapper(26)
        @JvmField val genericSuccessMapper: ResponseMapper = ResponseMapper(27)
        @JvmField val saveDiscountSuccessMapper: ResponseMapper = ResponseMapper(28)
        @JvmField val automationStateMapper: ResponseMapper = ResponseMapper(29)

        /**
         * Lists the running processes that share this app's uid as Crashlytics process details, in
         * the order ActivityManager reports them.
         */
        @JvmStatic
        fun getAppProcesses(context: Context): ArrayList<CrashlyticsReport.Session.Event.Application.ProcessDetails>? {
            val appUid = context.applicationInfo.uid
            val currentProcessName = context.applicationInfo.processName

            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            // A missing ActivityManager or a null process list leads to an empty result, not null.
            val runningProcesses = activityManager?.runningAppProcesses

            val filtered = runningProcesses?.toMutableList() ?: mutableListOf()

            val byUid = filtered.filter { info -> info.uid == appUid }

            val result = ArrayList<CrashlyticsReport.Session.Event.Application.ProcessDetails>()
            var index = 0
            while (index < byUid.size) {
                val proc = byUid[index]
                var builder = CrashlyticsReport.Session.Event.Application.ProcessDetails.builder()
                val name = proc.processName
                // One null name aborts the whole call: it is reported, and null is returned, which
                // drops the entries already built.
                if (name == null) {
                    ErrorReporter2.report("Null processName")
                    return null
                }
                builder.setProcessName(name)
                builder.setPid(proc.pid)
                builder.setImportance(proc.importance)
                // Only a process whose name equals applicationInfo.processName is flagged as
                // default, and any other name gets false.
                val isCurrent = name == currentProcessName
                builder.setDefaultProcess(isCurrent)
                val built = builder.build()
                result.add(built)
                index++
            }
            return result
        }
    }
}
