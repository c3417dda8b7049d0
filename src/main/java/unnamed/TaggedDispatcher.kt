package unnamed

import android.content.SharedPreferences
import android.view.View
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation
import com.valvodor.loyalfanscreator.conversationmedialib.response.StandardPrices
import com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2
import com.valvodor.loyalfanscreator.createstorylib.model.CreateStoryBody
import com.valvodor.loyalfanscreator.createstorylib.model.CreateStoryGradientOverlayData
import com.valvodor.loyalfanscreator.createstorylib.model.CreateStoryStickerPositioningData
import com.valvodor.loyalfanscreator.createstorylib.model.CreateStoryStickerVideoTarget
import com.valvodor.loyalfanscreator.createstorylib.model.CreateStoryVideoData
import com.valvodor.loyalfanscreator.medialib.model.ProcessVideoBody
import com.valvodor.loyalfanscreator.medialib.model.ProcessVideoResponse
/* only the commented-out accept else names it
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel
*/
import com.valvodor.loyalfanscreator.model.view.conversation.DisplayableConversationSearch
import com.valvodor.loyalfanscreator.poststories.ui.AddToStoryDialogViewModel
import com.valvodor.loyalfanscreator.userlib.response.UserBalanceResponse
import com.valvodor.loyalfanscreator.viewmodel.conversation.ConversationsViewModel
import com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudViewModel
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * kind decides what owner and payload hold. Each method casts them to the types its own creator
 * stored, so calling a method meant for another kind fails with ClassCastException.
 */
// Roles of other merged classes commented out below (their only creators are library copies, or none):
// copies of emoji2's EditText helper and key listener/input-connection wrappers, WorkManager's tag
// DAO and lock map (0, 21, 29), Compose constraint-layout references (linkToTop, the pr0 form),
// CameraX camera-id and availability roles, media3's chunk track outputs and DASH manifest
// filtering, datatransport's backend discovery, and RxJava's Timed mapper (the else of apply).
class TaggedDispatcher : Consumer<Any>, Function<Any, Any>, SearchInputListener {
    @JvmField
    val kind: Int

    @JvmField
    var owner: Any? = null

    @JvmField
    var payload: Any? = null
/* Commented out: a role or case named in the note at the class head (kept for reference).

    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            13 -> {
                val factory = hb2()
                owner = context.applicationContext
                payload = factory
            }
            28 -> {
                payload = null
                owner = context
            }
            else -> {
                val array = context.obtainStyledAttributes(swb.d(R.attr.materialCalendarStyle, context,
                    kk5::class.java.canonicalName).data, fp7.t)
                dw8.l(context, array.getResourceId(4, 0))
                dw8.l(context, array.getResourceId(2, 0))
                dw8.l(context, array.getResourceId(3, 0))
                dw8.l(context, array.getResourceId(5, 0))
                val colors = vwb.b(context, array, 7)
                owner = dw8.l(context, array.getResourceId(9, 0))
                dw8.l(context, array.getResourceId(8, 0))
                payload = dw8.l(context, array.getResourceId(10, 0))
                Paint().color = colors.defaultColor
                // The typed array is recycled only after every index has been read.
                array.recycle()
            }
        }
    }

    constructor(api: SettingsApi, store: PreferencesStore2) {
        kind = 23
        owner = api
        payload = store
    }

    constructor(repository: UserActionsRepository, flow: FlowWrapper?) {
        kind = 19
        owner = repository
        payload = flow
    }

    /**
     * Kind 21 leaves owner and payload null. Any kind other than 21 and 29 gets the lock map and
     * pool that releaseLock uses.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            21 -> {}
            29 -> {
                owner = AtomicReference<Any?>()
                payload = wt(0, 0)
            }
            else -> {
                owner = HashMap<String, wk2>()
                payload = rq0(1)
            }
        }
    }
*/

    constructor(kind: Int, owner: Any?, payload: Any?) {
        this.kind = kind
        this.owner = owner
        this.payload = payload
    }

    /** A plain holder of two dependencies (ServiceFactory's two-argument form). */
    constructor(owner: Any?, payload: Any?) : this(19, owner, payload)

    /** The two-argument form's first dependency (UserBlockDialogViewModel's general unblock: the UserActionsRepository). */
    val repository: Any?
        get() = owner

    /** Kind 24: the user API the signed-in user's balance comes from (owner). */
    internal val userService: UserApi
        get() = owner as UserApi

    /** Kind 24: stores a fetched balance in the session preferences (payload, ReactionsHelper kind 26). */
    fun saveBalance(response: UserBalanceResponse) {
        (payload as ReactionsHelper).setCurrentBalance(response.balance)
    }

    override fun accept(input: Any) {
/* Commented out: a role or case named in the note at the class head (kept for reference).
    constructor(index: Int, container: pr0) {
        kind = 9
        owner = container
        var anchorName = "top"
        // Index 0 gives "top" and 1 gives "bottom". Any other index is logged and keeps "top".
        if (index != 0) {
            if (index != 1) {
                Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index")
            } else {
                anchorName = "bottom"
            }
        }
        payload = anchorName
    }

    constructor(camera: dy0) {
        kind = 6
        owner = camera
        val state: ka5 = i66(0)
        payload = state
        // The state holder is created holding CLOSED before anything else can read it.
        state.i(r50(ay0.CLOSED, null))
    }

    constructor(editText: EditText?, kind: Int) {
        this.kind = kind
        // Only kind 16 installs the watcher and the editable factory. Every other kind only wraps
        // the EditText.
        when (if (kind != 16) 0 else 1) {
            0 -> {
                owner = editText
                payload = oz0(editText)
            }
            else -> {
                owner = editText
                val watcher = uz2(editText)
                payload = watcher
                // Kind 16 needs a non-null EditText.
                editText!!.addTextChangedListener(watcher)
                // With double-checked locking, one factory is created and shared by every
                // instance. A failed class lookup is swallowed, and the factory is still
                // published.
                if (vy2.b == null) {
                    synchronized(vy2.a) {
                        if (vy2.b == null) {
                            val factory = vy2()
                            try {
                                vy2.c = Class.forName("android.text.DynamicLayout\$ChangeWatcher", false, vy2::class.java.classLoader)
                            } catch (e: Throwable) {}
                            vy2.b = factory
                        }
                    }
                }
                editText.setEditableFactory(vy2.b)
            }
        }
    }

    @Throws(CameraUnavailableException::class)
    constructor(context: Context, cameraManager: Any?, cameraIds: LinkedHashSet<String>) {
        kind = 5
        val cache = q19(13)
        owner = HashMap<String, Any>()
        payload = cache
        // A passed kx0 is reused; anything else, including null, leads to a new one.
        val manager: kx0 = if (cameraManager is kx0) cameraManager else kx0.a(context, ug5.d())
        // Every camera id gets its own entry, and all entries share the one cache.
        for (cameraId in cameraIds) {
            (owner as HashMap<String, Any>)[cameraId] = n79(context, cameraId, manager, payload as q19)
        }
    }

    fun getTrackOutput(type: Int): uq9 {
        // owner and payload are parallel arrays. The first matching type wins.
        for (index in (owner as IntArray).indices) {
            if (type == (owner as IntArray)[index]) {
                return (payload as Array<k58>)[index]
            }
        }
        // An unmatched type is logged and gets a zs2 instead of an exception.
        m2b.d("BaseMediaChunkOutput", "Unmatched track of type: $type")
        return zs2()
    }

    override fun accept(input: Any?) {
*/
        when (kind) {
            /* created by no file (AddToStoryDialogViewModel has no video-processing poll)
            1 -> {
                val response = input as ProcessVideoResponse
                val mediaId = payload as String
                val viewModel = owner as AddToStoryDialogViewModel
                val disposables = viewModel.processingDisposables
                // While processing is still going on, the subscription is left running. Only a
                // final response disposes it and removes it.
                if (response.processing == true) {
                    return
                }
                val disposable = disposables[mediaId] as Disposable?
                disposable?.dispose()
                disposables.remove(mediaId)
                // A duration above 120.0 is rejected and the state is reset; exactly 120.0 passes.
                if (response.duration > 120.0) {
                    val messageEvents = viewModel.messageEvents
                    val message = viewModel.contextProvider.context.getString(R.string.story_message_error_video_too_long)
                    AppNavigator.showMessage(messageEvents, message)
                    viewModel.updateState(ResetAction2(8))
                } else {
                    viewModel.updateState(StateUpdateLambda(8, viewModel, response))
                }
            }
            */
            10 -> {
                val searchResult = input as SearchResult
                val viewModel = owner as ConversationsViewModel
                viewModel.searchNextPage = searchResult.nextPageToken
                val list = viewModel.searchResults
                // A null or empty query means a fresh search, so the old results are cleared
                // instead of merged with the new page.
                if (payload == null || (payload as String).isEmpty()) {
                    list.clear()
                }
                val modelConversationList = searchResult.result as List<Conversation>
                // Results are merged by partner slug: a match is replaced in place and a new one
                // is appended.
                for (conversation in modelConversationList) {
                    var index = -1
                    for (i in 0 until list.size) {
                        val item = list[i]
                        if (item.partner.slug == conversation.partner.slug) {
                            index = i
                            break
                        }
                    }
                    if (index >= 0)
                        list[index] = conversation
                    else
                        list += listOf(conversation)
                }
                // sortedWith returns a new list, so searchResults itself stays in merge order.
                val sorted = list.sortedWith(ModeComparator(16))
                viewModel.searchLiveData.value = DisplayableConversationSearch(searchResult.searchInput, viewModel.filter, sorted)
                viewModel.setLoading(false)
            }
            11 -> {
                val error = input as Throwable
                AppLogger.error(error, "Error during video processing polling")
                val viewModel = owner as CreatePostViewModelV2
                viewModel.previewJob = null
                val errorReporter = viewModel.errorReporter
                AppNavigator.showErrorSnackbar(errorReporter, viewModel.errorMapper.appContext.getString(R.string.message_error_video_not_processed))
                viewModel.onVideoProcessingFailed(payload as VideoMediaSelected)
            }
            /* created by no file (no file builds a TaggedDispatcher for the composer's video processing; MessageComposerViewModel polls through its own callbacks)
            else -> {
                val response = input as ProcessVideoResponse
                val selected = payload as SelectedMediaModel2
                val mediaId = selected.id
                val viewModel = owner as MessageComposerViewModel
                val disposables = viewModel.activeDisposables
                // While processing is still going on, the subscription is kept. A final response
                // disposes it before the state is updated.
                if (response.processing == true) {
                    return
                }
                val disposable = disposables[mediaId] as Disposable?
                disposable?.dispose()
                disposables.remove(mediaId)
                viewModel.updateState(ComposerStateUpdate(viewModel, selected, response, 0))
                viewModel.refresh()
            }
            */
        }
    }

    override fun apply(input: Any): Any {
        when (kind) {
            7 -> {
                val pricing = owner as ConversationPricing
                val conversation = pricing.conversation
                val messagePrice = conversation.messagePrice
                // When there is no messagePrice, the conversation is still stored unchanged.
                if (messagePrice != null) {
                    // Before the individual prices overwrite the current ones, the current ones
                    // are saved into standardPrice unless they are already individual, so a later
                    // non-individual call can restore them.
                    if (pricing.individualPricing) {
                        if (messagePrice.type != "individual") {
                            messagePrice.standardPrice = StandardPrices(
                                messagePrice.standardPrice?.groupName,
                                messagePrice.audioMessagePrice,
                                messagePrice.gifMessagePrice,
                                messagePrice.imageMessagePrice,
                                messagePrice.textMessagePrice,
                                messagePrice.videoMessagePrice,
                                messagePrice.type
                            )
                        }
                        messagePrice.type = "individual"
                        messagePrice.textMessagePrice = pricing.textPrice
                        messagePrice.imageMessagePrice = pricing.imagesPrice
                        messagePrice.videoMessagePrice = pricing.videoPrice
                        messagePrice.gifMessagePrice = pricing.gifPrice
                        messagePrice.audioMessagePrice = pricing.audioPrice
                    } else {
                        // When there is no saved standardPrice, this falls back to type "global"
                        // and 0.0 for every price. The saved copy is then rebuilt from the
                        // restored values and keeps its groupName.
                        messagePrice.type = if (messagePrice.standardPrice != null && messagePrice.standardPrice!!.type != null) messagePrice.standardPrice!!.type else "global"
                        messagePrice.textMessagePrice = if (messagePrice.standardPrice != null) messagePrice.standardPrice!!.textMessagePrice else 0.0
                        messagePrice.imageMessagePrice = if (messagePrice.standardPrice != null) messagePrice.standardPrice!!.imageMessagePrice else 0.0
                        messagePrice.videoMessagePrice = if (messagePrice.standardPrice != null) messagePrice.standardPrice!!.videoMessagePrice else 0.0
                        messagePrice.gifMessagePrice = if (messagePrice.standardPrice != null) messagePrice.standardPrice!!.gifMessagePrice else 0.0
                        messagePrice.audioMessagePrice = if (messagePrice.standardPrice != null) messagePrice.standardPrice!!.audioMessagePrice else 0.0
                        messagePrice.standardPrice = StandardPrices(
                            messagePrice.standardPrice?.groupName,
                            messagePrice.audioMessagePrice,
                            messagePrice.gifMessagePrice,
                            messagePrice.imageMessagePrice,
                            messagePrice.textMessagePrice,
                            messagePrice.videoMessagePrice,
                            messagePrice.type
                        )
                    }
                }
                // This is reached by both branches and by a null messagePrice.
                return ((payload as MultiTaskWorker).holder as ConversationRepository).saveConversation(conversation)
            }
            8 -> {
                val repository = (owner as VideoProcessorHolder).repository
                val mediaId = payload as String
                return repository.api.processVideo(ProcessVideoBody(mediaId)).map(MultiFunction.PROCESS_VIDEO_MAPPER)
            }
            /* created by no file; StoryDraft and TaskDispatcher2Holder stand in no file
            12 -> {
                val result = input as UploadOverlaysResult
                val storyService = (owner as StickerPositionParam).storyService as TaskDispatcher2Holder
                val coverFilename = result.coverFilename
                val draft = payload as StoryDraft
                val filename = draft.filename
                val overlayFilename = result.overlayFilename
                val gradientOverlays = ArrayList<CreateStoryGradientOverlayData>()
                val gradientOverlay = draft.gradientOverlay
                // There is at most one gradient entry, and none when the draft has no overlay.
                if (gradientOverlay != null) {
                    gradientOverlays.add(CreateStoryGradientOverlayData(gradientOverlay.startColor, gradientOverlay.endColor, gradientOverlay.opacity, gradientOverlay.angle))
                }
                val stickers = draft.stickers
                val stickerPositions = ArrayList<CreateStoryStickerPositioningData>(stickers.size)
                for (stickerPositioning in stickers) {
                    stickerPositions.add(CreateStoryStickerPositioningData(stickerPositioning.stickerId, stickerPositioning.x, stickerPositioning.y, stickerPositioning.scale, stickerPositioning.rotation, CreateStoryStickerVideoTarget(id = stickerPositioning.targetId)))
                }
                // "MC" marks a video from the media cloud, and "UPL" marks any other video.
                return storyService.createStory(CreateStoryBody(coverFilename, filename, overlayFilename, gradientOverlays, stickerPositions, CreateStoryVideoData(draft.videoId, if (draft.isFromMediaCloud) "MC" else "UPL", draft.videoOptions)))
            }
            */
            // Kind 14: a conversation's media loaded through the repository's media mapper.
            else -> {
                /* created by no file (kind 14); ConversationRepository2 and TaskDispatcher2 stand in no file
                val mapper = (owner as ConversationRepository2).mediaMapper as MessageMediaMapper
                val slug = (payload as ConversationLoadRequest).conversation.partner.slug
                // A conversation whose partner slug is null throws here.
                val task = TaskDispatcher2(18, mapper, slug!!)
                return Command(task, 0)
                */
                return Unit
/* Commented out: a role or case named in the note at the class head (kept for reference).
            }
            else -> {
                val unit = owner as TimeUnit
                return qk9(input, (payload as k98).now(unit), unit)
*/
            }
        }
    }

    fun clearPreferences() {
        val preferences = owner as SharedPreferences
        // commit writes synchronously. The two stores are committed separately, so the first can
        // succeed even if the second fails.
        preferences.edit().remove(".conversationLastCleanDate.key_").remove(".notificationsDisabledCheckTime.key").commit()
        (payload as NotificationPrefs).prefs.edit().remove(".pnFirebaseToken.key")
            .remove(".messageNotificationsEnabled.key").remove(".messageNotificationsSoundEnabled.key").commit()
    }
/* Commented out: a role or case named in the note at the class head (kept for reference).

    fun getBackendFactory(name: String): CctBackendFactory? {
        // The map from backend name to factory class name is built on the first call and reused
        // afterwards. If the metadata is missing, the stored empty map means later calls do not
        // read it again.
        if (payload == null) {
            val context = owner as Context
            val bundle: BaseBundle?
            bundle = try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    null
                } else {
                    // 128 is PackageManager.GET_META_DATA; without it, metaData comes back null.
                    val serviceInfo = packageManager.getServiceInfo(ComponentName(context, TransportBackendDiscovery::class.java), 128)
                    if (serviceInfo != null) {
                        serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                null
            }
            payload = if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                Collections.emptyMap<String, String>()
            } else {
                val hashMap = HashMap<String, String>()
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)
                    if (value is String) {
                        // A key "backend:a.B" with the value "one, ,two" maps "one" and "two" to
                        // "a.B". substring(8) removes the 8-character prefix, and blank entries
                        // are skipped. Values that are not strings are ignored, and a name listed
                        // under two keys keeps whichever key is read last.
                        if (key.startsWith("backend:")) {
                            for (entry in (value as String).split(",")) {
                                val trim = entry.trim { it <= ' ' }
                                if (trim.isNotEmpty()) {
                                    hashMap[trim] = key.substring(8)
                                }
                            }
                        }
                    }
                }
                hashMap
            }
        }
        val className = (payload as Map<String, String>)[name] ?: return null
        try {
            return Class.forName(className).asSubclass(CctBackendFactory::class.java).getDeclaredConstructor().newInstance() as CctBackendFactory
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        // An unknown name and a failed instantiation both end with null.
        return null
    }

    fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        // A NumberKeyListener is returned unchanged, an fz2 is not wrapped a second time, and null
        // stays null.
        if (listener !is NumberKeyListener) {
            ((payload as oz0).s as TaggedDispatcher).javaClass
            return when (listener) {
                is fz2 -> {
                    return listener
                }
                else -> {
                    when (listener) {
                        null -> {
                            return null
                        }
                        is NumberKeyListener -> {
                            return listener
                        }
                        else -> {
                            return fz2(listener)
                        }
                    }
                }
            }
        }
        return listener
    }

    fun getTags(workSpecId: String): ArrayList<String> {
        val query = a38.F(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        query.d(1, workSpecId)
        val database: y28 = owner as WorkDatabase_Impl
        database.b()
        val cursor: Cursor = database.l(query)
        return try {
            // The initial capacity comes from the row count.
            val tags = ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) {
                tags.add(cursor.getString(0))
            }
            tags
        } finally {
            cursor.close()
            query.G()
        }
    }

    override fun a(): r62 {
        return ka2(owner as Context, (payload as hb2).a())
    }

    fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val array = (owner as EditText).context.obtainStyledAttributes(attrs, tp7.i, defStyleAttr, 0)
        val enabled = try {
            // When index 14 is absent, the value defaults to enabled.
            if (array.hasValue(14)) array.getBoolean(14, true) else true
        } finally {
            array.recycle()
        }
        // This runs after recycle, so the typed array is released even when reading throws.
        setEnabled(enabled)
    }

    fun releaseLock(key: String) {
        // The count change, the removal and the pool return all happen under this monitor. The
        // unlock happens after leaving it.
        val lock = synchronized(this) {
            val found = (owner as HashMap<String, wk2>)[key]
            mua.c(found, "Argument must not be null")
            val lockAndKey = found as wk2
            val b = lockAndKey.b
            // b counts the threads still interested in this key. Releasing at 0 throws instead of
            // going negative.
            if (b < 1) {
                throw IllegalStateException("Cannot release a lock that is not held, safeKey: $key, interestedThreads: ${lockAndKey.b}")
            }
            lockAndKey.b = b - 1
            if (lockAndKey.b == 0) {
                val removed = (owner as HashMap<String, wk2>).remove(key)
                if (removed != lockAndKey) {
                    throw IllegalStateException("Removed the wrong lock, expected to remove: $lockAndKey, but actually removed: $removed, safeKey: $key")
                }
                val pool = payload as rq0
                synchronized(pool.a) {
                    // The pool keeps at most 10 entries, and further ones are dropped.
                    if (pool.a.size < 10) {
                        pool.a.offer(removed)
                    }
                }
            }
            lockAndKey
        }
        lock.a.unlock()
    }

    fun setEnabled(enabled: Boolean) {
        val watcher = ((payload as oz0).s as TaggedDispatcher).payload as uz2
        // Setting the current value again does nothing.
        if (watcher.W != enabled) {
            if (watcher.s != null) {
                val instance = py2.a()
                val callback = watcher.s
                zua.e(callback, "initCallback cannot be null")
                val lock: ReentrantReadWriteLock = instance.a
                // The callback is removed under the write lock, so it is not removed while readers
                // hold the lock.
                lock.writeLock().lock()
                try {
                    instance.b.remove(callback)
                } finally {
                    lock.writeLock().unlock()
                }
            }
            watcher.W = enabled
            // The watcher is only set up again when enabling. Disabling just leaves the callback
            // unregistered.
            if (enabled) {
                uz2.a(watcher.e, py2.a().c())
            }
        }
    }

    @Throws(IOException::class)
    override fun e(uri: Uri?, t: t62?): Any? {
        val manifest = (owner as g52).e(uri, t) as e52
        val list = payload as List<d39>?
        if (list != null && !list.isEmpty()) {
            val linkedList = LinkedList(list)
            Collections.sort(linkedList)
            // Added after the sort so it stays last. Its period index of -1 matches no real
            // period, so the head check below never matches it, the inner loops always stop on it,
            // and poll never returns null while real keys remain.
            linkedList.add(d39(-1, -1, -1))
            val periods = ArrayList<w57>()
            var skippedDuration = 0L
            var i = 0
            while (i < manifest.m.size) {
                if (linkedList.peek().e == i) {
                    val period = manifest.a(i)
                    val adaptationSets = period.c
                    var streamKey = linkedList.poll()
                    val periodIndex = streamKey.e
                    val copiedSets = ArrayList<f8>()
                    while (true) {
                        val groupIndex = streamKey.s
                        val adaptationSet = adaptationSets[groupIndex] as f8
                        val representations = adaptationSet.c
                        val copiedRepresentations = ArrayList<oz7>()
                        // This loop relies on the sort placing keys of the same period and group
                        // next to each other. A key is consumed for each representation it names.
                        do {
                            copiedRepresentations.add(representations[streamKey.W] as oz7)
                            streamKey = linkedList.poll()
                        } while (streamKey.e == periodIndex && streamKey.s == groupIndex)
                        copiedSets.add(f8(adaptationSet.a, adaptationSet.b, copiedRepresentations, adaptationSet.d, adaptationSet.e, adaptationSet.f))
                        if (streamKey.e != periodIndex) {
                            // the key belongs to a later period, so put it back for the next round
                            linkedList.addFirst(streamKey)
                            // The b value is reduced by the summed durations of the periods
                            // dropped before this one. For example, if periods 0 and 1 of 10000
                            // and 20000 are dropped, b goes down by 30000.
                            periods.add(w57(period.a, period.b - skippedDuration, copiedSets, period.d))
                            break
                        }
                    }
                } else {
                    val periodDuration = manifest.b(i)
                    // A duration equal to this marker is left out of the sum.
                    if (periodDuration != -9223372036854775807L) {
                        skippedDuration += periodDuration
                    }
                }
                i++
            }
            val totalDuration = manifest.b
            // The total is reduced by the same dropped durations, and the marker passes through
            // unchanged.
            val duration = if (totalDuration != -9223372036854775807L) totalDuration - skippedDuration else -9223372036854775807L
            return e52(manifest.a, duration, manifest.c, manifest.d, manifest.e, manifest.f, manifest.g, manifest.h, manifest.l, manifest.i, manifest.j, manifest.k, periods)
        }
        return manifest
    }

    fun onCreateInputConnection(connection: InputConnection?, info: EditorInfo?): cz2? {
        var wrapped: cz2? = null
        val helper = payload as oz0
        // A null connection gives null, and a connection that is already a cz2 is not wrapped
        // again.
        if (connection != null) {
            val inner = helper.s as TaggedDispatcher
            wrapped = if (connection is cz2) {
                connection
            } else {
                cz2(info, connection, inner.owner as EditText?)
            }
        }
        return wrapped
    }

    override fun onDetached() {}
*/

    override fun onQueryChanged(query: String) {
        val mediaCloudFragment = owner as MediaCloudFragment
        (mediaCloudFragment.getViewModel() as MediaCloudViewModel).loadMediaCloud(query, mediaCloudFragment.folderId)
    }

    override fun onSearchClosed() {
        val binding = payload as PreviewBinding
        // The text is cleared before the field is hidden, so reopening starts empty.
        binding.mediaCloudSearchView.setInputText("")
        val searchInput: View = binding.mediaCloudSearchView
        searchInput.visibility = View.GONE
        ViewUtils2.hideKeyboard(searchInput)
        binding.folderNameTextView.visibility = View.VISIBLE
/* Commented out: a role or case named in the note at the class head (kept for reference).
    }

    companion object {
        @JvmStatic
        fun linkToTop(dispatcher: TaggedDispatcher, reference: wi1) {
            // This builds the reference id, "top", and two 0.0 values, and stores them under this
            // instance's anchor name.
            val array: kr0 = jr0(CharArray(0))
            array.k(rr0.k(reference.a.toString()))
            array.k(rr0.k("top"))
            array.k(nr0(0.0f))
            array.k(nr0(0.0f))
            (dispatcher.owner as pr0).A(dispatcher.payload as String, array)
        }
*/
    }
}
