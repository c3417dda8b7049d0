package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.params.InputConfiguration
import android.hardware.camera2.params.OutputConfiguration
import android.media.MediaCodec
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.BaseBundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.awswrapper.model.MediaUploadInfo
import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation
import com.valvodor.loyalfanscreator.createstorylib.model.CreateStoryBody
import com.valvodor.loyalfanscreator.createstorylib.model.CreateStoryStickerPositioningData
import com.valvodor.loyalfanscreator.createstorylib.model.CreateStoryStickerVideoTarget
import com.valvodor.loyalfanscreator.data.model.response.GetUserChartTransactionsResponse
import com.valvodor.loyalfanscreator.data.model.response.IncomeResponse
import com.valvodor.loyalfanscreator.postlib.model.body.UploadAudioClipStatusBody
import com.valvodor.loyalfanscreator.settingsmessagesprices.ui.MessagesPricesViewModel
import com.valvodor.loyalfanscreator.socketcomlib.events.BlockEvent
import com.google.android.gms.tasks.Task
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.lang.reflect.Constructor
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Multi-purpose holder; what [primary] and [secondary] hold and which members apply depends on [type].
 */
class TypedHolder : TaskContinuation, ResultCallback, SuccessListener, MediaLoadEventListener, ValueMapper {

    @JvmField val type: Int
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null

    /**
     * secondArr must have at least as many elements as firstArr, or indexing throws. Extra
     * positions are ignored.
     */
    constructor(firstArr: ArrayList<Int>, secondArr: ArrayList<Float>) {
        this.type = 22
        val n = firstArr.size
        val colors = IntArray(n)
        val positions = FloatArray(n)
        this.primary = colors
        this.secondary = positions
        var i = 0
        while (i < n) {
            colors[i] = firstArr[i]
            positions[i] = secondArr[i]
            i++
        }
    }

    constructor(type: Int, primary: Any?, secondary: Any?) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
    }

    constructor(secondary: Any?, flag: Boolean, primary: Any?, type: Int) {
        this.type = type
        this.secondary = secondary
        this.primary = primary
    }

    constructor(owner: StateOwner?, observer: StateObserver) {
        this.type = 25
        this.primary = owner
        this.secondary = observer
    }

    constructor(factory: ManagerFactory?) {
        this.type = 24
        this.primary = HashMap<Any?, Any?>()
        this.secondary = factory
    }

    constructor(context: Context?, session: SessionInfo) {
        this.type = 4
        this.primary = context
        this.secondary = session
    }

    constructor(owner: ComponentOwner?, component: ContentComponent?) {
        this.type = 23
        this.primary = owner
        this.secondary = Lazies.of(component)
    }

    constructor() {
        this.type = 17
        // 512 is only the initial capacity, and the buffer grows as events need.
        val bos = ByteArrayOutputStream(512)
        this.primary = bos
        val dos = DataOutputStream(bos)
        this.secondary = dos
    }

    constructor(camera: CameraDevice, handlerHolder: CameraHandlerHolder?) {
        this.type = 6
        this.primary = camera
        this.secondary = handlerHolder
    }

    constructor(context: Context?, type: Int) {
        this.type = type
        when (type) {
            // Type 15 gets no executor. Every other type gets the one process() depends on.
            15 -> {
                this.primary = context
                this.secondary = null
            }
            else -> {
                this.primary = context
                this.secondary = TaskExecutor(1)
            }
        }
    }

    constructor(view: View?) {
        this.type = 0
        this.primary = view
        // The service is looked up on first use. NONE means no locking, so access it from one
        // thread only.
        this.secondary = lazy(LazyThreadSafetyMode.NONE) {
            (this.primary as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
    }

    // Maps a horizontal anchor index to its anchor name.
    constructor(index: Int, target: ConstraintObject?) {
        this.type = 10
        this.primary = target
        // Indices outside -2..1 log an error and fall back to "start".
        val anchorName = when (index) {
            -2 -> "start"
            -1 -> "end"
            0 -> "left"
            1 -> "right"
            else -> {
                Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
                "start"
            }
        }
        this.secondary = anchorName
    }

    constructor(handle: MediaCodec.CryptoInfo?) {
        this.type = 13
        this.primary = handle
        // A pattern of zero encrypted and zero skipped blocks.
        this.secondary = MediaCodec.CryptoInfo.Pattern(0, 0)
    }

    constructor(type: Int) {
        this.type = type
    }

    constructor(start: Int, end: Int) {
        this.type = 22
        // Two colors are placed at the ends, at positions 0 and 1.
        this.primary = intArrayOf(start, end)
        this.secondary = floatArrayOf(0.0f, 1.0f)
    }

    constructor(start: Int, mid: Int, end: Int) {
        this.type = 22
        // Three colors are evenly spaced, at positions 0, 0.5 and 1.
        this.primary = intArrayOf(start, mid, end)
        this.secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    constructor(loader: TypedCallback?) {
        this.type = 14
        this.primary = loader
        // Starts false, meaning the extension class has not yet been found missing.
        this.secondary = AtomicBoolean(false)
    }

    /**
     * A base64 payload under "gcm.rawData64" is decoded into a byte array under "rawData", and the
     * encoded extra is removed so receivers see only the decoded form.
     */
    fun process(intent: Intent): Task<*> {
        val encoded = intent.getStringExtra("gcm.rawData64")
        var foreground = false
        if (encoded != null) {
            intent.putExtra("rawData", Base64.decode(encoded, 0))
            intent.removeExtra("gcm.rawData64")
        }
        val context = primary as Context
        val executor = secondary as TaskExecutor
        val targetsO = context.applicationInfo.targetSdkVersion >= 26
        // 0x10000000 is Intent.FLAG_RECEIVER_FOREGROUND. Foreground broadcasts still start the
        // service directly, even when targeting API 26 or higher.
        if ((intent.flags and 0x10000000) != 0) {
            foreground = true
        }
        // Apps targeting API 26 or higher cannot start services from the background, so background
        // intents are delivered by binding instead.
        if (targetsO && !foreground) {
            return bindToService(context, intent, foreground)
        }
        // Runs IntentCallable on the executor built by the (context, type) constructor. The
        // continuation gets the foreground flag, so a failed direct start can fall back.
        return TaskUtils.callAsync(executor, IntentCallable(3, context, intent))
            .g(executor, IntentFallbackContinuation(context, intent, foreground))
    }

    override fun onDrmKeysLoaded(windowIndex: Int, periodKey: MediaPeriodKey?) {
        // Each listener callback maps the child's ids first and posts to the host's event handler
        // only when the mapping succeeds.
        val pair = resolvePair(windowIndex, periodKey)
        if (pair != null) {
            ((secondary as MediaSourceHost).eventHandler as EventHandler).post(DrmEventRunnable(this, pair, 1))
        }
    }

    override fun apply(input: Any?): Any? {
        when (type) {
            8 -> {
                val repository = primary as AudioClipRepository
                // The status call's own result is discarded, and COMPLETED is emitted once it
                // finishes.
                return repository.api
                    .updateAudioClipStatus(UploadAudioClipStatusBody((secondary as AudioClipUpload).clipId))
                    .ignoreResult()
                    .thenReturn(UploadState.COMPLETED)
            }
            12 -> {
                val uploads = input as List<*>
                // Only the first upload's filename is used. An empty list throws
                // NoSuchElementException.
                val filename = (uploads.first() as MediaUploadInfo).filename
                val api = (primary as StoryRepositoryHolder).api as StoryApi
                val draft = secondary as StoryDraft
                val caption = draft.caption
                val stickers = draft.stickers
                // Sticker positions keep the draft's order, one entry per sticker.
                val positioning = ArrayList<CreateStoryStickerPositioningData>(stickers.size)
                for (item in stickers) {
                    val sticker = item as StickerPlacement
                    positioning.add(
                        CreateStoryStickerPositioningData(
                            sticker.x, sticker.y, sticker.width, sticker.height, sticker.rotation,
                            CreateStoryStickerVideoTarget(videoId = sticker.targetId),
                        ),
                    )
                }
                return api.createStory(CreateStoryBody(filename = filename, caption = caption, stickers = positioning))
            }
            16 -> {
                val payload = input as MediaPayload
                val fileName = primary as String
                // An empty name becomes the current epoch millis plus ".mp4".
                val displayName = if (fileName.length == 0) System.currentTimeMillis().toString() + ".mp4" else fileName
                val directory = Environment.DIRECTORY_MOVIES
                val saver = secondary as MediaStoreSaver
                val collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                val task = MediaStoreInsertTask(saver, collection, displayName, "video/*", payload, "video", directory)
                val bufferSize = StreamDefaults.BUFFER_SIZE
                return DeferredCompletable(task)
            }
            19 -> {
                val event = BlockEvent("", (primary as BlockRequest).userId, "block")
                return ((secondary as ServiceBundle).service as SocketEmitter)
                    .emit(SocketMessage(BlockEvent::class.java, event, "private-block"))
            }
            21 -> {
                val response = input as GetUserChartTransactionsResponse
                val labels = ArrayList<String>()
                val entries = ArrayList<ChartEntry>()
                val totals = IncomeTotals()
                val shares = IncomeShares()
                val history: Map<String, Double> = response.net.history
                val period = primary as ChartPeriod
                var maxValue = 100.0f
                var xIndex = 0.0f
                for ((key, value) in history) {
                    val amount: Double = value
                    // A period whose start equals its end is one day, and its history keys carry a
                    // time part.
                    val singleDay = period.to == period.from
                    // A single-day period reports hourly timestamps.
                    val date = LocalDate.parse(
                        key,
                        if (singleDay) DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                        else DateTimeFormatter.ofPattern("yyyy-MM-dd"),
                    )
                    // Labels are day of month plus the short month name in Locale.US, so they do
                    // not change with the device locale.
                    labels.add(date.dayOfMonth.toString() + " " + date.month.getDisplayName(TextStyle.SHORT, Locale.US))
                    // Scaling by 100, rounding and dividing back keeps two decimal places.
                    val rounded = (Rounding.round(amount * 100.0) / 100.0).toFloat()
                    val entry = ChartEntry()
                    entry.data = null
                    entry.y = rounded
                    // x runs 0, 1, 2 in the map's iteration order, so label i belongs to entry i.
                    entry.x = xIndex
                    entries.add(entry)
                    xIndex += 1.0f
                    // The axis maximum starts at 100 and is padded by 50 above a larger point. A
                    // point of 180 sets it to 230, and later points are compared against the
                    // padded value.
                    if (rounded > maxValue) {
                        maxValue = rounded + 50.0f
                    }
                }
                val summary = response.net.summary
                val helper = secondary as IncomeChartHelper
                // Each known income type fills its total and its share of the net total. Unknown
                // types are ignored, and a repeated type overwrites the earlier one.
                for (income in summary as Iterable<IncomeResponse>) {
                    when (income.type) {
                        "vibration_tip" -> {
                            totals.vibrationTip = income.totalAmount
                            shares.vibrationTip = IncomeChartHelper.sharePercent(helper, income.totalAmount, response.net.total)
                        }
                        "premium_content" -> {
                            totals.premiumContent = income.totalAmount
                            shares.premiumContent = IncomeChartHelper.sharePercent(helper, income.totalAmount, response.net.total)
                        }
                        "lcm_audio" -> {
                            totals.lcmAudio = income.totalAmount
                            shares.lcmAudio = IncomeChartHelper.sharePercent(helper, income.totalAmount, response.net.total)
                        }
                        "lcm_image" -> {
                            totals.lcmImage = income.totalAmount
                            shares.lcmImage = IncomeChartHelper.sharePercent(helper, income.totalAmount, response.net.total)
                        }
                        "lcm_video" -> {
                            totals.lcmVideo = income.totalAmount
                            shares.lcmVideo = IncomeChartHelper.sharePercent(helper, income.totalAmount, response.net.total)
                        }
                        "shoutout" -> {
                            totals.shoutout = income.totalAmount
                            shares.shoutout = IncomeChartHelper.sharePercent(helper, income.totalAmount, response.net.total)
                        }
                        "private" -> {
                            totals.privateSession = income.totalAmount
                            shares.privateSession = IncomeChartHelper.sharePercent(helper, income.totalAmount, response.net.total)
                        }
                        "lcm" -> {
                            totals.lcm = income.totalAmount
                            shares.lcm = IncomeChartHelper.sharePercent(helper, income.totalAmount, response.net.total)
                        }
                        "tip" -> {
                            totals.tip = income.totalAmount
                            shares.tip = IncomeChartHelper.sharePercent(helper, income.totalAmount, response.net.total)
                        }
                        "lcm_gif" -> {
                            totals.lcmGif = income.totalAmount
                            shares.lcmGif = IncomeChartHelper.sharePercent(helper, income.totalAmount, response.net.total)
                        }
                        "lcm_text" -> {
                            totals.lcmText = income.totalAmount
                            shares.lcmText = IncomeChartHelper.sharePercent(helper, income.totalAmount, response.net.total)
                        }
                        "subscription" -> {
                            totals.subscription = income.totalAmount
                            shares.subscription = IncomeChartHelper.sharePercent(helper, income.totalAmount, response.net.total)
                        }
                        "audio_store" -> {
                            totals.audioStore = income.totalAmount
                            shares.audioStore = IncomeChartHelper.sharePercent(helper, income.totalAmount, response.net.total)
                        }
                        "message" -> {
                            totals.message = income.totalAmount
                            shares.message = IncomeChartHelper.sharePercent(helper, income.totalAmount, response.net.total)
                        }
                        "offline_tip" -> {
                            totals.offlineTip = income.totalAmount
                            shares.offlineTip = IncomeChartHelper.sharePercent(helper, income.totalAmount, response.net.total)
                        }
                        "videocall" -> {
                            totals.videoCall = income.totalAmount
                            shares.videoCall = IncomeChartHelper.sharePercent(helper, income.totalAmount, response.net.total)
                        }
                        "clip_store" -> {
                            totals.clipStore = income.totalAmount
                            shares.clipStore = IncomeChartHelper.sharePercent(helper, income.totalAmount, response.net.total)
                        }
                        else -> {}
                    }
                }
                val numberOfTransactions = response.net.numberOfTransactions
                val total = response.net.total
                return AsyncResult.of(IncomeChartData(labels, entries, totals, shares, maxValue, numberOfTransactions, total))
            }
            27 -> {
                val conversations = (input as ConversationList).items
                val partner = secondary as PartnerRef
                // Only the first conversation with the partner's uid is marked unread and stored.
                // When there is none, the result is true and nothing is written.
                val conversation = conversations.firstOrNull {
                    (it as Conversation).partner.uid == partner.uid
                } as Conversation?
                return if (conversation != null) {
                    val store = (primary as ServiceBundle).service as ConversationStore
                    conversation.isRead = false
                    store.update(conversation)
                } else {
                    AsyncResult.of(true)
                }
            }
            else -> {
                // Every type not listed above is treated as a price update. It starts the task on
                // the view model and returns Unit.
                val settings = input as PriceSettings
                val viewModel: BaseViewModel = primary as MessagesPricesViewModel
                val key = secondary as String
                viewModel.execute(PriceUpdateTask(settings, key, viewModel, 3))
                return Unit
            }
        }
    }

    fun clear() {
        // Drops both references so the held objects can be collected.
        this.primary = null
        this.secondary = null
    }

    override fun onDrmSessionError(windowIndex: Int, periodKey: MediaPeriodKey?, error: Exception) {
        val pair = resolvePair(windowIndex, periodKey)
        if (pair != null) {
            ((secondary as MediaSourceHost).eventHandler as EventHandler).post(ListenerRunnable(this, pair, error, 19))
        }
    }

    override fun onUpstreamDiscarded(windowIndex: Int, periodKey: MediaPeriodKey?, mediaData: MediaData) {
        val pair = resolvePair(windowIndex, periodKey)
        if (pair != null) {
            ((secondary as MediaSourceHost).eventHandler as EventHandler).post(MediaDataRunnable(this, pair, mediaData, 0))
        }
    }

    @Throws(CameraAccessExceptionCompat::class)
    fun createCaptureSession(request: SessionRequest) {
        val camera = primary as CameraDevice
        val config = request.config
        // The state callback must be non-null and fails here, before any session is created.
        Objects.requireNonNull(config.stateCallback())
        val outputs = config.outputConfigurations()
        if (outputs != null) {
            if (config.executor() != null) {
                val cameraId = camera.id
                // Physical camera ids on outputs are only warned about and never applied.
                for (output in outputs as List<OutputConfigWrapper>) {
                    val physicalId = output.impl.physicalCameraId()
                    if (physicalId != null && !physicalId.isEmpty()) {
                        CameraLog.warn(
                            "CameraDeviceCompat",
                            "Camera $cameraId: Camera doesn't support physicalCameraId $physicalId. Ignoring.",
                        )
                    }
                }
                val callback = SessionStateCallbackAdapter(config.executor(), config.stateCallback())
                val sessionOutputs = config.outputConfigurations()!!
                val handlerHolder = secondary as CameraHandlerHolder
                val handler: Handler? = handlerHolder.handler
                val input = config.inputConfiguration()
                try {
                    // An input configuration takes priority over the session type and always
                    // produces a reprocessable session.
                    if (input != null) {
                        val inputConfiguration: InputConfiguration = Objects.requireNonNull(input.impl.inputConfiguration)
                        camera.createReprocessableCaptureSessionByConfigurations(
                            inputConfiguration,
                            SessionRequest.toOutputConfigurations(sessionOutputs),
                            callback,
                            handler,
                        )
                        return
                    }
                    // Session type 1 is built from bare Surfaces, because the constrained
                    // high-speed call takes surfaces, not output configurations.
                    if (config.sessionType() == 1) {
                        val surfaces = ArrayList<Surface>(sessionOutputs.size)
                        for (output in sessionOutputs as List<OutputConfigWrapper>) {
                            surfaces.add((output.impl.unwrap() as OutputConfiguration).surface)
                        }
                        camera.createConstrainedHighSpeedCaptureSession(surfaces, callback, handler)
                        return
                    }
                    camera.createCaptureSessionByOutputConfigurations(
                        SessionRequest.toOutputConfigurations(sessionOutputs),
                        callback,
                        handler,
                    )
                    return
                } catch (e: CameraAccessException) {
                    // Callers see CameraAccessExceptionCompat, never the platform exception.
                    throw CameraAccessExceptionCompat(e)
                }
            }
            // Reached only when outputs exist but the executor is null. Null outputs are reported
            // first.
            Checks.illegalArgument("Invalid executor")
            return
        }
        Checks.illegalArgument("Invalid output configurations")
    }

    override fun onDownstreamFormatChanged(windowIndex: Int, periodKey: MediaPeriodKey?, mediaData: MediaData) {
        val pair = resolvePair(windowIndex, periodKey)
        if (pair != null) {
            ((secondary as MediaSourceHost).eventHandler as EventHandler).post(MediaDataRunnable(this, pair, mediaData, 1))
        }
    }

    override fun onDrmSessionAcquired(windowIndex: Int, periodKey: MediaPeriodKey?, state: Int) {
        val pair = resolvePair(windowIndex, periodKey)
        if (pair != null) {
            ((secondary as MediaSourceHost).eventHandler as EventHandler).post(IndexedRunnable(this, pair, state, 11))
        }
    }

    fun discoverComponentRegistrars(): ArrayList<RegistrarLoader> {
        val registrars = ArrayList<RegistrarLoader>()
        val target = secondary as DiscoveryTarget
        val context = primary as Context
        val clazz = target.serviceClass
        var bundle: BaseBundle? = null
        try {
            val packageManager = context.packageManager
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.")
            } else {
                val serviceInfo = packageManager.getServiceInfo(ComponentName(context, clazz), PackageManager.GET_META_DATA)
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", "$clazz has no service info.")
                } else {
                    bundle = serviceInfo.metaData
                }
            }
        } catch (ignored: PackageManager.NameNotFoundException) {
            Log.w("ComponentDiscovery", "Application info not found.")
        }
        val names: List<String>
        // A missing PackageManager, missing service info or an unknown component all end here and
        // yield an empty list, not an exception.
        if (bundle == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.")
            names = emptyList()
        } else {
            val found = ArrayList<String>()
            names = found
            for (key in bundle.keySet()) {
                // Only keys shaped "com.google.firebase.components:<class>" whose value is the
                // registrar marker string count. Other metadata entries are skipped.
                if ("com.google.firebase.components.ComponentRegistrar" == bundle.get(key) &&
                    key.startsWith("com.google.firebase.components:")
                ) {
                    // 31 is the length of "com.google.firebase.components:", so
                    // "com.google.firebase.components:a.b.C" yields "a.b.C".
                    found.add(key.substring(31))
                }
            }
        }
        for (name in names) {
            registrars.add(RegistrarLoader(name, 0))
        }
        return registrars
    }

    override fun onLoadCompleted(windowIndex: Int, periodKey: MediaPeriodKey?, loadInfo: LoadInfo, mediaData: MediaData) {
        val pair = resolvePair(windowIndex, periodKey)
        if (pair != null) {
            ((secondary as MediaSourceHost).eventHandler as EventHandler).post(LoadEventRunnable(this, pair, loadInfo, mediaData, 1))
        }
    }

    fun serialize(event: MetadataEvent): ByteArray? {
        val dos = secondary as DataOutputStream
        val bos = primary as ByteArrayOutputStream
        // The stream is shared across calls, so it is reset before each event. Calls must not
        // overlap.
        bos.reset()
        return try {
            // Layout is scheme URI, NUL, value (empty when null), NUL, duration as 8 bytes, id as
            // 8 bytes, then the raw message bytes. writeBytes keeps only the low byte of each
            // char.
            dos.writeBytes(event.schemeIdUri)
            dos.writeByte(0)
            val value = event.value
            dos.writeBytes(value ?: "")
            dos.writeByte(0)
            dos.writeLong(event.durationMs)
            dos.writeLong(event.id)
            dos.write(event.messageData)
            // Flushes before copying so the byte array holds everything written.
            dos.flush()
            bos.toByteArray()
        } catch (e: IOException) {
            Errors.propagate(e)
            null
        }
    }

    fun extractFrame(uri: Uri): Bitmap? {
        val retriever = MediaMetadataRetriever()
        try {
            val scheme = uri.scheme
            // http and https URIs are read over the network with the auth headers. Other schemes
            // go through the content resolver.
            if (scheme != null && scheme.startsWith("http")) {
                retriever.setDataSource(uri.toString(), buildHeaders())
            } else {
                retriever.setDataSource(primary as Context, uri)
            }
            // Returns the frame at time 0. Any failure gives null, and the retriever is always
            // released.
            return retriever.getFrameAtTime(0L)
        } catch (e: Exception) {
            AppLog.tree.error(e)
            return null
        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {
                AppLog.tree.error(e)
            }
        }
    }

    // Maps a child period to the concatenated source's window index and period key.
    fun resolvePair(windowIndex: Int, periodKey: MediaPeriodKey?): Pair<Int, MediaPeriodKey?>? {
        val holder = primary as ChildSourceHolder
        var mappedKey: MediaPeriodKey? = null
        // A null period key is passed through unchanged, and only the window index is shifted.
        if (periodKey != null) {
            var index = 0
            while (index < holder.periodKeys.size) {
                if ((holder.periodKeys[index] as MediaPeriodKey).sequenceNumber == periodKey.sequenceNumber) {
                    val periodUid = periodKey.periodUid
                    val childUid = holder.uid
                    val indexBase = ConcatTimeline.INDEX_BASE
                    // Pairing the child's uid with the child period uid keeps period uids distinct
                    // across children.
                    mappedKey = periodKey.withPeriodUid(Pair.create(childUid, periodUid))
                    break
                }
                index++
            }
            // A key whose sequence number matches none of the child's period keys returns null.
            // Every listener callback then drops the event.
            if (mappedKey == null) {
                return null
            }
        }
        // For example, child window 2 with windowOffset 5 becomes window 7 of the combined source.
        return Pair.create(windowIndex + holder.windowOffset, mappedKey)
    }

    override fun onLoadCanceled(windowIndex: Int, periodKey: MediaPeriodKey?, loadInfo: LoadInfo, mediaData: MediaData) {
        val pair = resolvePair(windowIndex, periodKey)
        if (pair != null) {
            ((secondary as MediaSourceHost).eventHandler as EventHandler).post(LoadEventRunnable(this, pair, loadInfo, mediaData, 2))
        }
    }

    fun createExtractor(vararg args: Any?): ContainerExtractor? {
        val missing = secondary as AtomicBoolean
        // Locks on the AtomicBoolean so only one thread loads the constructor at a time.
        val constructor: Constructor<*>? = synchronized(missing) {
            if (!(secondary as AtomicBoolean).get()) {
                try {
                    (primary as TypedCallback).loadConstructor()
                } catch (e: ClassNotFoundException) {
                    (secondary as AtomicBoolean).set(true)
                    null
                } catch (e: Exception) {
                    // Any other loading failure is not remembered and propagates to the caller.
                    throw RuntimeException("Error instantiating extension", e)
                }
            } else {
                null
            }
        }
        if (constructor == null) {
            return null
        }
        return try {
            // Instantiation failures are logged and return null, the same as an absent extension.
            constructor.newInstance(*args) as ContainerExtractor
        } catch (e: Exception) {
            MediaLog.error("Unexpected error creating extractor", e)
            null
        }
    }

    override fun onLoadStarted(windowIndex: Int, periodKey: MediaPeriodKey?, loadInfo: LoadInfo, mediaData: MediaData) {
        val pair = resolvePair(windowIndex, periodKey)
        if (pair != null) {
            ((secondary as MediaSourceHost).eventHandler as EventHandler).post(LoadEventRunnable(this, pair, loadInfo, mediaData, 0))
        }
    }

    override fun onSuccess(result: Any?) {
        val controller = secondary as CameraController
        // This session has finished releasing, so it is removed before deciding whether the camera
        // can close.
        controller.releasingSessions.remove(primary as SessionHandle)
        val ordinal = controller.state.ordinal
        // Ordinals 1 and 4 go straight to the close check. Ordinal 5, and ordinal 6 with a nonzero
        // error code, log first. Every other state returns and keeps the device open.
        if (ordinal != 1 && ordinal != 4) {
            if (ordinal != 5 && (ordinal != 6 || controller.errorCode == 0)) {
                return
            }
            controller.debugLog("Camera reopen required. Checking if the current camera can be closed safely.", null)
        }
        // The device closes only when no other session is still releasing, and the field is
        // cleared so it is not closed twice.
        if (controller.releasingSessions.isEmpty()) {
            if (controller.cameraDevice != null) {
                controller.debugLog("closing camera", null)
                controller.cameraDevice?.close()
                controller.cameraDevice = null
            }
        }
    }

    override fun then(o: Any?): Task<*>? {
        val enabled = o as Boolean
        val controller = secondary as CrashReportController
        // With reporting disabled, cached crash files and all three report directories are
        // deleted. The pending unsent-reports result is then resolved with null so waiters are
        // released.
        if (!enabled) {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }
            val store = controller.fileStore
            val filter = CrashReportController.CRASH_FILE_FILTER
            for (file in CrashFileStore.listOrEmpty((store.crashDir as File).listFiles(filter)) as List<File>) {
                file.delete()
            }
            val persistenceStore = (controller.reportingCoordinator.persistence as ReportPersistence).fileStore
            ReportPersistence.deleteAll(CrashFileStore.listOrEmpty((persistenceStore.reportsDir as File).listFiles()))
            ReportPersistence.deleteAll(CrashFileStore.listOrEmpty((persistenceStore.priorityReportsDir as File).listFiles()))
            ReportPersistence.deleteAll(CrashFileStore.listOrEmpty((persistenceStore.nativeReportsDir as File).listFiles()))
            controller.unsentReportsResult.setResult(null)
            return TaskUtils.completed(null)
        }
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
        }
        val dataCollection = controller.dataCollection
        if (enabled) {
            (dataCollection.dataCollectionSignal as CompletionSignal).signal(null)
            return (primary as Task<*>).n(controller.worker.executor as WorkerExecutor, ReportSendContinuation(this, 15))
        }
        Checks.illegalState("An invalid data collection token was used.")
        return null
    }

    override fun onLoadError(
        windowIndex: Int,
        periodKey: MediaPeriodKey?,
        loadInfo: LoadInfo,
        mediaData: MediaData,
        error: IOException,
        wasCanceled: Boolean,
    ) {
        val pair = resolvePair(windowIndex, periodKey)
        if (pair != null) {
            ((secondary as MediaSourceHost).eventHandler as EventHandler)
                .post(LoadErrorRunnable(this, pair, loadInfo, mediaData, error, wasCanceled, 1))
        }
    }

    fun inputMethodManager(): InputMethodManager {
        return (secondary as Lazy<*>).value as InputMethodManager
    }

    override fun onDrmKeysRestored(windowIndex: Int, periodKey: MediaPeriodKey?) {
        val pair = resolvePair(windowIndex, periodKey)
        if (pair != null) {
            ((secondary as MediaSourceHost).eventHandler as EventHandler).post(DrmEventRunnable(this, pair, 2))
        }
    }

    /**
     * Failures are ignored, and no state changes.
     */
    override fun onFailure(e: Throwable) {
    }

    @Throws(IOException::class)
    fun getDuration(uri: Uri): Long {
        val retriever = MediaMetadataRetriever()
        try {
            val scheme = uri.scheme
            if (scheme != null && scheme.startsWith("http")) {
                retriever.setDataSource(uri.toString(), buildHeaders())
            } else {
                retriever.setDataSource(primary as Context, uri)
            }
            val durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // A zero duration from the retriever falls back to the content provider.
            if (durationText != null && durationText.toLong() == 0L) {
                return getDurationFromProvider(uri)
            }
            return durationText?.toLong() ?: 0L
        } catch (e: Exception) {
            AppLog.tree.error(e)
            return getDurationFromProvider(uri)
        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {
                AppLog.tree.error(e)
            }
        }
    }

    fun getComponent(): ContentComponent {
        return (secondary as LazyValue).value as ContentComponent
    }

    fun getOrCreateLoader(
        context: Context,
        glide: com.bumptech.glide.a,
        key: LifecycleKey,
        fragmentManager: androidx.fragment.app.c,
        startNow: Boolean,
    ): LoaderSession {
        ThreadChecks.assertMainThread()
        ThreadChecks.assertMainThread()
        // One LoaderSession is kept per lifecycle key, and later calls reuse it.
        val loaders = primary as HashMap<LifecycleKey, LoaderSession>
        val existing = loaders[key]
        if (existing == null) {
            val lifecycle = LifecycleWrapper(key)
            val treeNode = FragmentTreeNode(this, fragmentManager)
            val created = LoaderSession(glide, lifecycle, treeNode, context)
            loaders[key] = created
            // The listener gets the same key, so it can find this entry in the map.
            lifecycle.addListener(LifecycleRemovalListener(this, key))
            // startNow applies only when the session is created. An existing session is returned
            // as it is.
            if (startNow) {
                created.start()
            }
            return created
        }
        return existing
    }

    @Throws(IOException::class)
    fun getDurationFromProvider(uri: Uri): Long {
        val cursor: Cursor? = (primary as Context).contentResolver.query(
            uri,
            arrayOf(MediaStore.Video.Media.DURATION),
            null,
            null,
            null,
        )
        cursor.use {
            try {
                // A null cursor, an empty result or a failed column lookup yields 0.
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                }
            } catch (e: Exception) {
                AppLog.tree.error(e)
            } finally {
                cursor?.close()
            }
        }
        return 0L
    }

    override fun onDrmKeysRemoved(windowIndex: Int, periodKey: MediaPeriodKey?) {
        val pair = resolvePair(windowIndex, periodKey)
        if (pair != null) {
            ((secondary as MediaSourceHost).eventHandler as EventHandler).post(DrmEventRunnable(this, pair, 0))
        }
    }

    fun buildHeaders(): HashMap<String, String> {
        val provider = secondary as SessionInfo
        // The token is read on every call, so each request carries the current one.
        val token = provider.accessToken()
        return hashMapOf(
            "Content-Type" to "application/json",
            "Accept" to "application/json",
            "Origin" to "https://www.creator-hub.example",
            "User-Agent" to provider.userAgent(),
            "Authorization" to "Bearer $token",
            "Referer" to "https://www.creator-hub.example/",
        )
    }

    companion object {
        @JvmField var connection: MessagingServiceConnection? = null

        @JvmField val CONNECTION_LOCK = Any()

        // Appends a vertical anchor entry to the constraint object held by [holder].
        @JvmStatic
        fun addVerticalAnchor(holder: TypedHolder, anchor: AnchorSpec) {
            // Unlisted indices log an error and fall back to "start".
            val anchorName = when (anchor.index) {
                -2 -> "start"
                -1 -> "end"
                1 -> "right"
                else -> {
                    Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
                    "start"
                }
            }
            // The entry is [target id, anchor name, 0, 0], stored under the anchor name set by the
            // (index, target) constructor.
            val values: ConstraintContainer = ConstraintArray(CharArray(0))
            values.add(ConstraintString.from(anchor.id.toString()))
            values.add(ConstraintString.from(anchorName))
            values.add(ConstraintNumber(0.0f))
            values.add(ConstraintNumber(0.0f))
            (holder.primary as ConstraintObject).put(holder.secondary as String, values)
        }

        @JvmStatic
        fun bindToService(context: Context, intent: Intent, foreground: Boolean): Task<*> {
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Binding to service")
            }
            // One connection is shared by every caller. It is created lazily under CONNECTION_LOCK
            // so concurrent first calls cannot create two.
            val boundConnection = synchronized(CONNECTION_LOCK) {
                if (connection == null) {
                    connection = MessagingServiceConnection(context)
                }
                connection!!
            }
            if (foreground) {
                if (ServiceStarter.getInstance().canUseWakeLock(context)) {
                    synchronized(WakefulLock.LOCK) {
                        WakefulLock.init(context)
                        // The wakeful extra marks an intent that already holds the wake lock, so a
                        // redelivered intent does not acquire it a second time.
                        val alreadyWakeful = intent.getBooleanExtra(
                            "com.google.firebase.iid.WakeLockHolder.wakefulintent",
                            false,
                        )
                        intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true)
                        if (!alreadyWakeful) {
                            WakefulLock.wakeLock.acquire()
                        }
                        boundConnection.sendIntent(intent).o(IntentTaskListener(intent, 6))
                    }
                } else {
                    boundConnection.sendIntent(intent)
                }
                // Foreground delivery does not wait for the bound service and reports -1 at once.
                return TaskUtils.completed(-1)
            }
            // Only the background path returns the service's result, mapped by TypedCallback(26)
            // on a new TaskExecutor.
            return boundConnection.sendIntent(intent).f(TaskExecutor(1), TypedCallback(26))
        }
    }
}
