package unnamed

import android.content.SharedPreferences
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.awswrapper.model.UserAdtSettings
import com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoPreviewCover
/* only commented-out cases name it
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel
*/
import com.valvodor.loyalfanscreator.notificationsettingslib.model.MessageNotificationSettings
import com.valvodor.loyalfanscreator.socketcomlib.events.BlockEvent
/* only commented-out cases name it
import com.valvodor.loyalfanscreator.viewmodel.ConversationDetailsViewModel
*/
import com.valvodor.loyalfanscreator.viewmodel.massmessage.MassMessagesViewModel
import com.google.gson.Gson
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.flow.update

/**
 * kind selects which of the merged roles this instance provides; target and extra hold what that
 * role works on.
 * Kind 1 (SharedPreferences, Gson): the ADT upload settings and folder name.
 */
// Roles of other merged classes commented out below (their only creators are library copies, or none):
// copies of FragmentManager's lifecycle-callbacks dispatcher (18), appcompat's action-mode
// callback wrapper, CardView's shadow padding (7), CameraX's camera repository, Compose's
// view-to-window matrix calculator (4), WorkManager's insert adapter (0), a snapshot map (22),
// Crashlytics' handler-posted update, and a conversation sync engine and data-source callbacks
// (9, 24, 25) whose classes are in no file. App cases whose work now stands elsewhere: 26 (login
// refused: LoginErrorConsumer(vm, .., 26)), 15 (discounts summary page: DiscountsSummaryViewModel
// pages its results itself) and the post labels search listener (MultiRoleHelper(6, fragment,
// binding)). App cases without a creator whose helper types are in no file: apply 8 (audio
// processing check: AudioProcessingRepository), 12 (image upload: ImageUploadHandler, PendingImage,
// ResultSource), 14 (conversation store: ConversationItem, MergedTask, TaskCompletable), the message
// update after a GenericResponse, and a scheduled-timer cancel.
class Dispatcher : Consumer<Any>, Function<Any, Any> {
    // Selects which of the merged behaviours this instance provides.
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    @JvmField
    var extra: Any? = null

/* Commented out: a role or case named in the note at the class head (kept for reference).
    /**
     * Kind 16 leaves both fields null. Kind 22 creates the map that snapshot copies. Any other
     * kind gets a lock object and the camera map used by initialize and getCameras.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            16 -> {
            }
            22 -> target = HashMap<Any?, Any?>()
            else -> {
                target = Any()
                extra = LinkedHashMap<Any?, Any?>()
                HashSet<Any?>()
            }
        }
    }

*/
    constructor(target: Any?, flag: Boolean, extra: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.extra = extra
    }

    constructor(kind: Int, extra: Any?, target: Any?) {
        this.kind = kind
        this.extra = extra
        this.target = target
    }

    constructor(prefs: SharedPreferences, gson: Gson?) {
        kind = 1
        target = prefs
        extra = gson
    }

    /** A plain holder of two dependencies (ServiceFactory's two-argument form). */
    constructor(target: Any?, extra: Any?) : this(13, extra, target)

    /**
     * The push registration role (NotificationSettingsViewModel's pushService, built as
     * Dispatcher(api, notificationPrefs)): target is the push-notification API, extra the
     * NotificationPrefs that keep the push token and the message-notification switches.
     */
    val api: Any?
        get() = target

    val tokenProvider: NotificationPrefs
        get() = extra as NotificationPrefs

    /** Stores the message-notification switches the server answered the registration with. */
    fun onTokenRegistered(settings: MessageNotificationSettings) {
        tokenProvider.prefs.edit().putBoolean(".messageNotificationsEnabled.key", settings.active).apply()
        tokenProvider.prefs.edit().putBoolean(".messageNotificationsSoundEnabled.key", settings.soundEnable).apply()
    }

    override fun accept(o: Any) {
/* Commented out: a role or case named in the note at the class head (kept for reference).
    constructor(owner: ItemListOwner?, observer: ItemListObserver) {
        kind = 20
        target = owner
        extra = observer
    }

    constructor(manager: androidx.fragment.app.c?) {
        kind = 18
        target = manager
        // A copy-on-write list lets the dispatch loops iterate while callbacks are added or
        // removed without ConcurrentModificationException.
        extra = CopyOnWriteArrayList<LifecycleCallbackEntry>()
    }

    constructor(database: WorkDatabase_Impl) {
        kind = 0
        target = database
        extra = WorkEntityInsertAdapter(database, 6)
    }

    constructor(kind: Int, extra: Any?, target: Any?) {
        this.kind = kind
        this.extra = extra
        this.target = target
    }

    constructor(
        eventBus: SyncEventBus,
        eventStore: SyncEventStore,
        store: ConversationStore,
        cache: ConversationCache,
        context: Context,
        channel: String,
        listener: SyncListener,
        executor: ScheduledExecutorService
    ) {
        kind = 9
        // The same set is kept in target and passed to the engine, so ids the engine registers are
        // visible here.
        val registeredIds = LinkedHashSet<Any?>()
        target = registeredIds
        extra = ConversationSyncEngine(eventBus, eventStore, store, cache, context, channel, registeredIds, listener, executor)
    }

    constructor(value: String?) {
        kind = 17
        extra = null
        target = value
    }

    constructor(view: CardView?) {
        kind = 7
        extra = view
    }

    constructor(provider: StatusProvider?) {
        kind = 5
        extra = provider
        target = null
    }

    constructor(tempMatrix: FloatArray?) {
        kind = 4
        target = tempMatrix
        extra = IntArray(2)
    }

    // Accumulates into matrix the transforms from the root of the hierarchy down to view.
    fun mapToAncestor(view: View, matrix: FloatArray) {
        // The parent chain is applied first, so ancestor transforms come before this view's own.
        // Matrix products do not commute, so reordering these steps changes the result. temp is
        // one shared scratch buffer, so concurrent calls on the same instance would overwrite each
        // other.
        val temp = target as FloatArray
        val parent = view.parent
        if (parent is View) {
            mapToAncestor(parent, matrix)
            val scrollX = -view.scrollX.toFloat()
            val scrollY = -view.scrollY.toFloat()
            val matrixOps = MatrixOps.instance
            Matrix4.setIdentity(temp)
            Matrix4.translate(temp, scrollX, scrollY)
            MatrixOps.multiply(matrix, temp)
            // Scroll and offset translations sum. With scrollX 5 and left 10, the net x shift is
            // -5 + 10 = 5.
            val tx = view.left.toFloat()
            val ty = view.top.toFloat()
            Matrix4.setIdentity(temp)
            Matrix4.translate(temp, tx, ty)
            MatrixOps.multiply(matrix, temp)
        } else {
            // The root view is placed by its window location rather than left/top, so the
            // accumulated matrix maps into window coordinates.
            val location = extra as IntArray
            view.getLocationInWindow(location)
            val scrollX = -view.scrollX.toFloat()
            val scrollY = -view.scrollY.toFloat()
            val matrixOps = MatrixOps.instance
            Matrix4.setIdentity(temp)
            Matrix4.translate(temp, scrollX, scrollY)
            MatrixOps.multiply(matrix, temp)
            val tx = location[0].toFloat()
            val ty = location[1].toFloat()
            Matrix4.setIdentity(temp)
            Matrix4.translate(temp, tx, ty)
            MatrixOps.multiply(matrix, temp)
        }
        val viewMatrix = view.matrix
        // An identity view matrix would leave the result unchanged, so the conversion and multiply
        // are skipped.
        if (!viewMatrix.isIdentity) {
            MatrixConverter.setFrom(viewMatrix, temp)
            MatrixOps.multiply(matrix, temp)
        }
    }

    /**
     * Every text change starts a new label search. No debouncing happens here.
     */
    override fun onTextChanged(query: String) {
        val viewModel = (target as LabelsScreen).getViewModel() as PostLabelsViewModel
        viewModel.searchLabels(query)
    }

    override fun onEmpty() {
    }

    /**
     * mapToAncestor only multiplies into the matrix, so it must start from identity.
     */
    override fun mapPoints(viewInParent: View, viewMatrix: FloatArray) {
        Matrix4.setIdentity(viewMatrix)
        mapToAncestor(viewInParent, viewMatrix)
    }

    override fun accept(o: Any?) {
*/
        when (kind) {
            /* created by no file (ConversationDetailsViewModel hands the files on its conversationEvent channel, which the conversation screen passes to its composer as kind 27 does)
            10 -> {
                val channel = (target as ConversationDetailsViewModel).eventChannel
                val items = extra as ArrayList<*>
                channel.subject.onNext(PendingItemsEvent(items, null))
            }
            */
            11 -> {
                // The second step (TaggedDispatcher kind 8) hands on the processing's data that MultiFunction kind 20 took from the status.
                val status = o as? com.valvodor.loyalfanscreator.medialib.model.CheckProcessVideoResponse
                    ?: (o as com.valvodor.loyalfanscreator.medialib.model.ProcessVideoResponse).let { com.valvodor.loyalfanscreator.medialib.model.CheckProcessVideoResponse(it.success, it.processing, null, it) }
                val viewModel = extra as CreatePostViewModelV2
                val videoPath = target as String
                // While processing continues, this only logs, and the poll job stays active.
                if (status.processing == true) {
                    AppLogger.tree.debug("Video still processing: " + videoPath)
                } else {
                    // The poll is cancelled and cleared before the state update, so no further
                    // status callback for this video runs after it is marked done.
                    val pollJob = viewModel.previewJob
                    if (pollJob != null) {
                        pollJob.dispose()
                    }
                    viewModel.previewJob = null
                    viewModel.uiState.update { state ->
                        val items = state.selectedMedia.mediaSelected.map { item ->
                            if (item is VideoMediaSelected && item.videoFileName == videoPath) {
                                // The processed video's generated covers, the first one the poster unless one was chosen.
                                val covers = status.processData?.generatedPreviews.orEmpty().mapIndexed { i, p -> MediaCloudVideoPreviewCover(p.path, i == 0, p.id.toString()) }
                                item.copy(processing = false, generatedCovers = covers, customCover = item.customCover ?: covers.firstOrNull())
                            } else {
                                item
                            }
                        }
                        // Only the selected media change; every other field keeps its value.
                        state.copy(selectedMedia = state.selectedMedia.withMediaSelected(ArrayList(items)))
                    }
                }
            }
/* Commented out: a role or case named in the note at the class head (kept for reference).
            15 -> {
                val result = o as DiscountsSummaryResult
                val viewModel: BaseViewModel = target as DiscountsSummaryViewModel
                val itemId = extra as String
                viewModel.updateState(StateLambda(itemId, viewModel, result, 15))
            }
            26 -> {
                val error = o as Throwable
                val viewModel = target as LoginViewModel
                val loadingState = viewModel.loadingState
                val loginResult = viewModel.loginResult
                loadingState.post(LoadingState(false, 6))
                val context = viewModel.contextProvider.context
                AppLogger.tree.error(error)
                var parsed: LoginErrorResponse? = null
                // ResponseBody.string() consumes the body, so it can be read only once. Any
                // failure while reading or parsing it, such as malformed JSON or an IO error,
                // falls back to the general error message.
                try {
                    if (error is HttpException) {
                        val errorBody = error.response()?.errorBody()
                        if (errorBody != null) {
                            val body: LoginErrorResponse =
                                Gson().fromJson(errorBody.string(), LoginErrorResponseImpl::class.java)
                            parsed = body
                        }
                    } else if (error is SocketTimeoutException) {
                        parsed = LoginErrorResponseImpl(false, null, context.getString(R.string.request_timeout_message))
                    }
                } catch (ex: Exception) {
                    parsed = LoginErrorResponseImpl(false, null, context.getString(R.string.general_error_message))
                }
                // Gson returns null for an empty body. Errors that are neither HTTP nor timeout
                // leave parsed null. In both cases this fallback still gives the user a message.
                val response = parsed
                    ?: LoginErrorResponseImpl(false, null, context.getString(R.string.general_error_message))
                val twoFaRequired = response.twoFaRequired == true
                // A two-factor challenge is built only when the string in extra is empty. When it
                // holds text, the same error goes to the invalid-code or message branches below
                // instead.
                if (twoFaRequired && (extra as String).isEmpty()) {
                    val challengeConfig = response.challengeConfig
                    val defaultMethod = challengeConfig?.defaultMethod ?: ""
                    val hasTotp = challengeConfig?.hasTotp ?: false
                    val hasSms = challengeConfig?.hasSms ?: false
                    val hasEmail = challengeConfig?.hasEmail ?: false
                    val phoneNumber = challengeConfig?.phoneNumber ?: ""
                    val email = challengeConfig?.email ?: ""
                    val key = challengeConfig?.key ?: ""
                    val challenge = TwoFaChallenge(defaultMethod, hasEmail, hasSms, hasTotp, phoneNumber, email, key)
                    val result = LoginResult(false, null, challenge, 20)
                    viewModel.pendingChallenge = result.challenge
                    loginResult.post(result)
                    val currentMethod = response.challengeConfig?.defaultMethod
                    if (currentMethod != null) {
                        // The comparison is against lowercase "email", so a default method sent as
                        // "EMAIL" does not start the countdown.
                        val emailMethod = "EMAIL".lowercase(Locale.ROOT)
                        if (currentMethod == emailMethod) {
                            // Any earlier countdown is disposed first, so repeated challenges
                            // never run two tickers against the same view model.
                            viewModel.emailCountdown?.dispose()
                            viewModel.emailCountdown = null
                            val ticks = Observable.interval(1L, TimeUnit.SECONDS)
                                .takeWhile(TickPredicate(24))
                                .map(TickMapper(24))
                            viewModel.emailCountdown = RxSchedulers.applySchedulers(ticks)
                                .doOnNext(LoginTickConsumer(viewModel, 1))
                                .doOnComplete(LoginCompleteAction(viewModel, 0))
                                .subscribe()
                        }
                    }
                } else if (response.invalidCode) {
                    loginResult.post(LoginResult(false, null, null, 14))
                } else {
                    val errorMessage = response.errorMessage ?: ""
                    loginResult.post(LoginResult(false, errorMessage, null, 26))
                }
            }
*/
            27 -> {
                // The media cloud's files reach the mass message's composer as untagged media cloud picks.
                val channel = (target as MassMessagesViewModel).draftStore
                val items = extra as ArrayList<*>
                channel.filesSubject.onNext(TaggedMedia(items, null))
            }
            // Kind 28.
            /* created by no file (no caller builds a Dispatcher of kind 28; MessageComposerViewModel names none of these members)
            else -> {
                val viewModel = target as MessageComposerViewModel
                val disposables = viewModel.audioCheckDisposables
                val attachmentId = (extra as AudioAttachment).id
                val check = disposables[attachmentId]
                if (check != null) {
                    check.dispose()
                }
                // Removal happens even when no check was stored, so the map never keeps a disposed
                // subscription.
                disposables.remove(attachmentId)
                val emitter = viewModel.messageEmitter
                val message = viewModel.resourceProvider.context.getString(R.string.message_error_audio_not_processed)
                MessageEmitter.show(emitter, message)
                viewModel.removeAudioAttachment(attachmentId)
                viewModel.refreshState()
            }
            */
/* Commented out: a role or case named in the note at the class head (kept for reference).
            else -> {
                val response = o as GenericResponse
                // The local copy is updated only on success, and the returned subscription is not
                // retained.
                if (response.success) {
                    (target as MessageRepository).updateLocalMessage(extra as Message).subscribe()
                }
            }
*/
        }
    }

    /** Kind 19 (GeneralBlockToggleCoroutine, target the UserIdParam, extra the dialog's FlowWrapper). */
    override fun apply(o: Any): Any {
        // Sends an unblock event for the request's user on the "private-block" channel.
        // After the unblock call answers, the unblock goes out on the socket (the dialog view
        // model's FlowWrapper) and the answer is passed on.
        val event = BlockEvent("", (target as UserIdParam).userId, "unblock")
        (extra as FlowWrapper).upstream.emit(BlockEvent::class.java, event, "private-block")
        return o
/* Commented out: a role or case named in the note at the class head (kept for reference).
    override fun apply(o: Any?): Any? {
        when (kind) {
            8 -> {
                val apiClient = (target as AudioProcessingRepository).apiClient
                val fileName = extra as String
                return apiClient.service.checkProcessAudio(CheckProcessAudioBody(fileName))
            }
            12 -> {
                val key = o as String
                val repository = (target as ImageUploadHandler).repository as MessageRepository
                val bitmap = (extra as PendingImage).bitmap
                val upload = repository.uploadImage(key, bitmap)
                return ResultSource(upload)
            }
            14 -> {
                val store = (target as ValueHolder).secondary as ConversationStore
                val conversation = (extra as ConversationItem).conversation
                val task = MergedTask(9, conversation, store)
                return TaskCompletable(task, 0)
            }
            else -> {
                // Sends an unblock event for the request's user on the "private-block" channel.
                // After the unblock call answers, the unblock goes out on the socket (the dialog view
                // model's FlowWrapper) and the answer is passed on.
                val event = BlockEvent("", (target as UserIdParam).userId, "unblock")
                (extra as FlowWrapper).upstream.emit(BlockEvent::class.java, event, "private-block")
                return o
            }
        }
    }

    /**
     * The flag is set before the future is cancelled, so a task already running can see it.
     * cancel(true) also interrupts that task. Clearing target makes a second call a no-op.
     */
    fun cancelTimer() {
        val info = target as ValueHolder?
        if (info != null) {
            (info.secondary as AtomicBoolean).set(true)
            (info.primary as ScheduledFuture<*>).cancel(true)
        }
        target = null
*/
    }

    fun clearAdtPreferences() {
        val prefs = target as SharedPreferences
        // commit writes synchronously, so both keys are gone when this returns. saveUserFolderName
        // uses the asynchronous apply instead.
        prefs.edit()
            .remove(".adtConfiguration.key")
            .remove(".adtUserFolderName.key")
            .commit()
    }

/* Commented out: a role or case named in the note at the class head (kept for reference).
    fun postUpdate(motionEvent: StateUpdate) {
        synchronized(motionEvent) {}
        // With no handler, the update is dropped.
        val target = target as Handler?
        if (target != null) {
            val event = motionEvent
            val taskRunnable = TaskRunnable4(6, this, event)
            target.post(taskRunnable)
        }
    }

    /**
     * Listeners on the parent manager are told first, with onlyRecursive true, so only their
     * recursive entries see fragments of nested managers. Entries on this manager are skipped when
     * onlyRecursive is set and the entry is not recursive.
     */
    fun dispatchActivityCreated(fragment: androidx.fragment.app.a, onlyRecursive: Boolean) {
        val parent = (target as androidx.fragment.app.c).y
        if (parent != null) {
            parent.F1().o.dispatchActivityCreated(fragment, true)
        }
        for (entry in extra as CopyOnWriteArrayList<LifecycleCallbackEntry>) {
            if (onlyRecursive && !entry.recursive) {
                continue
            }
            val callback = entry.callback
        }
    }

    fun dispatchAttached(fragment: androidx.fragment.app.a, onlyRecursive: Boolean) {
        val manager = target as androidx.fragment.app.c
        val hostContext = manager.w.W
        val parent = manager.y
        if (parent != null) {
            parent.F1().o.dispatchAttached(fragment, true)
        }
        for (entry in extra as CopyOnWriteArrayList<LifecycleCallbackEntry>) {
            if (onlyRecursive && !entry.recursive) {
                continue
            }
            val callback = entry.callback
        }
    }

    fun dispatchCreated(fragment: androidx.fragment.app.a, onlyRecursive: Boolean) {
        val parent = (target as androidx.fragment.app.c).y
        if (parent != null) {
            parent.F1().o.dispatchCreated(fragment, true)
        }
        for (entry in extra as CopyOnWriteArrayList<LifecycleCallbackEntry>) {
            if (onlyRecursive && !entry.recursive) {
                continue
            }
            val callback = entry.callback
        }
    }

    fun dispatchDestroyed(fragment: androidx.fragment.app.a, onlyRecursive: Boolean) {
        val parent = (target as androidx.fragment.app.c).y
        if (parent != null) {
            parent.F1().o.dispatchDestroyed(fragment, true)
        }
        for (entry in extra as CopyOnWriteArrayList<LifecycleCallbackEntry>) {
            if (onlyRecursive && !entry.recursive) {
                continue
            }
            val callback = entry.callback
        }
    }

    fun dispatchDetached(fragment: androidx.fragment.app.a, onlyRecursive: Boolean) {
        val parent = (target as androidx.fragment.app.c).y
        if (parent != null) {
            parent.F1().o.dispatchDetached(fragment, true)
        }
        for (entry in extra as CopyOnWriteArrayList<LifecycleCallbackEntry>) {
            if (onlyRecursive && !entry.recursive) {
                continue
            }
            val callback = entry.callback
        }
    }

    fun dispatchPaused(fragment: androidx.fragment.app.a, onlyRecursive: Boolean) {
        val parent = (target as androidx.fragment.app.c).y
        if (parent != null) {
            parent.F1().o.dispatchPaused(fragment, true)
        }
        for (entry in extra as CopyOnWriteArrayList<LifecycleCallbackEntry>) {
            if (onlyRecursive && !entry.recursive) {
                continue
            }
            entry.callback.onPaused(fragment)
        }
    }

    fun dispatchPreAttached(fragment: androidx.fragment.app.a, onlyRecursive: Boolean) {
        val manager = target as androidx.fragment.app.c
        val hostContext = manager.w.W
        val parent = manager.y
        if (parent != null) {
            parent.F1().o.dispatchPreAttached(fragment, true)
        }
        for (entry in extra as CopyOnWriteArrayList<LifecycleCallbackEntry>) {
            if (onlyRecursive && !entry.recursive) {
                continue
            }
            val callback = entry.callback
        }
    }

    fun dispatchPreCreated(fragment: androidx.fragment.app.a, onlyRecursive: Boolean) {
        val parent = (target as androidx.fragment.app.c).y
        if (parent != null) {
            parent.F1().o.dispatchPreCreated(fragment, true)
        }
        for (entry in extra as CopyOnWriteArrayList<LifecycleCallbackEntry>) {
            if (onlyRecursive && !entry.recursive) {
                continue
            }
            val callback = entry.callback
        }
    }

    fun dispatchResumed(fragment: androidx.fragment.app.a, onlyRecursive: Boolean) {
        val parent = (target as androidx.fragment.app.c).y
        if (parent != null) {
            parent.F1().o.dispatchResumed(fragment, true)
        }
        for (entry in extra as CopyOnWriteArrayList<LifecycleCallbackEntry>) {
            if (onlyRecursive && !entry.recursive) {
                continue
            }
            entry.callback.onResumed(fragment)
        }
    }

    fun dispatchSaveInstanceState(fragment: androidx.fragment.app.a, outState: Bundle?, onlyRecursive: Boolean) {
        val parent = (target as androidx.fragment.app.c).y
        if (parent != null) {
            parent.F1().o.dispatchSaveInstanceState(fragment, outState, true)
        }
        for (entry in extra as CopyOnWriteArrayList<LifecycleCallbackEntry>) {
            if (onlyRecursive && !entry.recursive) {
                continue
            }
            val callback = entry.callback
        }
    }

    fun dispatchStarted(fragment: androidx.fragment.app.a, onlyRecursive: Boolean) {
        val parent = (target as androidx.fragment.app.c).y
        if (parent != null) {
            parent.F1().o.dispatchStarted(fragment, true)
        }
        for (entry in extra as CopyOnWriteArrayList<LifecycleCallbackEntry>) {
            if (onlyRecursive && !entry.recursive) {
                continue
            }
            val callback = entry.callback
        }
    }

    fun dispatchStopped(fragment: androidx.fragment.app.a, onlyRecursive: Boolean) {
        val parent = (target as androidx.fragment.app.c).y
        if (parent != null) {
            parent.F1().o.dispatchStopped(fragment, true)
        }
        for (entry in extra as CopyOnWriteArrayList<LifecycleCallbackEntry>) {
            if (onlyRecursive && !entry.recursive) {
                continue
            }
            val callback = entry.callback
        }
    }

    fun dispatchViewCreated(
        fragment: androidx.fragment.app.a,
        view: View,
        savedInstanceState: Bundle?,
        onlyRecursive: Boolean
    ) {
        val manager = target as androidx.fragment.app.c
        val parent = manager.y
        if (parent != null) {
            parent.F1().o.dispatchViewCreated(fragment, view, savedInstanceState, true)
        }
        for (entry in extra as CopyOnWriteArrayList<LifecycleCallbackEntry>) {
            if (onlyRecursive && !entry.recursive) {
                continue
            }
            entry.callback.onViewCreated(manager, fragment, view)
        }
    }

    fun dispatchViewDestroyed(fragment: androidx.fragment.app.a, onlyRecursive: Boolean) {
        val parent = (target as androidx.fragment.app.c).y
        if (parent != null) {
            parent.F1().o.dispatchViewDestroyed(fragment, true)
        }
        for (entry in extra as CopyOnWriteArrayList<LifecycleCallbackEntry>) {
            if (onlyRecursive && !entry.recursive) {
                continue
            }
            val callback = entry.callback
        }
    }

    fun getCameras(): LinkedHashSet<Any?> {
        // The values are copied under the same lock initialize uses, so callers iterate a stable
        // set.
        synchronized(target!!) {
            return LinkedHashSet<Any?>((extra as LinkedHashMap<*, *>).values)
        }
    }

    /**
     * The copy is built once and cached in extra. Later changes to the map in target are not
     * reflected, and callers cannot modify the result.
     */
    @Synchronized
    fun snapshot(): Map<*, *> {
        if (extra == null) {
            extra = Collections.unmodifiableMap(HashMap(target as HashMap<Any?, Any?>))
        }
        return extra as Map<*, *>
    }

    override fun clearSearch() {
        val binding = extra as SearchBarBinding
        val searchView = binding.searchView
        searchView.setInputText("")
        binding.resultsList.visibility = View.GONE
        ViewUtils2.hideKeyboard(searchView)
        // Results are hidden and the default content shown only after the keyboard is dismissed.
        binding.defaultContent.visibility = View.VISIBLE
    }

    @Throws(InitializationException::class)
    fun initialize(factory: CameraSourceFactory) {
        synchronized(target!!) {
            try {
                // Copying the ids into a LinkedHashSet drops duplicates and keeps their order. A
                // repeated id replaces the earlier camera entry.
                for (id in LinkedHashSet<String>(factory.availableCameraIds)) {
                    CameraLogger.d("CameraRepository", "Added camera: " + id)
                    (extra as LinkedHashMap<String, Any?>)[id] = factory.getCamera(id)
                }
            } catch (e: CameraUnavailableException) {
                // Cameras added before the failure stay in the map.
                throw InitializationException(e)
            }
        }
    }

    fun onDestroyActionMode(mode: SupportActionMode) {
        val executionContext = target as ExecutionContext
        (executionContext.callback as ActionMode.Callback).onDestroyActionMode(executionContext.wrapActionMode(mode))
        val activityHelper = extra as CompatActivityDelegate
        // The pending popup-show callback is removed, so the popup cannot appear after the mode
        // ends.
        if (activityHelper.actionModePopup != null) {
            activityHelper.window.decorView.removeCallbacks(activityHelper.showActionModePopup)
        }
        if (activityHelper.actionModeView != null) {
            // Any running fade is cancelled before a new fade-out starts, so two animators never
            // drive the same view.
            activityHelper.fadeAnimator?.cancel()
            val fade = ViewCompatHelper.animate(activityHelper.actionModeView)
            fade.alpha(0.0f)
            activityHelper.fadeAnimator = fade
            fade.setListener(DecodeStateB(this, 2))
        }
        // actionMode is cleared before onActionModeFinished runs, so that callback sees no active
        // mode.
        activityHelper.actionMode = null
        val contentParent = activityHelper.subDecor
        val animatorCache = ViewCompatHelper.animatorCache
        ViewCompatApi.requestApplyInsets(contentParent)
        activityHelper.onActionModeFinished()
    }

    fun onPrepareActionMode(mode: SupportActionMode, menu: Menu): Boolean {
        val contentParent = (extra as CompatActivityDelegate).subDecor
        val animatorCache = ViewCompatHelper.animatorCache
        ViewCompatApi.requestApplyInsets(contentParent)
        val executionContext = target as ExecutionContext
        val callback = executionContext.callback as ActionMode.Callback
        val wrappedMode = executionContext.wrapActionMode(mode)
        val map = executionContext.menus as MenuMap
        // One wrapper is cached per menu, so repeated prepare calls hand the callback the same
        // wrapper.
        var menuWrapper = map.get(menu) as Menu?
        if (menuWrapper == null) {
            menuWrapper = MenuWrapper(executionContext.context as Context, menu as InternalMenu)
            map.put(menu, menuWrapper)
        }
        return callback.onPrepareActionMode(wrappedMode, menuWrapper)
    }

*/
    fun saveUserFolderName(directoryNode: String) {
        val prefs = target as SharedPreferences
        prefs.edit()
            .putString(".adtUserFolderName.key", directoryNode)
            .apply()
/* Commented out: a role or case named in the note at the class head (kept for reference).
    }

    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val view = extra as CardView
        // Each value is added to the matching side of view.W. For example, left 4 with W.left 8
        // gives 12.
        view.a0.set(left, top, right, bottom)
        val rect = view.W
        CardView.a(view, left + rect.left, top + rect.top, right + rect.right, bottom + rect.bottom)
*/
    }

    fun saveAdtSettings(settings: UserAdtSettings): Boolean {
        val prefs = target as SharedPreferences
        // A missing key parses "{}", giving default settings to compare against.
        val json = prefs.getString(".adtConfiguration.key", "{}")
        val gson = extra as Gson
        val currentSettings: UserAdtSettings = gson.fromJson(json, UserAdtSettings::class.java)

        // The write happens only when the settings differ by equals. The return value tells the
        // caller whether anything was saved. apply persists the change asynchronously.
        if (currentSettings != settings) {
            val newJson = gson.toJson(settings)
            prefs.edit().putString(".adtConfiguration.key", newJson).apply()
            return true
        }
        return false
    }
}
