package unnamed

import android.content.ClipData
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.DynamicRangeProfiles
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.util.Log
import android.view.ContentInfo
import android.view.View
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse
import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation
import com.valvodor.loyalfanscreator.conversationsettings.ui.ConversationMenuViewModel
import com.valvodor.loyalfanscreator.model.view.conversation.DisplayableConversationSearch
import com.valvodor.loyalfanscreator.postlib.model.body.DeletePostBody
import com.valvodor.loyalfanscreator.postlib.response.DeletePostResponse
import com.valvodor.loyalfanscreator.viewmodel.ConversationMediaViewModel
import com.valvodor.loyalfanscreator.viewmodel.conversation.ConversationsViewModel
import com.valvodor.loyalfanscreator.viewmodel.fans.FollowersViewModel
import com.google.android.gms.tasks.Task
import java.io.IOException
import java.io.InputStream
import java.util.Arrays
import java.util.Objects
import java.util.WeakHashMap
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function1

/**
 * Each instance fills one role, chosen by kind, and casts target to that role's type in its
 * methods. Calling a method that belongs to another role fails with ClassCastException.
 */
class MultiRoleDelegate : ContentBuilder, HeaderReader, SearchBarListener, ZoomControl, ComponentFactory,
    AnalyticsEventListener, TaskContinuation, LoaderFactory, ItemConsumer, ItemMapper, InsetsListener,
    ApproachAnimator {
    val kind: Int
    var target: Any? = null

    constructor(i: Int) {
        kind = i
        // Kinds 9, 15 and 25 build their own target, 22 leaves it null, and every other kind gets
        // an ExpiringCache.
        when (i) {
            9 -> target = SharedLoaderState(15)
            15 -> target = HandlerFactory.create(Looper.getMainLooper())
            22 -> {}
            25 -> target = QuirkRegistry.instance.find(ExtraSupportedSurfaceCombinationsQuirk::class.java)
            else -> {
                target = ExpiringCache(Durations.cacheTimeout)
            }
        }
    }

    constructor(target: Any?, i: Int) {
        kind = i
        this.target = target
    }

    constructor(s: SourceHandle) {
        kind = 18
        this.target = s
    }

    constructor(s: SinkHandle) {
        kind = 16
        this.target = s
    }

    constructor(s: CrashHandlerContext, s1: String) {
        kind = 6
        this.target = s
    }

    constructor(data: ClipData, i: Int) {
        kind = 1
        target = ContentInfoHelpers.builderFromClip(data, i)
    }

    constructor(payload: ContentPayload) {
        kind = 1
        ContentInfoHelpers.checkApiLevel()
        val info = payload.content.toContentInfo()
        // Throws NullPointerException if the conversion produced no ContentInfo.
        Objects.requireNonNull(info)
        target = ContentInfoHelpers.builderFromInfo(info as ContentInfo)
    }

    @Throws(IOException::class)
    override fun readUnsignedShort(): Int {
        // Reads two bytes big-endian, first byte high. For example, bytes 0x12 then 0x34 give
        // 0x1234 = 4660.
        val i = readShort().toInt() shl 8
        return readShort().toInt() or i
    }

    @Throws(IOException::class)
    override fun readShort(): Short {
        // Reads a single byte, so the result is 0..255. A -1 from the stream means end of input
        // and throws EndOfFileException.
        val read = (target as InputStream).read()
        if (read == -1) {
            throw EndOfFileException()
        }
        return read.toShort()
    }

    @Throws(IOException::class)
    override fun readFully(i: Int, bs: ByteArray): Int {
        var i1 = 0
        var i2 = 0
        // read may return fewer bytes than asked, so keep reading until i bytes arrive or the
        // stream ends.
        while (i1 < i) {
            i2 = (target as InputStream).read(bs, i1, i - i1)
            if (i2 == -1) {
                break
            }
            i1 += i2
        }
        // Throws only when the stream ended before any byte was read. A short read returns its
        // count. With i = 0 the loop never runs and 0 is returned.
        if (i1 == 0 && i2 == -1) {
            throw EndOfFileException()
        }
        return i1
    }

    @Throws(IOException::class)
    override fun skip(l: Long): Long {
        val s = target as InputStream
        // Negative counts skip nothing.
        if (l < 0L) {
            return 0L
        }
        var l1 = l
        var skip: Long
        while (l1 > 0L) {
            skip = s.skip(l1)
            // InputStream.skip may return 0 without being at the end. Reading one byte tells a
            // stall from end of stream and still moves forward.
            if (skip <= 0L) {
                if (s.read() == -1) {
                    break
                }
                skip = 1L
            }
            l1 -= skip
        }
        // The bytes actually skipped, which is less than l only if the stream ended.
        return l - l1
    }

    override fun setUri(uri: Uri) {
        ContentInfoCalls.setLinkUri(target as ContentInfo.Builder, uri)
    }

    override fun setSource(i: Int) {
        ContentInfoCalls.setFlags(target as ContentInfo.Builder, i)
    }

    override fun setClip(data: ClipData) {
        ContentInfoHelpers.setClip(target as ContentInfo.Builder, data)
    }

    override fun setExtras(bundle: Bundle) {
        ContentInfoHelpers.setExtras(target as ContentInfo.Builder, bundle)
    }

    override fun build(): ContentPayload {
        return ContentPayload(PlatformContent((target as ContentInfo.Builder).build()))
    }

    override fun createScheduler(registry: LoaderRegistry): DataLoader {
        // Every loader it creates shares the one SharedLoaderState built in the constructor.
        return SharedStateLoader(target as SharedLoaderState, 1)
    }

    override fun create(): Any {
        val s = target as ComponentHolder
        return ComposedComponent(s.primary as PrimaryComponent, s.secondary as SecondaryComponent)
    }

    override fun getDefaultZoom(): Float {
        return 1.0f
    }

    override fun getMaxZoom(): Float {
        val f = (target as CameraTraits).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM)
        // A missing or sub-1 maximum is treated as 1, which means no digital zoom.
        return if (f == null || f < 1.0f) {
            1.0f // Return a default value if f is null or less than 1.0f
        } else {
            f // Return f if it's not null and greater than or equal to 1.0f
        }
    }

    override fun runAnimation(session: ScrollSession, f: Float, f1: Float, function: Function1<*, *>, continuation: AnimationContinuation): Any? {
        val o = DecayAnimations.runDecay(session, f, AnimationStates.create(0.0f, f1, 28), target as DecaySpec, function, continuation)
        // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends. Any other value is
        // the finished animation result.
        return if (o === COROUTINE_SUSPENDED) {
            o
        } else o as AnimationOutcome
    }

    override fun onSearchTextChanged(s: String) {
        val model = (target as ConversationsScreen).requireViewModel() as ConversationsViewModel
        val list = model.conversations
        val searchState = model.searchState
        val pending = model.searchSubscription
        // Drops the previous query's subscription so its late results cannot overwrite the new
        // search.
        if (pending != null) {
            DisposableUtils.dispose(pending)
        }

        model.searchSubscription = null
        // Tab 0 searches the full list, other tabs their own list.
        val list1 = if (model.selectedTab != 0) model.tabConversations else list
        // The first search creates the state. Later ones keep the filter and list and only replace
        // the text. A null current value posts null.
        if (true == ObservableValues.isUnset(searchState)) {
            searchState.post(DisplayableConversationSearch(s, model.selectedFilter, list1))
        } else {
            val search = searchState.current() as DisplayableConversationSearch?
            searchState.post(
                search?.let { it.copy(s) }
            )
        }
        // An empty query under the ALL filter clears the search and restores the plain list
        // instead of searching.
        if (model.selectedFilter === ConversationFilter.ALL && s.length <= 0) {
            searchState.post(
                DisplayableConversationSearch(
                    "",
                    model.selectedFilter,
                    emptyList()
                )
            )
            model.searchResults.clear()
            val i = model.selectedTab
            if (i == 0) {
                // Tab 0 reuses the loaded list, only re-sorted, and loads from scratch only when
                // it is empty.
                if (list.isEmpty()) {
                    model.loadConversations(model.selectedTab)
                } else {
                    val list2 = list.sortedWith(ConversationOrdering(11))
                    model.conversationList.post(list2)
                }
            } else {
                model.loadConversations(i)
            }
        } else {
            model.search(s, null)
        }
    }

    override fun showFilterDialog() {
        val s = target as ConversationsScreen
        val overview = (s.requireViewModel() as ConversationsViewModel).selectedFilter
        val dialog = ConversationFilterDialog()
        val bundle = Bundle()
        bundle.putSerializable("selectedFilter.key", overview)
        dialog.putArguments(bundle)
        dialog.showDialog(s.hostFragmentManager(), "conversation.filters.dialog.tag")
    }

    override fun accept(o: Any?) {
        when (kind) {
            2 -> {
                (target as ConversationMediaViewModel).reload()
                return
            }
            3 -> {
                val conversation = o as Conversation
                val s: BaseViewModel = target as ConversationMenuViewModel

                s.execute(ConversationMenuAction(1, conversation, s))
            }
            else -> {
                val page = o as FollowersPage
                val s = target as FollowersViewModel
                // The token is stored before appending, so the next page request continues after
                // this one. The whole accumulated list is posted, not just the new page.
                s.nextPageToken = page.nextPageToken
                s.appendFollowers(page.items)
                s.followersState.post(FollowersUpdate(page.userId, s.followers))
                return
            }
        }
    }

    override fun apply(o: Any?): Any? {
        return when (kind) {
            26 -> (target as ArrayMapperHolder).mapper.apply(arrayOf(o))
            else -> {
                val response = o as ApiResponse<*>
                val nextPageToken = response.nextPageToken
                // A missing list becomes empty, so a page always carries a list.
                val list = response.list as List<*>?
                FollowersPage((target as FollowersRequest).userId, response.nextPageToken,
                    if (null != list) list else emptyList<Any>())
            }
        }
    }

    override fun then(o: Any?): Task<*> {
        val settings = o as AppSettings?
        val controller = (target as CrashHandlerContext).controller
        // Without settings, reports are not sent, but a completed task is returned so the chain
        // still finishes.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return TaskUtils.completed(null)
        }
        // The returned task completes only when both logging and report sending have completed.
        return TaskUtils.allOf(
            Arrays.asList<Task<*>>(
                CrashController.logAppExceptionEvents(controller),
                controller.reportCoordinator.sendReports(controller.worker.executor as WorkerExecutor, null)
            )
        )
    }

    override fun onEvent(bundle: Bundle) {
        ((target as EventSink) as EventLogger).logEvent("clx", "_ae", bundle)
    }

    // Stores the new insets and relayouts only when they differ from the last ones.
    override fun onApplyInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        val impl = insets.impl
        val layout = target as CoordinatorLayout
        // Identical insets are ignored to avoid a relayout on every repeated dispatch.
        if (!Objects.equals(layout.mLastInsets, insets)) {
            layout.mLastInsets = insets
            val topInset = insets.topInset()
            var i = 0
            val defaultWillNotDraw = true
            val drawStatusBar: Boolean
            // The status bar background is drawn only when there is a top inset.
            if (topInset > 0) {
                drawStatusBar = true
            } else {
                drawStatusBar = false
            }
            layout.mDrawStatusBarBackground = drawStatusBar
            // Drawing stays enabled while there is a status bar background or a view background to
            // paint.
            layout.setWillNotDraw(if (drawStatusBar || layout.background != null) false else defaultWillNotDraw)
            if (!impl.isConsumed()) {
                val childCount = layout.childCount
                while (i < childCount) {
                    val childAt = layout.getChildAt(i)
                    val viewMap: WeakHashMap<*, *> = ViewHelpers.viewCache
                    if (childAt.fitsSystemWindows && (childAt.layoutParams as ChildLayoutParams).behavior != null && impl.isConsumed()) {
                        break
                    }
                    i++
                }
            }
            layout.requestLayout()
        }
        return insets
    }

    override fun onAttach(options: RequestOptionsBuilder) {
        return
    }

    override fun onCaptureCompleted(result: TotalCaptureResult) {
        return
    }

    override fun onDetach() {
        return
    }

    override fun reset() {
        return
    }

    fun writeByte2(b: Byte) {
        (target as Parcel).writeByte(b)
    }

    fun writeFloat2(f: Float) {
        (target as Parcel).writeFloat(f)
    }

    // Writes the size type as a byte (0, 1 or 2), then the value unless the type is 0.
    fun writeTextSize(l: Long) {
        val type = TextSizes.typeOf(l)
        val isUnspecified = TextSizeTypes.sameType(type, 0L)
        var i = 0
        if (!isUnspecified) {
            if (TextSizeTypes.sameType(type, 4294967296L)) {
                i = 1
            } else if (TextSizeTypes.sameType(type, 8589934592L)) {
                i = 2
            }
        }
        writeByte2(i.toByte())
        // The float follows the type byte, so a reader must read the byte first to know whether a
        // value comes next.
        if (!TextSizeTypes.sameType(TextSizes.typeOf(l), 0L)) {
            writeFloat2(TextSizes.valueOf(l))
        }
    }

    suspend fun deletePost(post: PostRef): Boolean {
        val api = target as PostsApi
        val body = DeletePostBody(post.id)
        // The result is the server's success flag. A response of another type fails the cast.
        return (api.deletePost(body) as DeletePostResponse).success
    }

    fun flush() {
        (target as PendingWork).queue.drain()
    }

    companion object {
        @JvmStatic
        fun fromCharacteristics(pw: CameraTraits): MultiRoleDelegate {
            val sdk = Build.VERSION.SDK_INT
            var result: MultiRoleDelegate? = null
            // DynamicRangeProfiles exists only from API 33.
            if (sdk >= 33) {
                val profiles = pw.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
                if (profiles != null) {
                    StateChecks.check("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.", sdk >= 33)
                    result = MultiRoleDelegate(DynamicRangeProfilesAdapter(profiles), 21)
                }
            }
            // Older devices, or cameras that report no profiles, get the shared fallback instance.
            if (result == null) {
                return FallbackDynamicRanges.instance
            }
            return result
        }
    }
}
