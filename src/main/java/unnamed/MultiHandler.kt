package unnamed

import android.content.ContentProviderClient
import android.content.ContentResolver
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePromo
import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.TagsAndReleaseFormsViewModel
import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormsResult
import com.valvodor.loyalfanscreator.service.call.VideoCallService
import com.valvodor.loyalfanscreator.usersettingslib.model.body.UploadImageBody
import com.valvodor.loyalfanscreator.usersettingslib.response.SubscriptionCampaign
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineShowCampaignsViewModel
import com.google.firebase.perf.metrics.Trace

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * One object serves many callback interfaces. `kind` selects the behaviour and fixes what `target`
 * must hold; calling a method whose cast does not match the kind throws ClassCastException.
 */
class MultiHandler : ValueConsumer, EventSink, AccessibilityCommand, SuccessListener, MenuCallback, BiMapper,
    AnimationSpecs, SettleBehavior, FailureListener, Mapper {
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    // One spring spec per vector component
    constructor(dampingRatio: Float, stiffness: Float, thresholds: FloatVector) {
        // Kind 18 stores an Array<FloatSpring> with one entry per threshold component, and get
        // reads it back by index.
        kind = 18
        val size = thresholds.size()
        target = Array(size) { FloatSpring(dampingRatio, stiffness, thresholds.valueAt(it)) }
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(threadFactory: WorkerThreadFactory) {
        kind = 5
        val queue = SynchronousQueue<Runnable>()
        val unit = TimeUnit.SECONDS
        // There are no core threads and no thread limit. SynchronousQueue holds no tasks, so a
        // submit with no idle worker starts a new thread; idle threads exit after 60 seconds.
        target = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, unit, queue, threadFactory)
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    companion object {
        private const val TAG = "ConfigurationContentLdr"

        @JvmStatic
        fun fromString(string: String?): MultiHandler {
            // Only a string of exactly one character goes through CharKinds. Null, empty or longer
            // strings, such as "ab", give UNINITIALIZED.
            val charKind =
                if (!TextUtils.isEmpty(string) && string!!.length <= 1) CharKinds.of(string[0]) else CharKind.UNINITIALIZED
            return MultiHandler(charKind, 27)
        }

    }

    private fun ignoreError(e: Throwable) {}

    /**
     * Only kind 18 uses the index. Every other kind returns the same spec for any index.
     */
    override fun get(index: Int): FloatSpec {
        return when (kind) {
            18 -> (target as Array<FloatSpring>)[index]
            else -> target as FloatSpec
        }
    }

    fun toProto(): TraceProto {
        val builder: TraceProtoBuilder = TraceProto.newBuilder()
        builder.setName((this.target as Trace).X)
        builder.setStartTimeUs((this.target as Trace).e0.e)
        val trace = this.target as Trace
        builder.setDurationUs(trace.e0.c(trace.f0))
        for (counter in (this.target as Trace).Y.values as Collection<TraceCounter>) {
            val name = counter.name
            builder.putCounter(counter.count.get(), name)
        }

        val subtraces = (this.target as Trace).b0
        if (!subtraces.isEmpty()) {
            for (subtrace in subtraces) {
                // Subtraces are converted recursively through a kind 11 wrapper, so nested traces
                // become nested protos.
                builder.addSubtrace(MultiHandler(subtrace as Trace, 11).toProto())
            }
        }

        val attributes: Map<String, String> = (this.target as Trace).attributes
        // copyOnWrite must come before writing to builder.instance, so a message already built
        // from this builder is not changed.
        builder.copyOnWrite()
        TraceProto.mutableAttributes(builder.instance as TraceProto).putAll(attributes)

        // Snapshot the non-null sessions under the trace's own lock
        val owner = this.target as Trace
        val sessions = synchronized(owner.a0) {
            val list = ArrayList<SessionInfo>()
            for (session in owner.a0 as List<SessionInfo?>) {
                if (session != null) {
                    list.add(session)
                }
            }
            Collections.unmodifiableList(list)
        }
        // A null result adds no sessions; the trace proto is still built.
        val protos: Array<SessionProto>? = SessionInfo.buildProtos(sessions)
        if (protos != null) {
            val protoList = protos.asList()
            builder.copyOnWrite()
            TraceProto.addAllSessions(builder.instance as TraceProto, protoList)
        }

        return builder.build() as TraceProto
    }

    override fun onSuccess(result: Any?) {
        // Kind 1 runs the pending action, kind 2 ignores the result, and every other kind notifies
        // completion.
        when (kind) {
            1 -> {
                (target as PendingRun).run()
            }

            2 -> {
            }

            else -> {
                ((target as CallbackHolder).delegate as CompletionTarget).listener.notifyComplete()
            }
        }
    }

    override fun dispatch(event: UiEvent) {
        (target as EventRelay).dispatch(event)
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        return false
    }

    override fun onFailure(event: Throwable) {
        // Kind 1 ignores failures. Other kinds release the pending handles under the connection
        // lock, then cancel the worker and unregister from the registry.
        if(kind == 1) {
            return
        }
        val connection = (target as ActiveConnection)
        synchronized<Unit>(connection.lock) {
            val list = connection.pendingHandles
            if (list != null) {
                for (lock in list as List<PendingHandle>) {
                    lock.release()
                }
                // Nulling the list means a second failure releases nothing twice.
                connection.pendingHandles = null
            }
        }

        connection.worker.cancel()
        val pendingInvoker = connection.registry
        pendingInvoker.detach(connection)
        synchronized<Boolean>((pendingInvoker).lock) {
            (pendingInvoker.active as LinkedHashSet<Any?>).remove(connection)
        }
    }

    override fun apply(p1: Any?, p2: Any?) : Any {
        val pair = p1 as CampaignPage
        val tip = p2 as Double
        val viewModel = target as TimelineShowCampaignsViewModel
        val campaigns = pair.campaigns
        var lastTimestamp = pair.timestamp

        // update last timestamp
        if (campaigns.isEmpty() || lastTimestamp <= viewModel.lastTimestamp) {
            // -1 marks "no newer page": the page was empty or its timestamp was not later than the
            // stored one. Example: stored 100, page 100 gives -1.
            lastTimestamp = -1
        }
        viewModel.lastTimestamp = lastTimestamp

        // get current list
        val livePromos = viewModel.promos
        // Existing promos are copied first and new campaigns are appended after them. A null
        // current list counts as empty.
        val promoList = mutableListOf<DisplayablePromo>()
        val promoListCurrent = livePromos.current() as List<DisplayablePromo>?
        for (i in promoListCurrent ?: emptyList<DisplayablePromo>()) {
            promoList.add(i)
        }

        // update
        for (subscriptionCampaign in campaigns as List<SubscriptionCampaign>) {
            promoList.add(
                DisplayablePromo(
                    subscriptionCampaign.duration,
                    subscriptionCampaign.discountPercent,
                    subscriptionCampaign.privateCampaign,
                    tip,
                    useCount = subscriptionCampaign.useCount,
                    message = subscriptionCampaign.message,
                    remainingOffers = subscriptionCampaign.remainingOffers,
                    remainingDays = subscriptionCampaign.remainingDays,
                    userSlug = subscriptionCampaign.userSlug,
                    shareUrl = subscriptionCampaign.shareUrl
                )
            )
        }

        // push new list
        livePromos.update(promoList)
        return Unit
    }

    override fun perform(view: View): Boolean {
        val uvi = (view as ViewPager2)
        val customPageTransformer = target as PagerAccessibilityDelegate
        // Targets the next page with a smooth scroll. It returns true even when o0 is false and
        // nothing moves.
        val pos = uvi.currentItem + 1
        val v = customPageTransformer.viewPager as ViewPager2
        if (v.o0) {
            v.c(pos, true)
        }
        return true
    }

    override suspend fun settle(
        composable: ScrollHost,
        from: Float,
        initialVelocity: Float,
        block: (Float) -> Unit
    ): SettleResult {
        // The animation starts at 0. Its target has the size of |from| and the sign of the
        // velocity. Example: from -120, velocity 300 gives 120; velocity 0 gives 0.
        val animationState = AnimationStates.create(0.0f, initialVelocity, 28)
        val distance = Math.abs(from)
        return FlingAnimations.animate(
            composable,
            Math.signum(initialVelocity) * distance,
            from,
            animationState,
            target as DecaySpec,
            block
        )
    }

    override fun accept(it: Any?) {
        // Kinds other than 3, 7 and 9 treat the value as a Throwable: it is logged and then
        // recorded as a crash.
        when(kind) {
            3 -> {
                val t2 = it as ReleaseFormsResult
                val viewModel: BaseViewModel = target as TagsAndReleaseFormsViewModel
                viewModel.post(DeferredAction(9, t2, viewModel))
            }
            7 -> {
                val logViewModel = (target as LogScreenModel)
                logViewModel.host.refresher.refresh()
            }
            9 -> {
                val chatTimerViewModel = (target as ChatTimerModel)
                chatTimerViewModel.host.timer.restart()
            }

            else -> {
                val error = it as Throwable
                ErrorLog.tree.error(error)
                val service = target as VideoCallService
                // Reading the lateinit property fails fast when the wrapper was never injected
                service.firebaseWrapper
                CrashReporting.record(error)
            }
        }

    }

    override fun onMenuModeChange(vs: MenuModel) {
        val toolbar = target as Toolbar
        val presenter: OverflowPresenter? = toolbar.e.q0
        // While the overflow menu is showing, providers are not asked to prepare the menu.
        if (presenter != null && presenter.isOverflowShowing()) {
            return
        }
        for (navigationIconClickListener in toolbar.D0.b as CopyOnWriteArrayList<MenuProviderEntry>) {
            navigationIconClickListener.provider.prepareMenu()
        }
    }

    /**
     * Kind 15 uploads a base64 JPEG string. Other kinds expect a Pair of (String, Bitmap) and drop
     * the upload's emitted elements.
     */
    override fun apply(t: Any?): Any {
        return when (kind) {
            15 -> {
                val base64 = t as String
                val viewModel = target as ProfilePhotoUploader
                // Example: "abc" becomes "data:image/jpeg;base64,abc".
                val encodedImage = "data:image/jpeg;base64,$base64"
                viewModel.repository.api.uploadImage(UploadImageBody(encodedImage, "gallery"))
            }
            else -> {
                val content = t as Pair<*, *>
                val viewModel = target as BitmapUploader
                val stream = viewModel.repository.uploadBitmap(content.first as String, content.second as Bitmap)
                IgnoreElementsStream(stream)
            }
        }

    }

    fun readAttachment(item: Attachment): SingleStream {
        // Names are random UUIDs. Only "image" and "pdf" types get an extension, such as
        // "<uuid>.jpeg".
        val fileName = when {
            item.type == "image" -> StringUtil.concat(UUID.randomUUID().toString(), ".jpeg")
            item.type == "pdf" -> StringUtil.concat(UUID.randomUUID().toString(), ".pdf")
            else -> UUID.randomUUID().toString()
        }
        val settingsViewModel = target as AttachmentReader
        val uri = item.uri
        val source = Streams.create(
            EmitterSource(settingsViewModel, uri, fileName, 0), BackpressureMode.LATEST)
        val action = StreamAction(4, this, item)
        return ActionStream(source, action).toSingle(FileNameMapper(fileName, this))
    }

    fun loadConfiguration(): Any {
        val configSource = target as ConfigContentSource
        val contentResolver: ContentResolver = configSource.resolver
        val configContentUri: Uri = configSource.uri

        // An unstable client means the provider process dying does not kill this one. The finally
        // block releases it on every path after this point.
        val client: ContentProviderClient? = contentResolver.acquireUnstableContentProviderClient(configContentUri)
        if (client == null) {
            Log.w(TAG, "Unable to acquire ContentProviderClient, using default values")
            return Collections.emptyMap<String, String>()
        }
        try {
            val cursor: Cursor? =
                client.query(configContentUri, ConfigContentSource.CONFIGURATION_PROJECTION, null, null, null)
            if (cursor == null) {
                Log.w(TAG, "ContentProvider query returned null cursor, using default values")
                return Collections.emptyMap<String, String>()
            }
            return cursor.use {
                val count = cursor.count
                val configMap: MutableMap<String?, String?> =
                    if (count == 0) {
                        // This return leaves loadConfiguration from inside use, and the cursor is
                        // still closed.
                        return Collections.emptyMap<String, String>()
                    } else if (count <= 256) {
                        CompactMap<String?, String?>(count)
                    } else {
                        HashMap<String?, String?>(count, 1.0f)
                    }

                // Column 0 is the key and column 1 the value. With duplicate keys, the later row
                // wins.
                while (cursor.moveToNext()) configMap[cursor.getString(0)] = cursor.getString(1)

                // If the loop stopped before the end, the read is incomplete. The partial map is
                // discarded rather than returned.
                if (!cursor.isAfterLast) {
                    Log.w(TAG, "Cursor read incomplete (ContentProvider dead?), using default values")
                    Collections.emptyMap<String, String>()
                } else {
                    configMap
                }
            }
        } catch (e: RemoteException) {
            Log.w(TAG, "ContentProvider query failed, using default values", e)
            return Collections.emptyMap<String, String>()
        } finally {
            client.release()
        }
    }

    fun logMessage(
        level: Int,
        message: String?,
        args: List<Any?>,
        primary: Boolean,
        alternate: Boolean
    ) {
        val firebaseWrapper = ((target as AnalyticsBridge)).runtime as AnalyticsRuntime
        val logs = firebaseWrapper.logs
        AnalyticsRuntime.ensureInitialized(logs)
        // Levels map as 1 debug, 2 error, 4 verbose, 5 warn, and anything else, 3 included, info.
        // primary beats alternate. Example: level 5, alternate true gives warnAlt.
        when (level -1) {
            0 -> logs.debug
            1 -> if (primary) logs.errorPrimary else if (!alternate) logs.error else logs.errorAlt
            3 -> logs.verbose
            4 -> if (primary) logs.warnPrimary else if (!alternate) logs.warn else logs.warnAlt
            else ->  logs.info
        }.apply {
            // Zero or more than three args log only the message, and the args are dropped.
            when (args.size) {
                1 -> logWithArg(args[0], message)
                2 -> logWithTwoArgs(
                    message,
                    args[0],
                    args[1]
                )
                3 -> logWithThreeArgs(
                    message,
                    args[0],
                    args[1],
                    args[2]
                )
                else -> log(message)
            }
        }

    }
}
