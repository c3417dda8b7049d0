package unnamed

import android.content.SharedPreferences
/* comes in with MessageComposerViewModel
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel
*/
import com.valvodor.loyalfanscreator.model.body.RegisterTokenBody
import com.valvodor.loyalfanscreator.postlib.model.body.UploadAudioClipBody
import com.valvodor.loyalfanscreator.postlib.response.UploadAudioClipResponse
import com.valvodor.loyalfanscreator.service.LFFirebaseMessagingService
import com.valvodor.loyalfanscreator.userlib.model.UserAudioStoreSettings
import com.valvodor.loyalfanscreator.userlib.model.UserBalance
import com.valvodor.loyalfanscreator.userlib.model.UserTopPercentSettings
import com.valvodor.loyalfanscreator.userlib.model.UserTwitterProfileSettings
import com.valvodor.loyalfanscreator.userlib.model.UserVideoStoreSettings
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * One class plays several roles. `kind` picks the role, and `primary` and `secondary` hold that
 * role's two collaborators. Each method casts them to the types its role expects, so calling a
 * method meant for another kind fails with a ClassCastException.
 * Kind 26 (SharedPreferences, Gson) is the signed-in user's session preferences.
 */
// Roles of other merged classes commented out below (their only creators are library copies, or none):
// copies of media3's codec adapter factory and renderers (14), CameraX's camera manager compat (6),
// capture-session and surface-processor callbacks (5 and the rest of onSuccess/onFailure), observable
// state (camera view), Glide's GroupedLinkedMap/attribute pools (22, 24), WorkManager's preference
// DAO (0), Crashlytics' marker files (1), animation/animator holders (18), handler-thread suppliers
// (3), autofill ids, animated image decoding, and a Compose slot-table helper. App cases without a
// creator whose helper types exist in no file are commented out too: 17 (fan discounts page: the view
// model loads its pages itself), 12 (a feed loaded by id), the user-data request, the message
// update after a GenericResponse, and the discounts summary search listener (DiscountsSummaryViewModel
// now searches through its state's query).
open class ReactionsHelper : Consumer<Any>, Function<Any, Any> {

    /**
     * This is fixed at construction. accept and apply branch on it, and any kind they do not list
     * falls through to the `else` branch.
     */
    @JvmField
    val kind: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
/* Commented out: a role or case named in the note at the class head (kept for reference).
        when (kind) {
            9 -> {
                primary = CachedProvider(DefaultFactory(24))
                secondary = CachedProvider(FallbackFactory(24))
            }
            22 -> {
                // For kind 22, primary is a sentinel head with a null key in a circular doubly
                // linked list, and secondary maps each key to its list entry. put, takeValue,
                // pollEvictable and toString rely on this layout.
                primary = GroupEntry(null)
                secondary = HashMap<Any?, Any?>()
            }
            24 -> {
                primary = IndexedPool(0)
                secondary = HashMap<Any?, Any?>()
            }
            else -> {
            }
        }
*/
    }

    /** A plain holder of two collaborators (ServiceFactory's two-argument form). */
    constructor(primary: Any?, secondary: Any?) : this(27, primary, secondary)
/* Commented out: a role or case named in the note at the class head (kept for reference).
    constructor(secondary: Any?, flag: Boolean, primary: Any?, kind: Int) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    constructor(source: UpstreamSource?, handler: DownstreamHandler) {
        this.kind = 25
        primary = source
        secondary = handler
    }

    constructor(scheduler: WorkScheduler, mapper: MappingFunction?) {
        this.kind = 21
        primary = scheduler
        secondary = mapper
    }

    constructor(scheduler: WorkScheduler, handler: TaskHandler?) {
        this.kind = 19
        primary = scheduler
        secondary = handler
    }
*/

    constructor(preferences: SharedPreferences, gson: Gson?) {
        this.kind = 26
        primary = preferences
        secondary = gson
    }

    /** Kind 26: whether a message the creator sends also notifies the fans (the composer's switch); off until set. */
    fun isNotifyFansEnabled(): Boolean = (primary as SharedPreferences).getBoolean(".notifyFans.key", false)

    /** Kind 26's SharedPreferences, under the name the view models read. */
    val preferences: Any?
        get() = primary
/* Commented out: a role or case named in the note at the class head (kept for reference).
    constructor(worker: WorkDatabase) {
        this.kind = 0
        primary = worker
        secondary = PreferenceInserter(worker)
    }

    constructor(fileStore: FileStore) {
        this.kind = 1
        primary = fileStore
        secondary = SHARED_CACHE
    }

    constructor(type: Int) {
        this.kind = 3
        primary = HandlerThreadSupplier(type, 0)
        secondary = HandlerThreadSupplier(type, 1)
    }

    constructor(context: Context, params: CameraCompatParams?) {
        this.kind = 6
        primary = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        secondary = params
    }

    constructor(context: Context) {
        this.kind = 14
        primary = context
        secondary = CodecSelector(16)
    }

    constructor(animation: Animation) {
        this.kind = 18
        primary = animation
        secondary = null
    }
*/

    /**
     * Kind 28 (MessageComposerViewModel): a finished media job of the composer's message releases
     * its subscription and updates the message. Any other kind: the firebase token step.
     */
    override fun accept(result: Any) {
/* Commented out: a role or case named in the note at the class head (kept for reference).
    constructor(animator: Animator) {
        this.kind = 18
        primary = null
        val set = AnimatorSet()
        secondary = set
        set.play(animator)
    }

    override fun accept(result: Any?) {
*/
        when (kind) {
/* Commented out: a role or case named in the note at the class head (kept for reference).
            17 -> {
                val discounts = result as DiscountsResult
                val discountsViewModel: BaseViewModel = primary as FanDiscountsViewModel
                val pageName = secondary as String
                discountsViewModel.updateState(
                    StateReducer(
                        pageName,
                        discounts,
                        discountsViewModel,
                        19
                    )
                )
            }
*/
            // The upload's cancel handle is disposed and removed only when the status is no longer
            // running. Intermediate progress updates keep the subscription alive.
            /* comes in with MessageComposerViewModel (left out: ComposerMessage, StateReducer, refresh())
            28 -> {
                val status = result as UploadStatus
                val attachment = secondary as ComposerMessage
                val attachmentId = attachment.id
                val composerViewModel = primary as MessageComposerViewModel
                val processMap = composerViewModel.activeDisposables
                if (status != UploadStatus.LOADING && status != UploadStatus.UPLOADING) {
                    val disposable = processMap[attachmentId] as Disposable?
                    disposable?.dispose()
                    processMap.remove(attachmentId)
                    composerViewModel.updateState(
                        StateReducer(
                            composerViewModel,
                            attachment,
                            status,
                            29
                        )
                    )
                    composerViewModel.refresh()
                }
            }
            */
            else -> {
                // This cast only checks the type; the value itself is not used.
                result as Boolean
                registerFirebaseToken()
            }
        }
    }

    /**
     * Kind 8 (CreatePostViewModelV2's audio clip upload): a successful upload emits TRUE at once; a
     * failed one waits a second on the computation scheduler and uploads again through this step.
     * Any other kind: the firebase token registration of LFFirebaseMessagingService.
     */
    override fun apply(t: Any): Any {
        when (kind) {
            8 -> {
                val audioResponse = t as UploadAudioClipResponse
/* Commented out: a role or case named in the note at the class head (kept for reference).
                // A successful upload emits TRUE at once. A failed one waits on the computation
                // scheduler, then re-runs the upload through the mapper, which retries with the
                // same uploader and request.
*/
                return if (audioResponse.success) {
                    AppLogger.instance.info("===> Response success: true")
                    Flowable.just(java.lang.Boolean.TRUE)
                } else {
                    AppLogger.instance.info("===> Response success: $audioResponse")
                    val uploader = primary as ErrorReporter4
                    val request = secondary as FileNameParam
                    Flowable.timer(1L, TimeUnit.SECONDS, Schedulers.computation()).flatMap {
                        uploader.api.processUploadAudioClip(UploadAudioClipBody(request.fileName)).toFlowable()
                            .flatMap(ReactionsHelper(8, uploader, request) as Function<UploadAudioClipResponse, Flowable<Boolean>>)
                    }
                }
/* Commented out: a role or case named in the note at the class head (kept for reference).
            }
            12 -> {
                val feedId = t as String
                val remoteCall = ((primary as RepositoryHolder).repository as ServiceBundle).loadById(
                    feedId,
                    (secondary as QueryParams).filter
                )
                return CallWrapper(remoteCall)
*/
            }
            else -> {
                // This cast only checks the type; the value itself is not used.
                t as Boolean
                return registerFirebaseToken()
/* Commented out: a role or case named in the note at the class head (kept for reference).
                val interactor = (primary as LFFirebaseMessagingService).sendFirebaseTokenInteractor
                val token = secondary as String
                val tokenRequest = TokenRequest(token)
                // The same token fills both fields of the body. The follow-up step runs only after
                // registration completes.
                return (interactor.api as TokenApi)
                    .registerToken(RegisterTokenBody(token, token))
                    .andThen(ChainedFunction(12, interactor, tokenRequest))
*/
            }
        }
    }

    // The same token fills both fields of the body.
    private fun registerFirebaseToken(): Any {
        val interactor = (primary as LFFirebaseMessagingService).sendFirebaseTokenInteractor
        val token = secondary as String
        return interactor.api.registerToken(RegisterTokenBody(token, token))
/* Commented out: a role or case named in the note at the class head (kept for reference).
    override fun addObserver(executor: Executor, observer: StateObserver) {
        // Locks on the observer map itself, so adds and removes on this instance are serialized.
        synchronized(secondary as HashMap<*, *>) {
            val observers = secondary as HashMap<StateObserver, ObserverWrapper>
            val removed = observers[observer]
            // Re-adding an observer deactivates its old wrapper first, so the old wrapper stops
            // delivering before the new one is posted on the main thread.
            removed?.active?.set(false)
            val callbackWrapper =
                ObserverWrapper(executor, observer as androidx.camera.view.a)
            observers[observer] = callbackWrapper
            MainExecutors.mainThread().execute(
                ObserverUpdateTask(this, removed, callbackWrapper, 16)
            )
        }
    }

    override fun removeObserver(observer: StateObserver) {
        synchronized(secondary as HashMap<*, *>) {
            val removed =
                (secondary as HashMap<StateObserver, ObserverWrapper>).remove(observer)
            // Removing an observer that was never added does nothing and posts no task.
            if (removed != null) {
                removed.active.set(false)
                MainExecutors.mainThread().execute(
                    ObserverRemovalTask(19, this, removed)
                )
            }
        }
*/
    }

    fun clearPreferences() {
        val editor = (primary as SharedPreferences).edit()

        editor
            .remove(".loggedInUserSlug.key")
            .remove(".loggedInUserUuid.key")
            .remove(".loggedInUserNAME.key")
            .remove(".currentBalance.key")
            .remove(".acceptSubscriptions.key")
            .remove(".allowVideoCall.key")
            .remove(".videoStore.key")
            .remove(".isTwitterAuthorized.key")
            .remove(".twitterProfile.key")
            .remove(".audioStore.key")
            .remove("highlights.key")
            .remove(".releaseForms.key")
            .remove(".supportUserPin.key")

        // commit() writes synchronously before returning, unlike the apply() used by the setters.
        // So the keys are gone by the time this method returns.
        editor.commit()
/* Commented out: a role or case named in the note at the class head (kept for reference).
    }

    fun createMarkerFile() {
        val path = primary as String
        try {
            // createNewFile returns false without throwing if the marker already exists. Only an
            // IOException is logged, and it is not propagated.
            File(
                (secondary as FileStore).filesDir as File,
                path
            ).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + path, e)
        }
    }

    @Throws(IOException::class)
    override fun createAdapter(configuration: CodecConfiguration): AsyncCodecAdapter {
        val codecName = configuration.codecInfo.name
        var codecAdapter: AsyncCodecAdapter? = null
        var mediaCodec: MediaCodec? = null
        return try {
            TraceSections.begin("createCodec:$codecName")
            mediaCodec = MediaCodec.createByCodecName(codecName)

            codecAdapter =
                AsyncCodecAdapter(
                    mediaCodec,
                    (primary as HandlerThreadSupplier).get() as HandlerThread,
                    (secondary as HandlerThreadSupplier).get() as HandlerThread
                )

            TraceSections.end()
            AsyncCodecAdapter.initialize(
                codecAdapter,
                configuration.mediaFormat,
                configuration.surface,
                configuration.crypto
            )
            codecAdapter
        } catch (e: Exception) {
            // Once the adapter exists it owns the codec and releases it. Before that, only the raw
            // codec needs releasing. The original exception is rethrown either way.
            if (codecAdapter == null) {
                mediaCodec?.release()
            } else {
                codecAdapter.release()
            }
            throw e
        }
    }

    fun createRenderers(
        mainHandler: Handler,
        videoRendererEventListener: RendererListener,
        audioRendererEventListener: RendererListener,
        textOutput: RendererListener,
        metadataOutput: RendererListener
    ): Array<MediaRenderer> {
        // The renderer order is fixed: video, audio, text, metadata, then motion. Callers receive
        // the renderers at these array indices.
        val renderers = ArrayList<MediaRenderer>()

        val context = primary as Context
        val codecSelector = secondary as CodecSelector

        renderers.add(
            CodecVideoRenderer(
                context,
                codecSelector,
                mainHandler,
                videoRendererEventListener
            )
        )

        val audioSinkBuilder = AudioOutputBuilder(context)

        // Fall back to an empty processor chain when none was configured
        if (audioSinkBuilder.processorChain == null) {
            audioSinkBuilder.processorChain = SoundProcessorChain(*arrayOf<SoundProcessor>())
        }

        val audioSink =
            AudioOutput(audioSinkBuilder)

        renderers.add(
            CodecAudioRenderer(
                context,
                codecSelector,
                mainHandler,
                audioRendererEventListener,
                audioSink
            )
        )
        renderers.add(
            SubtitleRenderer(
                textOutput,
                mainHandler.looper
            )
        )
        renderers.add(
            TimedMetadataRenderer(
                metadataOutput,
                mainHandler.looper
            )
        )
        renderers.add(MotionRenderer())
        return renderers.toTypedArray()
*/
    }

    fun getAudioStoreSettings(): UserAudioStoreSettings {
        var jsonString = (primary as SharedPreferences).getString(
            ".audioStore.key",
            "{}"
        )
        // getString can return null. Falling back to "{}" makes Gson produce a settings object
        // with default fields instead of null.
        if (jsonString == null) jsonString = "{}"
        return (secondary as Gson).fromJson(
            jsonString,
            UserAudioStoreSettings::class.java
        )
    }

    fun getLoggedInUserName(): String {
        return (primary as SharedPreferences).getString(".loggedInUserNAME.key", "") ?: ""
    }

    fun getProfilePhotoUrl(): String? {
        // Unlike the other user getters, this one may return null and passes the value through
        // unmodified.
        return (primary as SharedPreferences).getString(".loggedInUserProfilePhotoUrl.key", "")
    }

    fun getLoggedInUserSlug(): String {
        return (primary as SharedPreferences).getString(".loggedInUserSlug.key", "") ?: ""
    }

/* Commented out: a role or case named in the note at the class head (kept for reference).
    override fun onSuccess(value: Any?) {
        when (kind) {
            5 -> {
                // The OPENED to CONFIGURED transition happens only when the operating mode is 2.
                // In every other mode the state is left unchanged.
                if ((secondary as CameraImpl).cameraCoordinator.operatingMode == 2 &&
                    (secondary as CameraImpl).state == CameraInternalState.OPENED
                ) {
                    (secondary as CameraImpl).setState(CameraInternalState.CONFIGURED)
                }
            }
            else -> {
                val output = value as OutputSurface
                // A processor failure is logged and swallowed, so the caller's future still counts
                // as successful.
                try {
                    (((secondary as ServiceBundle).processor) as OutputSurfaceProcessor).onOutputSurface(output)
                } catch (e: ProcessingException) {
                    CameraLog.error("DualSurfaceProcessorNode", "Failed to send SurfaceOutput to SurfaceProcessor.", e)
                }
            }
        }
    }

    fun getPreferenceLong(key: String): Long? {
        val roomSQLiteQuery = SqlQuery.acquire(
            1,
            "SELECT long_value FROM Preference where `key`=?"
        )
        roomSQLiteQuery.bindString(
            1,
            key
        )

        val database = primary as LocalDatabase
        database.assertNotSuspendingTransaction()

        val cursor: Cursor = database.query(roomSQLiteQuery)
        try {
            // Returns null both when no row exists and when the stored value is SQL NULL.
            return if (cursor.moveToFirst() && !cursor.isNull(0)) {
                java.lang.Long.valueOf(cursor.getLong(0))
            } else {
                null
            }
        } finally {
            // The cursor is closed and the query released even if reading throws, so the pooled
            // query can be reused.
            cursor.close()
            roomSQLiteQuery.release()
        }
    }

*/
    fun getReleaseForms(): Boolean {
        return (primary as SharedPreferences).getBoolean(".releaseForms.key", false)
    }

    fun getTwitterProfileSettings(): UserTwitterProfileSettings? {
        var jsonString = (primary as SharedPreferences).getString(".twitterProfile.key", "{}")
        if (jsonString == null) jsonString = "{}"
        // Here "{}" means nothing is stored, so this returns null. The other settings getters
        // return a default object in that case.
        return if (jsonString == "{}") null else (secondary as Gson).fromJson(
            jsonString,
            UserTwitterProfileSettings::class.java
        )
    }

/* Commented out: a role or case named in the note at the class head (kept for reference).
    @Throws(CameraAccessExceptionCompat::class)
    fun getCameraCharacteristics2(i: String): CameraCharacteristics {
        try {
            return (primary as CameraManager)
                .getCameraCharacteristics(i)
        } catch (e: CameraAccessException) {
            // Platform access errors are rethrown as the compat type, which is the only checked
            // exception callers declare.
            throw CameraAccessExceptionCompat(e)
        }
    }

    @Throws(CameraAccessExceptionCompat::class)
    fun getPhysicalCameraIds(): Set<*> {
        // Always empty. No physical camera ids are ever reported.
        return Collections.EMPTY_SET
    }

*/
    fun getLoggedInUserUuid(): String {
        return (primary as SharedPreferences).getString(".loggedInUserUuid.key", "") ?: ""
/* Commented out: a role or case named in the note at the class head (kept for reference).
    }

    override fun onFailure(throwable: Throwable) {
        when (kind) {
            5 -> {
                val cameraImpl = secondary as CameraImpl
                // A closed surface is not treated as a configuration failure. The error listener
                // of the first session config that contains it is posted to the main thread, and
                // the camera state is left untouched.
                if (throwable is SurfaceClosedException) {
                    val closedSurface = throwable.e

                    var sessionConfig: SessionSettings? = null
                    for (config in cameraImpl.attachState.attachedSessionConfigs() as Collection<SessionSettings>) {
                        if (config.surfaces().contains(closedSurface)) {
                            sessionConfig = config
                            break
                        }
                    }

                    if (sessionConfig != null) {
                        val mainExecutor = MainExecutors.mainThread()
                        val errorListener = sessionConfig.errorListener
                        if (errorListener != null) {
                            cameraImpl.debugLog("Posting surface closed", Throwable())
                            mainExecutor.execute(ErrorListenerTask(11, errorListener, sessionConfig))
                            return
                        }
                    }
                    return
                }
                // Cancellation is only logged. It neither sets an error state nor resets the
                // session.
                if (throwable is CancellationException) {
                    cameraImpl.debugLog("Unable to configure camera cancelled", null)
                } else {
                    val openedState = CameraInternalState.OPENED
                    // The error state is set only while the camera is still OPENED, so a camera
                    // already closing or closed is not forced back.
                    if (cameraImpl.state == openedState) {
                        cameraImpl.setStateWithError(
                            openedState,
                            CameraStateError(4, throwable),
                            true
                        )
                    }

                    CameraLog.error(
                        "Camera2CameraImpl",
                        "Unable to configure camera " + cameraImpl,
                        throwable
                    )

                    val currentSession = cameraImpl.captureSession
                    // The session is reset only if it is still the one this callback was created
                    // for. A newer session started in the meantime is left alone.
                    if (currentSession === (primary as SessionHandle)) {
                        cameraImpl.resetCaptureSession()
                    }
                }
            }
            else -> {
                val targets = (primary as SurfaceOutputEdge).targets
                // When there are two targets, a cancellation is expected and logged at debug
                // level. Every other failure is a warning.
                if (targets == 2 && throwable is CancellationException) {
                    CameraLog.debug(
                        "DualSurfaceProcessorNode",
                        "Downstream VideoCapture failed to provide Surface."
                    )
                } else {
                    CameraLog.warn(
                        "DualSurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + TargetNames.describe(targets),
                        throwable
                    )
                }
            }
        }
    }

    override fun onClearInput() {
        (secondary as SearchBarHost).searchBar.setInputText("")
    }

    override fun onSearch(query: String) {
        val model = (primary as DiscountsSummaryScreen).viewModel() as DiscountsSummaryViewModel
        val previous = model.searchDisposable
        // The previous search is disposed before the new one starts, so results from an older
        // query cannot overwrite newer ones.
        if (previous != null) {
            DisposableRefs.dispose(previous)
        }
        model.searchDisposable = null
        // Always requests page 1 for a new query.
        val subscription: Cancelable =
            SchedulingUtils.withSchedulers(model.discountsRepository.search(SearchRequest(query, 1)))
                .subscribe(DiscountResultConsumer(model, false, query, 15), SharedHandlers.errorConsumer)
        model.searchDisposable = subscription as DisposableRef
        // The subscription is also added to the view model's container, so it is disposed when
        // that container is cleared.
        model.disposables.add(subscription)
    }

    override fun onSearchCleared() {
        // Nothing to do when the search input is cleared
    }

    override fun toString(): String {
        when (kind) {
            22 -> {
                val sb = StringBuilder()
                sb.append("GroupedLinkedMap( ")
                // Walks the list from the head to the tail. For example, entry A holding 2 values
                // followed by B holding 0 gives "GroupedLinkedMap( {A:2}, {B:0} )". With no
                // entries the result is "GroupedLinkedMap(  )".
                var next: GroupEntry = (primary as GroupEntry).next
                var hasElements = false
                while (next != (primary as GroupEntry)) {
                    hasElements = true
                    sb.append('{')
                    sb.append(next.key)
                    sb.append(':')
                    sb.append(next.values?.size ?: 0)
                    sb.append("}, ")
                    next = next.next
                }
                if (hasElements) {
                    // Drops the trailing ", " left by the last entry.
                    sb.delete(sb.length - 2, sb.length)
                }
                sb.append(" )")
                return sb.toString()
            }
            else -> return super.toString()
        }
*/
    }

    fun getTopPercentSettings(): UserTopPercentSettings {
        val sharePrefJson = (primary as SharedPreferences).getString(
            ".topPercentSettings.key",
            "{}"
        )

        return (secondary as Gson).fromJson(
            sharePrefJson,
            UserTopPercentSettings::class.java
        )
    }

    fun getVideoStoreSettings(): UserVideoStoreSettings {
        var jsonString = (primary as SharedPreferences).getString(".videoStore.key", "{}")
        if (jsonString == null) jsonString = "{}"
        return (secondary as Gson).fromJson(
            jsonString,
            UserVideoStoreSettings::class.java
        )
    }

/* Commented out: a role or case named in the note at the class head (kept for reference).
    /**
     * The insert is committed only if it returns normally. If it throws, endTransaction runs
     * without the success mark and the insert is rolled back.
     */
    fun insertInTransaction(entry: PreferenceEntry) {
        (primary as LocalDatabase).assertNotSuspendingTransaction()
        (primary as LocalDatabase).beginTransaction()
        try {
            (secondary as PreferenceInserter).insert(entry)
            (primary as LocalDatabase).setTransactionSuccessful()
        } finally {
            (primary as LocalDatabase).endTransaction()
        }
    }

    fun requestUserData(request: UserRequest): MappedRequest {
        val single: Single<ApiResponse<Any>> = (primary as UserApi).fetch(request.id)
        val responseMapper = ResponseMapper(this, 15)
        val mapped = MappedSingle(single, responseMapper, 0)
        val followUp = MappingFunction(27, this, request)
        val withFallback = MappedSingle(mapped, followUp, 0).withFallback(SharedHandlers.errorMapper)
        val resultMapper = ResultMapper(12)
        return MappedRequest(withFallback, resultMapper, null)
    }

    fun createAutofillId(tag: Long): AutofillId? {
        // On API levels below 29 this always returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return AutofillCompat.newAutofillId(
                primary as ContentCaptureSession,
                (secondary as View).autofillId,
                tag
            )
        }
        return null
    }

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    @Throws(CameraAccessExceptionCompat::class)
    fun openCamera2(cameraId: String, executor: Executor, callback2: CameraDevice.StateCallback) {
        val stateCallbackExecutorWrapper =
            CameraStateCallbackWrapper(executor, callback2)
        try {
            (primary as CameraManager)
                .openCamera(
                    cameraId,
                    stateCallbackExecutorWrapper,
                    (secondary as CameraCompatParams).compatHandler
                )
        } catch (e: CameraAccessException) {
            throw CameraAccessExceptionCompat(e)
        }
    }

*/
    fun setCurrentBalance(balance: UserBalance) {
        val json = (secondary as Gson).toJson(balance)
        val prefsEditor = (primary as SharedPreferences).edit()
        prefsEditor.putString(".currentBalance.key", json)
        prefsEditor.apply()
    }

    fun setLoggedInUserName(name: String) {
        val prefsEditor = (primary as SharedPreferences).edit()
        prefsEditor.putString(".loggedInUserNAME.key", name)
        prefsEditor.apply()
    }

    fun setLoggedInUserSlug(name: String) {
        val prefsEditor = (primary as SharedPreferences).edit()
        prefsEditor.putString(".loggedInUserSlug.key", name)
        prefsEditor.apply()
    }

/* Commented out: a role or case named in the note at the class head (kept for reference).
    /**
     * New keys are linked at the tail, the least recently used end that pollEvictable drains
     * first. When an entry already exists, it keeps its own key and the passed key is handed to
     * offer().
     */
    fun put(key: PoolableKey, value: Any?) {
        val linkedEntries: HashMap<PoolableKey, GroupEntry> = secondary as HashMap<PoolableKey, GroupEntry>

        var entry: GroupEntry? = linkedEntries[key]

        if (entry == null) {
            entry = GroupEntry(key)
            entry.prev = entry

            // Link the new entry in as the tail, just before the head
            val head = primary as GroupEntry
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            linkedEntries[key] = entry
        } else {
            key.offer()
        }

        // Values are appended, and takeValue and pollEvictable remove from the end, so each group
        // behaves as a stack.
        if (entry.values == null) {
            entry.values = ArrayList()
        }
        entry.values!!.add(value)
    }

    /**
     * A lookup marks the key as most recently used, even when it holds no values. A missing key
     * gets an empty entry created and linked in.
     */
    fun takeValue(key: PoolableKey): Any? {
        val linkedEntries: HashMap<PoolableKey, GroupEntry> = secondary as HashMap<PoolableKey, GroupEntry>

        var entry: GroupEntry? = linkedEntries[key]

        if (entry == null) {
            entry = GroupEntry(key)
            linkedEntries[key] = entry
        } else {
            key.offer()
        }

        // Unlink the entry and move it right after the head
        val prevEntry = entry.prev
        val nextEntry = entry.next
        prevEntry.next = nextEntry
        nextEntry.prev = prevEntry

        val head = primary as GroupEntry

        val headNext = head.next
        entry.next = headNext
        entry.prev = head
        headNext.prev = entry
        head.next = entry

        val values = entry.values
        val size = if (values != null) values.size else 0

        // Returns the most recently added value for the key, or null if the group is empty.
        return if (size > 0) {
            val values2 = entry.values!!
            values2.removeAt(size - 1)
        } else {
            null
        }
    }

*/
    fun setAllowVideoCall(allow: Boolean) {
        val prefsEditor = (primary as SharedPreferences).edit()
        prefsEditor.putBoolean(".allowVideoCall.key", allow)
        prefsEditor.apply()
    }
/* Commented out: a role or case named in the note at the class head (kept for reference).

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedImage(
            source: ImageDecoder.Source,
            width: Int,
            height: Int,
            options: DecodeOptions
        ): AnimatedImageResource? {
            // A non-animated drawable is logged and returns null instead of throwing. Only
            // decoding errors throw IOException.
            val decodeDrawable = ImageDecoder.decodeDrawable(source, HeaderDecodeListener(width, height, options))
            if (decodeDrawable is AnimatedImageDrawable) {
                return AnimatedImageResource(decodeDrawable, 0)
            }
            LogHelper.warnUnexpected(decodeDrawable, "Received unexpected drawable type for animated image, failing: ")
            return null
        }

        @JvmField
        val SHARED_CACHE = CacheFactory(24)
    }

    fun registerAvailabilityCallback2(executor: CameraCallbackExecutor, listener: CameraAvailabilityListener) {
        val params: CameraCompatParams = secondary as CameraCompatParams
        val wrapper: AvailabilityCallbackWrapper

        // The same listener always maps to the same wrapper, so repeated registrations reuse it
        // and removal can find it.
        synchronized(params.callbackMap) {
            var found: AvailabilityCallbackWrapper? = params.callbackMap.get(listener) as AvailabilityCallbackWrapper?
            if (found == null) {
                found = AvailabilityCallbackWrapper(executor, listener)
                params.callbackMap.put(listener, found)
            }
            wrapper = found
        }

        (primary as CameraManager).registerAvailabilityCallback(
            wrapper,
            params.compatHandler
        )
    }

    /**
     * Evicts from the tail, the least recently used group. Empty groups met along the way are
     * unlinked from both the list and the map, and their keys go to offer().
     */
    fun pollEvictable(): Any? {
        val head = primary as GroupEntry
        var last = head.prev
        while (true) {
            val isHead = last == head
            val key = last.key
            var removed: Any? = null
            // Reaching the head means every group was empty, so nothing can be evicted.
            if (isHead) {
                return null
            }

            val values = last.values
            var size = if (values != null) values.size else 0
            if (size > 0) {
                val items = last.values!!
                size--
                removed = items.removeAt(size)
            }

            if (removed != null) {
                return removed
            }

            // Drop the empty entry from the list and the map
            val previous = last.prev
            previous.next = last.next
            last.next.prev = previous
            (secondary as HashMap<Any?, Any?>).remove(key)
            (key as PoolableKey).offer()

            // `last.prev` still points to the previous entry after the unlink, so the walk
            // continues toward the head.
            last = last.prev
        }
    }

    fun removeAvailabilityCallback(availabilityCallback: CameraManager.AvailabilityCallback?) {
        var wrapper: AvailabilityCallbackWrapper? = null
        if (availabilityCallback != null) {
            val params: CameraCompatParams = secondary as CameraCompatParams
            synchronized(params.callbackMap) {
                wrapper = params.callbackMap.remove(availabilityCallback) as AvailabilityCallbackWrapper?
            }
        }

        val removed = wrapper
        if (removed != null) {
            // The wrapper is disabled under its own lock, so callbacks already queued on it stop
            // delivering once unregistered.
            synchronized(removed.lock) {
                removed.disabled = true
            }
        }

        (primary as CameraManager).unregisterAvailabilityCallback(removed)
    }
*/
}
