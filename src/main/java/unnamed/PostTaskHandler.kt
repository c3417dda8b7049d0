package unnamed

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.valvodor.loyalfanscreator.postlib.model.body.PinPostBody
import com.valvodor.loyalfanscreator.postlib.response.PinPostResponse
import com.valvodor.loyalfanscreator.utils.worker.UploadOfflinePostsWorker
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

/**
 * One handler type serves several roles. `kind` picks the behaviour and `target` holds the object
 * each method casts to, so calling a method that does not fit the kind throws ClassCastException.
 */
// Roles of other merged classes commented out below (no file creates them): copies of Compose's lazy-layout
// viewport and hit-test helpers and pointer-input change producer, Glide's resource loader factory,
// RecyclerView's ViewBoundsCheck callback, a compiled-regex cache, RxWorker's single-to-future
// adapter, RxJava's collect and disposable-slot helpers, and engine.io's polling request callback.
// App cases without a creator whose view models now do the work themselves: 16 (reactions page:
// ReactionsViewModel maps its pages in place), 27 (sales page: SalesViewModel), 10 (private notes:
// NotesResultConsumer(vm, 10)), the release-forms error consumer (ReleaseFormsCallbacks), and the
// comments-page fetcher; the int-only constructor (kinds 6, 19, 20, 21) built only library roles.
class PostTaskHandler {
    val kind: Int
    var target: Any? = null
/* Commented out: a role or case named in the note at the class head (kept for reference).

    constructor(kind: Int) {
        this.kind = kind
        // Kind 20 leaves target null for the creator to fill. Kind 21 wraps a kind-20 handler that
        // holds the regex map used by patternForRegex.
        when (kind) {
            6 -> target = BitmapCacheMap<CacheEntry>()
            19 -> target = LongSetBuilder(100)
            20 -> {
                // the map is set by the creating handler
            }
            21 -> {
                val loader = PostTaskHandler(20)
                loader.target = MapWrapper<String, Pattern>(134, 0.75f, true)

                target = loader
            }
            else -> {
                // Every other kind gets an implementation chosen by API level: Api28Impl on 28 and
                // up, CompatImpl below.
                target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Api28Impl(27)
                } else {
                    CompatImpl(27)
                }
            }
        }
    }
*/

    constructor(`object`: Any, kind: Int) {
        this.kind = kind
        target = `object`
    }

    /** A plain holder of its target (ServiceFactory's and ServiceProvider's one-argument form). */
    constructor(source: Any) : this(source, 12)

    /** Target: WorkManager. Retries the offline posts upload a minute after the network is back. */
/* Commented out: a role or case named in the note at the class head (kept for reference).
    constructor(source: HandlerHost) {
        kind = 28
        target = source
    }

    constructor(source: FeedSource) {
        kind = 14
        target = source
    }

    constructor(source: PageSource) {
        kind = 15
        target = source
    }

    fun mapToViewport(anchor: ViewBoundsHelperArg): HitTestResult {
        val source = anchor.x
        val edge = anchor.y

        val layout = target as LayoutState
        // viewportSize packs two 32-bit values into one long. Vertical takes the low half and
        // Horizontal the high half. For example, 0x00000500_00000300 gives 768 vertically and 1280
        // horizontally.
        val value: Long = when (layout.orientation) {
            Orientation.Vertical -> layout.viewportSize() and 4294967295L
            Orientation.Horizontal -> layout.viewportSize() shr 32
        }

        // The focus is the extent minus the edge. For example, 1280 - 200 = 1080.
        val focus = value.toInt() - edge
        return HitTestResult(source, focus)
    }

    fun createFetcher(content: PostCommentsPage): Disposable2Holder {
        val fetcher = PostCommentsFetcher(4, this, content)
        return Disposable2Holder(fetcher, 0)
    }

    override fun build(ctx: ExecutionContext): StreamLoader {
        return ContentLoader(
            target as Resources,
            ctx.loaderFor(Uri::class.java, InputStream::class.java)
        )
    }

*/
    fun scheduleRetryPosting() {
        AppLogger.instance.debug("---> scheduleRetryPosting")

        val contentUriTriggers = LinkedHashSet<Constraints.ContentUriTrigger>()

        // Define which type of network is required to run the work
        val requiredNetwork = NetworkType.CONNECTED

        // Network constraint for the retry work
        val constraints = Constraints(
            requiredNetwork, false, false,
            false, false, -1L, -1L,
            contentUriTriggers.toSet()
        )

        // One-time work request with a one minute initial delay; the builder refuses a delay that
        // would overflow when added to the current time.
        val requestBuilder = OneTimeWorkRequest.Builder(UploadOfflinePostsWorker::class.java)
        requestBuilder.setConstraints(constraints)
        requestBuilder.setInitialDelay(60000L, TimeUnit.MILLISECONDS)
        val workRequest = requestBuilder.build()
        val enqueuer = target as WorkManager
        val requests = listOf(workRequest)
        // All requests share the name "repostingWork.tag" with the KEEP policy, so repeated
        // calls do not stack extra retries while one is pending.
        enqueuer.beginUniqueWork("repostingWork.tag", ExistingWorkPolicy.KEEP, requests).enqueue()
    }

    /** Target: PostApi. Pins or unpins a post and answers the post's new pinned state. */
    suspend fun setPinned(reportPost: PinPostBody): Boolean {
/* Commented out: a role or case named in the note at the class head (kept for reference).
    override fun onSuccess(value: Any) {
        val loader = target as ResultCompleter
        loader.complete(value)

    }

    override fun parentStart(): Int {
        return (target as androidx.recyclerview.widget.a).J()
    }

    fun matchesPattern(inputToCheck: CharSequence, predicate: HitTestPredicate): Boolean {
        val pattern = predicate.pattern

        // An empty pattern never matches, and it returns before the cache is touched.
        if (pattern.length == 0) {
            return false
        }

        val regex = (target as LongSetBuilder).patternFor(pattern)
        val matcher = regex.matcher(inputToCheck)

        // lookingAt rejects on the prefix first. The result is still that of matches(), so the
        // whole input must match.
        return if (matcher.lookingAt()) {
            matcher.matches()
        } else false

    }

    override fun parentEnd(): Int {
        val manager = target as androidx.recyclerview.widget.a
        return manager.n - manager.K()
    }

    override fun childStart(item: View): Int {
        val itemLayoutParams = item.layoutParams as ItemLayoutParams
        // Child bounds include the margins: start subtracts the left margin and childEnd adds the
        // right one.
        return androidx.recyclerview.widget.a.B(item) - itemLayoutParams.leftMargin
    }

    suspend fun setPinned(reportPost: VideoFlagRequest): Boolean {
*/
        val response: PinPostResponse = (target as PostApi).setPinnedPost(
            PinPostBody(reportPost.postId, reportPost.pinAction)
        )!!
        return response.pinned
/* Commented out: a role or case named in the note at the class head (kept for reference).
    }

    /**
     * Each sample is paired with its previous state from the cache. Only pressed samples stay
     * cached, so a released pointer starts fresh on its next sample.
     */
    fun produce(model: DispatchWrapper2, layoutSpec: ViewsHandlerHost): ResultHolder {
        val cache = target as BitmapCacheMap<CacheEntry>
        val startData = BitmapCacheMap<DiffItem>((model.items as List<*>).size)
        val samples = model.items as List<*>
        for (i in 0 until samples.size) {
            val item = samples[i] as PointerSample
            val key = item.id
            val image = cache.get(key)
            val weight: Long
            val height: Long
            val updated: Boolean
            // With no cached entry, the sample's own time and position stand in as the previous
            // values, and updated is false.
            if (image == null) {
                weight = item.time
                height = item.position
                updated = false
            } else {
                weight = image.time
                updated = image.pressed
                // The cached position is converted to local coordinates before it is stored as the
                // previous position.
                height = layoutSpec.toLocal(image.position)
            }

            val imageHolder = DiffItem(
                key,
                item.time,
                item.position,
                item.pressed,
                item.pressure,
                weight,
                height,
                updated,
                item.type,
                item.history,
                item.scrollDelta,
                item.originalPosition
            )
            startData.put(key, imageHolder)

            if (item.pressed) {
                cache.put(key, CacheEntry(item.time, item.screenPosition, item.pressed))
            } else {
                cache.remove(key)
            }

        }
        return ResultHolder(startData, model)
    }

    override fun onSubscribe(disposable: Disposable2) {
        val loader = target as ResultCompleter

        loader.onCancel(
            Callback9(1, disposable),
            RxWorker.e
        )
    }

    override fun onError(e: Throwable) {
        val loader = target as ResultCompleter
        loader.fail(e)

    }

    /**
     * The map lives on the inner kind-20 handler and is locked on that handler. The lookup and the
     * put take the lock separately, so two threads that miss together both compile and the later
     * put wins.
     */
    fun patternForRegex(regex: String): Pattern {
        val item = target as PostTaskHandler
        val cached = synchronized(item) {
            (item.target as MapWrapper<String, Pattern>).get(regex)
        }
        if (cached == null) {
            val pattern = Pattern.compile(regex)
            val owner = target as PostTaskHandler
            synchronized(owner) {
                (owner.target as MapWrapper<String, Pattern>).put(regex, pattern)
            }
            return pattern
        }
        return cached
    }

    /**
     * Headers are emitted before any body event. A successful response emits "data" and then
     * "success". A body read that fails emits "error" in place of "success".
     */
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        val loader = target as DataHolder

        loader.response = response
        loader.emit("responseHeaders", response.headers.asMap())
        try {
            if (response.isSuccessful()) {
                val reader = loader.response.body

                try {
                    loader.emit("data", reader.string())
                    loader.emit("success")
                } catch (e: IOException) {
                    loader.emit("error", e)
                }

            } else {
                // The status code becomes the message, so a 404 emits IOException("404").
                loader.emit("error", IOException(Integer.toString(response.code)))
            }
        } finally {
            // Closing in finally releases the response on every path, including when an emit
            // throws.
            response.close()
        }
    }

    override fun onFailure(call: HttpCall, ex: IOException) {
        (target as DataHolder).emit("error", ex)
    }

    override fun childEnd(anchor: View): Int {
        val itemLayoutParams = anchor.layoutParams as ItemLayoutParams
        return androidx.recyclerview.widget.a.E(anchor) + itemLayoutParams.rightMargin
    }

    override fun childAt(index: Int): View? {
        return (target as androidx.recyclerview.widget.a).v(index)
    }

    fun hitTestItems(): ArrayList<HitTestResultItem> {
        val layout = target as LayoutState
        val items = layout.items
        // The list is presized to the item count, or to 10 when the items are not a Collection.
        val result = ArrayList<HitTestResultItem>(if (items is Collection<*>) items.size else 10)
        for (handle in items) {
            result.add(HitTestResultItem(handle, layout.orientation))
        }
        return result
    }

    /**
     * Kinds 16 and 27 push a page into their view model, clear loading and return Unit. Other
     * kinds wrap the input in a BoundValue.
     */
    override fun apply(input: Any): Any {
        when (kind) {
            16 -> {
                val details = input as ObjectReactionList

                val viewModel = target as ReactionsViewModel
                val dataHolder = ReactionsDataHolder(
                    details.reactions,
                    details.nextPageToken, viewModel,
                    details.reactionsCounters, null, 8
                )

                viewModel.launchTask(dataHolder)

                viewModel.isLoading = false
            }
            27 -> {
                val holder = input as SalesDataHolder

                val viewModel = target as SalesViewModel
                viewModel.launchTask(
                    SalesDataHolder2(
                        holder.items, holder.isRefresh,
                        holder.hasMore, holder.total, viewModel, 1
                    )
                )

                viewModel.isLoading = false
            }
            else -> return BoundValue(this, input as SourceValue)
        }
        return Unit

    }

    /**
     * Hands both values to the consumer and returns t unchanged, so it can fold items into one
     * accumulator.
     */
    override fun apply(t: Any, u: Any): Any {
        val item = u as CollectedItem
        val accept = this.target as PairConsumer

        accept.accept(t, item)
        return t

    }

    /**
     * Kind 0 forwards an error, 2 stores a disposable, 10 updates notes, and any other kind logs
     * the error and clears the release-forms loading flag.
     */
    override fun accept(t: Any) {
        when (kind) {
            0 -> {
                (target as ResultObserver).onError(t as Throwable)
            }
            2 -> {
                DisposableSlots.set(target as AtomicDisposable, t as Disposable2)
            }
            10 -> {
                val list = (t as DisplayableNotes)
                val caller = target as PrivateNotesViewModel

                val notesList = caller.notesList
                // New notes are pushed only when the list is empty or the notes differ, so an
                // identical page causes no update.
                if (LiveDataUtils.isEmpty(notesList)) {
                    notesList.update(list)

                } else {
                    val oldNotes = notesList.current() as DisplayableNotes?

                    if (oldNotes?.notes != list.notes) {

                        notesList.update(list)
                    }
                }
            }
            else -> {
                val sourceEx = t as Throwable
                (target as ReleaseFormsViewModel).isLoading = false

                AppLogger.instance.error(sourceEx)
            }
        }
*/
    }
}
