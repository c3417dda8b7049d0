/*
 * Runs one of thirteen suspending bodies, twelve numbered kinds plus a fallback for any other
 * kind. The integer kind picks the body, and that body casts the five captured values and the
 * receiver to the types it needs. The bodies cover view tracking, a repository call, an animation,
 * flow collection, cursor bounds, a list check, URI loading, video cover extraction, sending or
 * editing a comment, frame rendering, starting a runner, a gesture loop and a video store query.
 * Each body runs on its own and shares no state with the others, apart from what the captured
 * objects hold. Most bodies return Unit; kind 5 returns the receiver or null, and kind 9 returns
 * what the renderer gives back.
 */
package unnamed

import android.content.Context
import android.net.Uri

import com.valvodor.loyalfanscreator.audiostoredetails.viewmodel.AudioDetailsComposeViewModel
import com.valvodor.loyalfanscreator.postcomments.ui.components.comments.PostCommentsViewModel
import com.valvodor.loyalfanscreator.postlib.model.body.CreateCommentBody
import com.valvodor.loyalfanscreator.postlib.model.body.EditCommentBody
import com.valvodor.loyalfanscreator.videostore.viewmodel.VideoStoreViewModel
import com.valvodor.loyalfanscreator.videostorelib.model.VideoStoreFilters
import com.valvodor.loyalfanscreator.videostorelib.model.VideoStoreResult

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

/**
 * A suspending body started from several places. [kind] picks the body to run,
 * and the captured values are read according to that body. [invoke] gets the
 * receiver the body is started with.
 */
@Suppress("UNCHECKED_CAST")
class CoroutineTask(
    private val kind: Int,
    private var first: Any?,
    private var second: Any?,
    private var third: Any?,
    private var fourth: Any?,
    private var fifth: Any?,
) {

    /**
     * Every value is cast to the type its body expects, so a value of the wrong type, or a null
     * where a non-null type is needed, makes the cast throw before the body does any work.
     */
    suspend operator fun invoke(receiver: Any?): Any? {
        when (kind) {

            // Tracks the host view until its session ends.
            0 -> {
                val holder = fourth as TrackerHolder
                val host = second as ViewHost
                val scope = receiver as CoroutineScope
                val observer = ViewObserver(host.view)
                val tracker = ViewTracker(host.view, TrackerCallback(fifth as TrackerListener), observer)
                if (RuntimeFlags.isEnabled) {
                    // The observer task is launched in the receiver scope only while the runtime
                    // flag is on; otherwise the tracker runs without it.
                    scope.launch(block = ObserverTask(holder, observer, null, 2))
                }
                (third as ((ViewTracker) -> Unit)?)?.invoke(tracker)
                // The optional third callback has already seen the tracker at this point. The
                // tracker is published on the holder only for the length of the session, and the
                // finally block clears it whether the session ends normally, fails or is
                // cancelled.
                holder.current = tracker
                try {
                    host.runSession(tracker)
                } finally {
                    holder.current = null
                }
                return Unit
            }

            1 -> {
                val viewModel = third as AudioDetailsComposeViewModel
                val auth = fourth as String
                val psId = fifth as String
                // The result and any failure of the fetch are thrown away, so this body returns
                // Unit whatever the repository does.
                runCatching {
                    viewModel.postRepository.fetchByPair(ReactionParam(auth, psId)) as Boolean
                }
                return Unit
            }

            2 -> {
                val params = fourth as AnimationParams
                val element = third as AnimatedElement
                val animator = second as Animator
                val scope = receiver as AnimationScope
                // The target is computed from the element and params and stored on the animator
                // before the animation starts. The animation block also gets the fifth value as a
                // Job, together with the scope.
                animator.target = AnimatedElement.computeTarget(element, params)
                animator.animateToZero(
                    AnimationBlock(element, animator, fifth as Job, scope),
                    CompletionCallback(element, animator, params, 4)
                )
                return Unit
            }

            3 -> {
                val parentScope = first as ContentPainter
                try {
                    // Collection lasts until the flow built from the boolean state completes or
                    // the coroutine is cancelled. The finally block releases the parent painter in
                    // every case.
                    FlowFactory.fromState(StateReader(second as BooleanState, 3)).collect(
                        PostCommentsCollector(parentScope, third as InputConnector, fourth as EditValue, fifth as ImeOptionsHolder)
                    )
                } finally {
                    SessionCleanup.release(parentScope)
                }
                return Unit
            }

            4 -> {
                val callback = first as ComparableState
                val event = second as ContentCallbacks
                val textInput = (third as ContentPainter).textInput
                val layoutOffset = (fourth as LayoutOffsetProvider).layout
                val mapper = fifth as LayoutOffset
                // Only the end of the packed selection range is used, mapped through the fifth
                // value into a layout offset.
                val offset = mapper.mapOffset(PackedRange.end(event.selection))
                // The offset picks the rectangle. With text "abc" (length 3), offset 1 gives
                // cursorRect(1) and offset 3 falls back to cursorRect(2). Offset 0 can reach the
                // last branch only when the text is empty.
                val bounds = if (offset < layoutOffset.input.text.value.length) {
                    layoutOffset.cursorRect(offset)
                } else {
                    if (offset != 0) {
                        layoutOffset.cursorRect(offset - 1)
                    } else {
                        val size = TextMeasure.measureSize(textInput.style, textInput.density, textInput.fontResolver)
                        // For empty text, a rectangle one unit wide is built, and its bottom is
                        // the low 32 bits of the measured packed size.
                        Bounds(0.0f, 0.0f, 1.0f, (size and 0xFFFFFFFFL).toInt())
                    }
                }
                callback.request(bounds)
                return Unit
            }

            // Only the first element is looked at; a null one fails at once.
            5 -> {
                val iterator = (fourth as List<Any?>).iterator()
                if (!iterator.hasNext()) {
                    // An empty list returns the receiver unchanged.
                    return receiver
                }
                if (iterator.next() == null) {
                    throw NullPointerException()
                }
                // A non-null first element goes to Errors.unexpected(), so the following null is
                // returned only if that call returns.
                Errors.unexpected()
                return null
            }

            6 -> {
                // The loader runs on the IO dispatcher, and the caller suspends until it finishes;
                // its result is dropped.
                withContext(Dispatchers.IO, UriLoader(first as String, second as HashMap<*, *>, third as Context, fourth as Function0<*>, fifth as BooleanState, null))
                return Unit
            }

            7 -> {
                val processing = fifth as BooleanState
                try {
                    val cover = withContext(Dispatchers.IO, VideoCoverExtractor(second as Context, fourth as BooleanState, null, 12)) as Uri
                    (third as (Uri) -> Unit)(cover)
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that it is neither logged nor treated as a
                    // failed extraction.
                    throw e
                } catch (e: Exception) {
                    // Any other failure is logged, and the first callback runs in place of the
                    // cover callback.
                    AppLogger.instance.log(e)
                    (first as () -> Unit)()
                } finally {
                    // The processing flag is cleared on every outcome, including cancellation.
                    processing.value = false
                }
                return Unit
            }

            8 -> {
                val content = fifth as String
                val state = fourth as CommentsSheetUiState
                val edit = state.editingCommentId
                val vm = third as PostCommentsViewModel
                // The sending flag is raised before the network call; each path below lowers it
                // again, the catch included.
                vm.uiState.update { it.copy(isSending = true) }
                try {
                    // A non-null editingCommentId in the state passed in selects the edit path;
                    // otherwise a new comment is created.
                    if (edit != null) {
                        val edited = vm.userRepository.apiProvider.api.edit(EditCommentBody(content, edit))
                            .mapWith(SharedConstants.editResponseUnwrapper)
                            .mapWith(CommentMappers.editedCommentMapper)
                            .await() as Comment
                        // The edited comment replaces a top-level match or a matching reply. The
                        // lists are compared by equality, so an item whose replies did not change,
                        // including one with null items, is kept as the same object.
                        vm.uiState.update { current ->
                            val comments = current.comments.map { item ->
                                if (item.id == edit) {
                                    edited
                                } else {
                                    val replies = item.replies.items?.map { reply -> if (reply.id == edit) edited else reply }
                                    if (replies != item.replies.items) {
                                        item.copy(replies = item.replies.copy(items = replies))
                                    } else {
                                        item
                                    }
                                }
                            }
                            // A successful edit clears the input text and both edit fields.
                            current.copy(comments = comments, commentText = "", isSending = false, editTarget = null, editingCommentId = null)
                        }
                    } else {
                        val replyTarget = state.replyTarget
                        // A reply uses the target's id as parent; without a target, vm.draftText
                        // is sent as the parent id.
                        val parentId = replyTarget?.id ?: vm.draftText
                        val created = vm.loadRepliesUseCase.apiProvider.api.create(CreateCommentBody(content, parentId))
                            .mapWith(CommentMappers.createResponseUnwrapper)
                            .mapWith(CreateCommentMappers.createdCommentMapper)
                            .await() as Comment
                        // The new id is recorded, and a follow-up task for it is launched in the
                        // view model's own scope.
                        vm.postedCommentIds.add(created.id)
                        ScopeProvider.of(vm).launch(block = PostCommentsTask(vm, created.id, null, 4))
                        vm.uiState.update { current ->
                            if (replyTarget != null) {
                                val targetId = replyTarget.id
                                val parent = current.comments.firstOrNull { it.id == targetId }
                                // When the parent already lists the created reply, only the input
                                // and the reply target are cleared, so no duplicate is added.
                                if (parent?.replies?.items?.any { it.id == created.id } == true) {
                                    current.copy(commentText = "", isSending = false, replyTarget = null)
                                } else {
                                    val expanded = current.expandedCommentIds.contains(targetId)
                                    val comments = current.comments.map { item ->
                                        val replies = item.replies
                                        if (item.id == targetId) {
                                            // An expanded parent gets the reply at the front of
                                            // its items, and its count goes from 3 to 4. A
                                            // collapsed parent only has its count raised, with its
                                            // items emptied and its other two reply fields set to
                                            // null.
                                            if (expanded) {
                                                item.copy(replies = replies.copy(replies.count + 1, ListUtils.singletonList(created) + (replies.items ?: emptyList())))
                                            } else {
                                                item.copy(replies = replies.copy(replies.count + 1, emptyList(), null, null))
                                            }
                                        } else {
                                            item
                                        }
                                    }
                                    current.copy(comments = comments, commentText = "", isSending = false, replyTarget = null)
                                }
                            } else if (current.comments.any { it.id == created.id }) {
                                current.copy(commentText = "", isSending = false)
                            } else {
                                // A new top-level comment goes first, raises commentCount by one
                                // and sets a scroll request.
                                current.copy(
                                    comments = ListUtils.singletonList(created) + current.comments,
                                    commentText = "",
                                    isSending = false,
                                    scrollRequest = 1,
                                    commentCount = current.commentCount + 1
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure in either path is logged and lowers the sending flag; the typed
                    // text and the edit or reply target stay as they were.
                    AppLogger.instance.error(e, "Failed to send comment")
                    vm.uiState.update { it.copy(isSending = false) }
                }
                return Unit
            }

            9 -> {
                val target = first as DrawTarget
                // The target is passed twice, and the last argument is true exactly when the fifth
                // value is non-null.
                val renderer = FrameRenderer(target, (second as RenderConfig).mode, 0, target, third as RenderStyle, fourth as ColorFilterSpec, fifth != null)
                return renderer.render(target)
            }

            10 -> {
                val job = (receiver as CoroutineScope).coroutineContext.job
                val state = third as CoroutineScopeState
                // Under the state lock, a stored error is rethrown first. The state must order
                // after ShuttingDown, and no other job may be set; only then is this coroutine's
                // job claimed.
                synchronized(state.lock) {
                    val error = state.error
                    if (error != null) { throw error }
                    check(state.currentState.value.compareTo(LifecycleState.ShuttingDown) > 0) { "Recomposer shut down" }
                    check(state.job == null) { "Recomposer already running" }
                    state.job = job
                    state.updateRunning()
                }
                val callback = ItemUpdateCallback(state, 25)
                // The callback is added to the global list by building a new list under the shared
                // lock.
                ResourceAccess.register(ResourceAccess.global)
                synchronized(ResourceAccess.lock) {
                    ResourceAccess.list = ResourceAccess.list + callback
                }
                val dispatcher = CallbackDispatcher(callback, 25)
                val key = state.runnerInfo
                // Adds this runner's key to the shared registry without locking.
                while (true) {
                    val registry = CoroutineScopeState.registry
                    val current = registry.value
                    val marker = SharedConstants.emptyMarker
                    val entries = current.entries
                    val next = if (entries.containsKey(key)) {
                        current
                    } else if (current.isEmpty()) {
                        DispatchHelper(key, key, entries.put(key, EntryLinks(marker, marker)))
                    } else {
                        val last = current.last
                        val links = entries.get(last) as EntryLinks
                        DispatchHelper(current.first, key, entries.put(last, EntryLinks(links.previous, key)).put(key, EntryLinks(last, marker)))
                    }
                    if (current === next || registry.compareAndSet(current, next)) { break }
                }
                try {
                    // The list is copied under the lock and then invalidated outside it, so the
                    // lock is not held while nodes run.
                    val snapshot = synchronized(state.lock) { state.snapshotList() }
                    for (index in 0 until snapshot.size) {
                        val recomposer = snapshot[index] as CompositionNode
                        recomposer.invalidate()
                    }
                    // The runner body runs in a child scope; this call returns only after the body
                    // and its children finish.
                    coroutineScope(RunnerScopeTask(fourth as RunnerAction, fifth as FrameTicker, null, 27))
                } finally {
                    // Cleanup undoes the setup: the dispatcher is disposed, the job is released
                    // only if it is still this coroutine's, running state is recomputed and the
                    // key is unregistered.
                    dispatcher.dispose()
                    synchronized(state.lock) {
                        if (state.job === job) { state.job = null }
                        state.updateRunning()
                    }
                    Registries.unregister(state.runnerInfo)
                }
                return Unit
            }

            11 -> {
                val scope = receiver as CoroutineScope
                // The gesture loop runs in the given gesture scope with a handler task built from
                // the receiver scope, the two functions and the gesture state.
                GestureLoop.run(
                    second as GestureScope,
                    GestureHandlerTask(scope, fourth as Function3<*, *, *, *>, third as Function1<*, *>, fifth as GestureState, null, 1)
                )
                return Unit
            }

            else -> {
                val model = third as VideoStoreViewModel
                val uiState = model.uiState
                val filters = fourth as VideoStoreFilters
                val query = fifth as String
                // On success, nextPage keeps the returned page only when the list is non-empty and
                // the page is above 1. For example, 10 videos with page 2 keep 2, while an empty
                // list or page 1 gives -1. On failure, nextPage is set to -1 at once.
                runCatching {
                    val videoPriceFilters = filters.videoPriceFilters
                    val videoLengthFilters = filters.videoLengthFilters
                    val downloadable = filters.isDownloadable
                    model.repository.fetchVideos(
                        VideoStoreQuery(
                            priceFilters = videoPriceFilters,
                            query = query,
                            downloadable = downloadable,
                            lengthFilters = videoLengthFilters
                        )
                    ) as VideoStoreResult
                }.onSuccess { result ->
                    model.nextPage = if (result.videoStoreList.isNotEmpty() && result.nextPage > 1) result.nextPage else -1
                    // The video list is replaced, not appended, and both loading flags are
                    // cleared.
                    uiState.update {
                        it.copy(isLoading = false, isRefreshing = false, videos = VideoStoreViewModel.toVideoItems(result.videoStoreList))
                    }
                }.onFailure { error ->
                    AppLogger.instance.report(error)
                    // A failure is reported, stops paging and clears the loading flags, but leaves
                    // the current videos in place.
                    model.nextPage = -1
                    uiState.update { it.copy(isLoading = false, isRefreshing = false) }
                }
                return Unit
            }
        }
    }
}
