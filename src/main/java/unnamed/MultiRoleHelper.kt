package unnamed

import android.content.Context
import android.os.RemoteException
import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse
import com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView
import com.valvodor.loyalfanscreator.data.database.entity.PrivateNote
import com.valvodor.loyalfanscreator.data.model.OfflinePostModel
import com.valvodor.loyalfanscreator.data.model.response.NotesResponse
import com.valvodor.loyalfanscreator.model.view.post.CreatePostEvent
import com.valvodor.loyalfanscreator.postlabels.ui.PostLabelsViewModel
import com.valvodor.loyalfanscreator.postreactions.ui.viewmodel.ReactionsViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewGlobalDiscountViewModel
import com.valvodor.loyalfanscreator.utils.worker.UploadOfflinePostsWorker
import com.valvodor.loyalfanscreator.videostorelib.model.LoadVideoStoreBody
import com.valvodor.loyalfanscreator.videostorelib.model.VideoStoreResponse
import com.valvodor.loyalfanscreator.videostorelib.model.VideoStoreResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.zzjg
import io.reactivex.rxjava3.exceptions.CompositeException
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONException
import org.json.JSONObject

/**
 * Each override reads primary and secondary according to kind, which is fixed at construction.
 * Calling a method meant for another kind fails with a ClassCastException on the first cast.
 */
class MultiRoleHelper : StackTraceTrimmer, ValueMapper, SearchBarListener, ParamBuilderFactory,
    SingleResultObserver, ResultCallback, NodeQueue {
    @JvmField
    val kind: Int
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null

    /**
     * Builds the initial state for kinds 4, 10, 20 and 21. Any other kind gets an empty linked
     * queue used by offer, poll, isEmpty and clear.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                primary = AtomicInteger()
                secondary = AtomicInteger()
            }

            10 -> {
                primary = SizedLruCache(1000L)
                secondary = ObjectPools.synchronizedPool(10, PooledObjectFactory(29))
            }

            20 -> {
                primary = ReferenceVector(arrayOfNulls<Reference<*>>(16))
                secondary = ReferenceQueue<Any?>()
            }

            21 -> {
                primary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                secondary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }

            else -> {
                // Linked queue: producer and consumer both start at the same empty node.
                val a = AtomicReference<QueueNode?>()
                primary = a
                val c = AtomicReference<QueueNode?>()
                this.secondary = c
                val node = QueueNode()
                // isEmpty compares these two references, so sharing one node makes a fresh queue
                // report empty.
                c.lazySet(node)
                a.getAndSet(node)
            }
        }
    }

    /**
     * flag is ignored, and the slots are crossed: value goes into secondary and other into
     * primary.
     */
    constructor(value: Any?, flag: Boolean, other: Any?, kind: Int) {
        this.kind = kind
        this.secondary = value
        this.primary = other
    }

    constructor(first: StateHolder, second: StateHolder) {
        this.kind = 14
        this.primary = first
        this.secondary = second
    }

    /**
     * The MiddleOutTrimmer is the fallback for traces still over 1024 frames after the first
     * trimmer.
     */
    constructor(trimmers: Array<StackTraceTrimmer>) {
        this.kind = 0
        this.primary = trimmers
        this.secondary = MiddleOutTrimmer(25)
    }

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    constructor(executor: ExecutorService) {
        this.kind = 9
        this.secondary = CounterPair(0, 0)
        this.primary = executor
    }

    /**
     * primary starts null, so dataFile resolves the file lazily on first use.
     */
    constructor(app: AppInstance) {
        this.kind = 5
        this.secondary = app
    }

    private fun clearPendingStubG() {}
    private fun clearPendingStubH() {}

    override fun onQueryChanged(query: String) {
        when (kind) {
            6 -> {
                val labelsViewModel =
                    (primary as LabelsScreen).viewModel() as PostLabelsViewModel
                labelsViewModel.searchLabels(query)
            }

            else -> (primary as SearchQueryState).setQuery(query)
        }
    }

    override fun onSearchOpened() {
    }

    /**
     * Double-checked lazy init. The second check under the lock keeps racing threads from each
     * building the File. The name embeds the app's persistence key, so each app instance gets its
     * own file.
     */
    fun dataFile(): File {
        if (primary as File? == null) {
            synchronized(this) {
                if (primary as File? == null) {
                    val app = secondary as AppInstance
                    app.checkNotDeleted()
                    val filesDir = app.context.filesDir
                    val name = "PersistedInstallation." + (secondary as AppInstance).persistenceKey() + ".json"
                    primary = File(filesDir, name)
                }
            }
        }
        return primary as File
    }

    override fun apply(p1: Any?): Any? {
        when (kind) {
            3 -> {
                val form = p1 as GlobalDiscountForm
                val s = primary as NewGlobalDiscountViewModel
                val e = secondary as String
                s.launchJob(ScopedTask(e, s, form, 7))
                return Unit
            }

            7 -> {
                val t = p1 as ApiResponse<*>
                val n = t.privateNotes as NotesResponse?
                val e = n?.privateNotes ?: ""
                val q = primary as NotesRepository
                (q.noteDao as ObjectStore).insert(PrivateNote(secondary as String, e))
                return NotesResult(e)
            }

            8 -> {
                val t = p1 as ReactionsPage
                val s = primary as ReactionsViewModel
                val items = t.items
                val cursor = t.cursor
                val postId = (secondary as ReactionsTarget).postId
                s.launchJob(ScopedJob(items, cursor, postId, s, 16))
                // isLoading is cleared once the job is launched, not when it finishes.
                s.isLoading = false
                return Unit
            }

            else -> {
                p1 as Boolean
                val log = Logger.tree
                val g = primary as OfflinePostModel
                log.debug("---> offline post removed:: ${g}")
                val w = secondary as UploadOfflinePostsWorker
                val tracker = w.uploadTracker
                val id = g.id
                log.debug("---> post upload success $id")
                // Removal by id means a repeated success for the same post finds nothing and emits
                // no event.
                val upload = tracker.pendingUploads.remove(id) as PendingUpload?
                if (upload != null) {
                    val draft = upload.isDraft
                    // A draft gives (true, false) for the first two flags, a published post gives
                    // (false, true). The video flag is true only for the exact string "video".
                    tracker.events.onNext(
                        CreatePostEvent(draft, !draft, upload.mediaType == "video", upload.payload)
                    )
                }
                return (w.offlinePostStore as OfflinePostStore).remove(g)
            }
        }
    }

    /**
     * Returns the hex form of the key's digest, memoized in the LRU cache. Two threads that miss
     * at once both compute and both put.
     */
    fun safeKey(key: CacheKey): String {
        var safeKey: String?
        synchronized(primary as SizedLruCache) {
            safeKey = (primary as SizedLruCache).get(key) as String?
        }
        if (safeKey == null) {
            val container = (secondary as ObjectStore).acquire() as DigestHolder
            try {
                key.updateDigest(container.digest)
                val bytes = container.digest.digest()
                val chars = HexUtil.charBuffer
                // The char buffer is shared, so it stays locked while it is filled and copied into
                // the String.
                synchronized(chars) {
                    for (i in bytes.indices) {
                        val value = bytes[i].toInt()
                        val index = i * 2
                        val digits = HexUtil.hexDigits
                        // Masking with 0xff stops sign extension: byte -1 becomes 0xff, giving
                        // indexes 15 and 15 instead of a negative index. Byte 0x3A maps to
                        // digits[3], digits[10].
                        chars[index] = digits[(value and 0xff) ushr 4]
                        chars[index + 1] = digits[value and 0xf]
                    }
                    safeKey = String(chars)
                }
            } finally {
                (secondary as ObjectStore).release(container)
            }
        }
        synchronized(primary as SizedLruCache) {
            (primary as SizedLruCache).put(key, safeKey)
            return safeKey as String
        }
    }

    /**
     * Each call starts from copy() of the builder in primary and adds one entry under the key held
     * in secondary.
     */
    override fun withParam(value: ParamValue): ParamBuilder {
        val builder = (primary as ParamBuilder).copy()
        builder.put(secondary as String, value)
        return builder
    }

    override fun clear() {
        while (poll() != null && !isEmpty()) {
        }
    }

    /**
     * Writes a temp file in the same directory, then renames it over the data file, so readers see
     * the old file or the complete new one. JSON and IO failures are swallowed, so a failed save
     * is silent.
     */
    fun persistEntry(entry: InstallationEntry) {
        try {
            val json = JSONObject()
            json.put("Fid", entry.fid)
            // Status is stored by ordinal, and readEntry maps it back by ordinal, so reordering
            // RegistrationState changes the meaning of saved files.
            json.put("Status", entry.status.ordinal)
            json.put("AuthToken", entry.authToken)
            json.put("RefreshToken", entry.refreshToken)
            json.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs)
            json.put("ExpiresInSecs", entry.expiresInSecs)
            json.put("FisError", entry.fisError)
            val app = secondary as AppInstance
            app.checkNotDeleted()
            val file = File.createTempFile("PersistedInstallation", "tmp", app.context.filesDir)
            val stream = FileOutputStream(file)
            stream.write(json.toString().toByteArray(charset("UTF-8")))
            stream.close()
            if (!file.renameTo(dataFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (e: JSONException) {
        } catch (e: IOException) {
        }
    }

    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Traces of up to 1024 frames are returned unchanged.
        if (elements.size <= 1024) return elements
        val trimmers = primary as Array<StackTraceTrimmer>
        var result = elements
        for (i in 0 until 1) {
            val trimmer = trimmers[i]
            if (result.size <= 1024) {
                break
            }
            result = trimmer.trim(elements)
        }
        return if (result.size > 1024) {
            (secondary as MiddleOutTrimmer).trim(result)
        } else {
            result
        }
    }

    suspend fun loadPage(query: VideoStoreQuery): VideoStoreResult {
        val service = primary as VideoStoreService
        val body = LoadVideoStoreBody(
            (secondary as AccountStore).currentUserId(),
            query.keyword,
            query.sortType,
            query.orderType,
            query.categoryId,
            query.filterType,
            query.startDate,
            query.endDate,
            query.page
        )
        val response = service.loadVideoStore(body) as VideoStoreResponse
        val currentPage = response.pagination.currentPage
        // Example: lastPage 5, requested page 2, currentPage 2 gives 3. On page 5 it returns 5, so
        // an unchanged page marks the end.
        val nextPage = if (response.pagination.lastPage != query.page) currentPage + 1 else currentPage
        return VideoStoreResult(response.videoStoreList, nextPage)
    }

    /**
     * A missing or unreadable file, or invalid JSON, yields an empty object. Every field then
     * takes its default: null fid and tokens, ATTEMPT_MIGRATION status, zero times.
     */
    fun readEntry(): InstallationEntry {
        val stream = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        val json: JSONObject = try {
            FileInputStream(dataFile()).use { input ->
                while (true) {
                    val read = input.read(buffer, 0, 16384)
                    if (read < 0) {
                        break
                    }
                    stream.write(buffer, 0, read)
                }
                JSONObject(stream.toString())
            }
        } catch (e: IOException) {
            JSONObject()
        } catch (e: JSONException) {
            JSONObject()
        }
        val fid = json.optString("Fid", null)
        val defaultStatus = RegistrationState.ATTEMPT_MIGRATION
        val statusIndex = json.optInt("Status", defaultStatus.ordinal)
        val authToken = json.optString("AuthToken", null)
        val refreshToken = json.optString("RefreshToken", null)
        val creationTime = json.optLong("TokenCreationEpochInSecs", 0L)
        val expiresIn = json.optLong("ExpiresInSecs", 0L)
        val fisError = json.optString("FisError", null)
        val builder = InstallationEntryBuilder()
        builder.tokenCreationEpochInSecs = 0L
        builder.setStatus(defaultStatus)
        builder.expiresInSecs = 0L
        builder.fid = fid
        builder.setStatus(RegistrationState.values()[statusIndex])
        builder.authToken = authToken
        builder.refreshToken = refreshToken
        builder.tokenCreationEpochInSecs = creationTime
        builder.expiresInSecs = expiresIn
        builder.fisError = fisError
        return builder.build()
    }

    override fun isEmpty(): Boolean {
        // Empty when the consumer's node is the producer's latest node.
        return (secondary as AtomicReference<*>).get() === (primary as AtomicReference<*>).get()
    }

    fun setValue(property: PropertyRef, value: Any?) {
        primary = value
        val listeners = (secondary as ChangeNotifier).listeners
        // The size is read once, so listeners added during notification are not called in this
        // round.
        val size = listeners.size
        var i = 0
        while (i < size) {
            val listener = listeners[i]
            i++
            (listener as () -> Any?).invoke()
        }
    }

    fun failAll(includeAll: Boolean, status: Status) {
        // Both maps are copied under their own locks, so the failure calls run without holding
        // them.
        val results = synchronized(primary as Map<*, *>) {
            HashMap<Any?, Any?>(primary as Map<*, *>)
        }
        val tasks = synchronized(secondary as Map<*, *>) {
            HashMap<Any?, Any?>(secondary as Map<*, *>)
        }
        for (entry in results.entries) {
            // Unless includeAll is set, only entries whose value is true are handled.
            if (!includeAll && !(entry.value as Boolean)) {
                continue
            }
            entry.key!!
            ResultFailures.fail()
            return
        }
        for (entry in tasks.entries) {
            if (!includeAll && !(entry.value as Boolean)) {
                continue
            }
            (entry.key as TaskResultSource).trySetError(ApiException(status))
        }
    }

    // Looks the key up in the shared settings cache, querying the content provider on a miss.
    fun lookupValue(): Any? {
        val supplier = primary as SettingsSupplier
        val key = secondary as String
        val context = supplier.context as Context
        val contentResolver = context.contentResolver
        val cache = SettingsCache.instance
        if (contentResolver != null) {
            // The version token is a fresh object on every reset. The value fetched below is
            // cached only if no reset happened in between.
            val version = synchronized(cache) {
                val values = cache.values as HashMap<*, *>?
                val invalidated = cache.invalidated as AtomicBoolean
                if (values == null) {
                    invalidated.set(false)
                    cache.values = HashMap<Any?, Any?>(16, 1.0f)
                    cache.version = Any()
                    // Registered once, when the cache is first created.
                    contentResolver.registerContentObserver(
                        SettingsContract.CONTENT_URI, true, CacheObserver(cache, 1)
                    )
                } else if (invalidated.getAndSet(false)) {
                    (cache.values as HashMap<*, *>).clear()
                    (cache.parsedValues as HashMap<*, *>).clear()
                    (cache.numericValues as HashMap<*, *>).clear()
                    (cache.flagValues as HashMap<*, *>).clear()
                    (cache.extraValues as HashMap<*, *>).clear()
                    cache.version = Any()
                }
                val current = cache.version
                if ((cache.values as HashMap<*, *>).containsKey(key)) {
                    // A key stored with a null value is also returned here, so a known-missing key
                    // does not query the provider again.
                    return (cache.values as HashMap<*, *>)[key] as String?
                }
                current
            }
            var string: String? = null
            try {
                val uri = SettingsContract.CONTENT_URI
                // Any failure to get a client or cursor ends as a null result that is not cached.
                val client = contentResolver.acquireUnstableContentProviderClient(uri)
                    ?: throw zzjg("Unable to acquire ContentProviderClient")
                try {
                    try {
                        string = client.query(uri, null, null, arrayOf(key), null).use { cursor ->
                            if (cursor == null) {
                                throw zzjg("ContentProvider query returned null cursor")
                            }
                            // Column 1 of the first row holds the value. No rows gives null, and
                            // that null is cached.
                            if (!cursor.moveToFirst()) null else cursor.getString(1)
                        }
                    } catch (e: RemoteException) {
                        throw zzjg("ContentProvider query failed", e)
                    }
                } finally {
                    client.release()
                }
            } catch (e: zzjg) {
                return null
            }
            val found = string
            if (found != null && found.equals(null)) {
                string = null
            }
            synchronized(cache) {
                if (version === cache.version) {
                    (cache.values as HashMap<Any?, Any?>).put(key, string)
                }
            }
            if (string != null) {
                return string
            }
            return null
        }
        Errors.illegalState("ContentResolver needed with GservicesDelegateSupplier.init()")
        return null
    }

    override fun offer(value: Any?): Boolean {
        if (value != null) {
            val node = QueueNode()
            node.item = value
            ((primary as AtomicReference<QueueNode?>).getAndSet(node) as QueueNode).lazySet(node)
            return true
        }
        QueueErrors.reportNull("Null is not a valid element")
        return false
    }

    override fun onError(e: Throwable) {
        var error = e
        try {
            (secondary as ErrorHookHolder).onErrorHook.accept(error)
        } catch (t: Throwable) {
            FatalErrors.throwIfFatal(t)
            // A throwing hook still produces a single onError downstream, carrying both errors.
            error = CompositeException(error, t)
        }
        (primary as SingleResultObserver).onError(error)
    }

    override fun onSubscribe(d: DisposableRef) {
        (primary as SingleResultObserver).onSubscribe(d)
    }

    override fun onSuccess(value: Any?) {
        when (kind) {
            12 -> (primary as SingleResultObserver).onSuccess(value)
            else -> {
                // The value is ignored; the result is always completed with null.
                value as Void?
                StateChecks.verify(null, (primary as SettableResult).set(null))
            }
        }
    }

    override fun poll(): Any? {
        val consumer = secondary as AtomicReference<QueueNode?>
        val current = consumer.get() as QueueNode
        val next = current.get()
        if (next != null) {
            val value = next.item
            // The item is cleared because this node becomes the new sentinel and would otherwise
            // keep the value reachable.
            next.item = null
            consumer.lazySet(next)
            // The old sentinel is unlinked so it does not keep the chain reachable.
            current.lazySet(null)
            return value
        }
        if (current !== (primary as AtomicReference<*>).get()) {
            // A producer has swapped the head but not linked the node yet; wait for the link.
            var following: QueueNode?
            do {
                following = current.get()
            } while (following == null)
            val value = following.item
            following.item = null
            consumer.lazySet(following)
            current.lazySet(null)
            return value
        }
        return null
    }

    override fun onFailure(error: Throwable) {
        if (error is CancellationError) {
            // Cancellation cancels without interrupting; any other error completes primary with
            // null, as success does.
            StateChecks.verify(null, (secondary as CancellableResult).cancel(false))
            return
        }
        StateChecks.verify(null, (primary as SettableResult).set(null))
    }

    override fun onSearchClosed() {
        when (kind) {
            6 -> {
                val binding = secondary as LabelsSearchBinding
                val searchView: LFSearchView = binding.searchView
                searchView.setInputText("")
                // 8 is View.GONE and 0 is View.VISIBLE.
                searchView.visibility = 8
                KeyboardHelper.hideKeyboard(searchView)
                binding.headerView.visibility = 0
            }

            else -> {
                (primary as SearchQueryState).setQuery(null)
                (secondary as SearchResultsController).refresh()
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            13 -> "ObservableProperty(value=" + primary + ")"
            else -> super.toString()
        }
    }
}
