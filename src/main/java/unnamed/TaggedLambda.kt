package unnamed

import android.net.Uri
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.createstory.ui.CreateStoryViewModel
import com.valvodor.loyalfanscreator.createstory.ui.SelectFromVideoStoreViewModel
import com.valvodor.loyalfanscreator.mediarecord.ui.RecordAudioMediaViewModel
import com.valvodor.loyalfanscreator.postreactions.ui.viewmodel.ReactionsViewModel
import com.valvodor.loyalfanscreator.storieshighlights.ui.SelectHighlightCoverViewModel
import com.valvodor.loyalfanscreator.storieslib.model.HighlightResponse
/* only case 0 (commented out) names it; the view is out of the build
import com.valvodor.loyalfanscreator.ui.view.timeline.PostCommentComposerView
*/
import com.valvodor.loyalfanscreator.viewmodel.PrivateNotesViewModel
import unnamed.Disposable
import kotlinx.coroutines.CancellationException
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

// Several one-argument callbacks merged into one class; the tag picks the callback,
// and target is the value it captured.
public class TaggedLambda(public val target: Any?, public val tag: Int) : Function1<Any?, Any?> {
    public override fun invoke(input: Any?): Any? = when (tag) {
        /* created by no file; PostCommentComposerView is out of the build and has no editingCommentText/footer step that builds it
        0 -> {
        val composer = target as PostCommentComposerView
        // Runs under state.lock. The !! calls throw if no tracker or scope is active, so this may
        // run only while a scope is being tracked.
        val text = input as String
        val oldText = composer.editingCommentText
        if (oldText != null) {
            (composer.binding.footerView as AppCompatImageButton).setVisible(text != oldText)
        } else {
            (composer.binding.footerView as AppCompatImageButton).setVisible(text.isNotEmpty())
        }
        Unit
    }
        */
        /* copy of Compose's nested-scroll node traversal: created by no file
        1 -> {
        val localList = target as Ref.ObjectRef<MutableList<ScrollConnectionNode>?>
        val node = input as DrawScopeHost
        val nestedScrollNode = (node as DrawScopeHostNode).nestedScrollNode
        localList.element =
            localList.element.let { if (it != null) it.apply { add(nestedScrollNode) } else mutableListOf(nestedScrollNode) }
        // Descendants of a matched node are not visited, so only the nearest such nodes are
        // collected.
        TraversalResult.SkipSubtreeAndContinueTraversal
    }
        */
        /* created by no file; NotesChangedEvent stands in no file (PrivateNotesViewModel updates its notes itself)
        2 -> {
        val viewModel = target as PrivateNotesViewModel
        val event = input as NotesChangedEvent
        // Events whose notesHash equals this view model's hashCode are ignored. Other events
        // replace the list.
        if (event.notesHash != viewModel.hashCode()) {
            viewModel.notesList.value = DisplayableNotes(notes = event.newNotes)
        }
        Unit
    }
        */
        /* copy of Compose's progress-bar semantics: created by no file
        3 -> {
        val progress = target as ComposeCallback
        val layout = input as LayoutTarget
        // Binds only for progress above zero. The value is clamped to the range 0 to 1.
        if (progress.invoke() > 0f) bind(layout, AnimatedFloat(progress.invoke(), ValueRange(0f, 1f)))
        Unit
    }
        */
        /* created by no file; a compiled Compose reactions-sheet list whose content types stand in no file
        4 -> {
        val state = target as ReactionsSheetUiState
        val contentScope = input as ContentScope
        val reactions = state.reactions
        val reactionKey = ResetAction(12)
        val count = reactions.size
        val key = IndexedKeyLambda(11, reactionKey, reactions)
        val contentType = IndexedContentTypeLambda(reactions, 16)
        val itemContent = ReactionItemContent(reactions, 1)
        contentScope.items(count, key, contentType, ComposableLambdaHolder(itemContent, true, 802480018))
        if (state.isLoadingMore) {
            contentScope.item(content = ReactionsSheetSingletons.loadingMoreItem)
        }
        Unit
    }
        */
        /* created by no file; ReactionsFragment and ReactionsPage stand in no file
        5 -> {
        val fragment = target as ReactionsFragment
        val data = input as ReactionsPage?
        val currentViewModel = fragment.viewModel as ReactionsViewModel
        // With no previous page, the cursor is an empty string.
        val savedStateCursor = data?.lastDistinct?.toString() ?: ""
        // Paging is enabled before the fetch is subscribed.
        currentViewModel.pagingEnabled = true
        val reactionsObjectId = currentViewModel.savedState.get<String>(".reactionsObjectId.key") ?: ""
        val source = currentViewModel.repository.api.fetchReactions(reactionsObjectId, savedStateCursor, null).map(
            ResponseMapper2.AUTOMATIONS_RESPONSE).map(RoleHolder(8, currentViewModel, savedStateCursor))
        currentViewModel.subscribeWithDefaults(source)
        Unit
    }
        */
        /* copy of a coroutines continuation resume: created by no file
        6 -> {
        val continuation = target as ContinuationHolder
        (continuation as SuspendResumer).resume(input)
        Unit
    }
        */
        /* copy of Compose's Recomposer effect-job completion: created by no file
        7 -> {
        val state = target as CoroutineScopeState
        val cause = input as Throwable
        val ex = CancellationException("Recomposer effect job completed", cause)
        synchronized(state.lock) {
            val job = state.job
            // With a live job, the state becomes ShuttingDown and the job is cancelled. The final
            // step is left to the completion handler.
            if (job != null) {
                state.state.value = LifecycleState.ShuttingDown
                job.cancel(ex)
                state.pendingWork = null
                job.invokeOnCompletion(ViewModelUpdateAction(11, state, cause))
            } else {
                // With no job there is nothing to wait for, so the cause is stored and the state
                // becomes ShutDown at once.
                state.cancellationCause = ex
                state.state.value = LifecycleState.ShutDown
            }
        }
        Unit
    }
        */
        // This toggles recording. A failed start throws IllegalStateException, which is only
        // logged, so the state is left unchanged.
        8 -> {
        val viewModel = target as RecordAudioMediaViewModel
        val state = input as RecordAudioViewState
        if (!state.isRecording) {
            try {
                viewModel.recorder.startRecording()
                viewModel.observeViewState { ResetAction(14).invoke(this) }
                viewModel.disposable = viewModel.recorder.timeSubject.observeOnMainThread().subscribe(TypedWrapper(viewModel, 8))
            } catch (e: IllegalStateException) {
                AppLogger.error(e, "Record prepare() or start() failed")
            }
        } else {
            // The timer subscription is disposed before the recorder stops. Tag 9 then stores the
            // returned path and clears isRecording.
            viewModel.disposable?.dispose()
            viewModel.disposable = null
            val path = viewModel.recorder.stopRecording()
            viewModel.observeViewState { TaggedLambda(path, 9).invoke(this) }
        }
        Unit
    }
        9 -> {
        val filePath = target as Uri
        val currentState = input as RecordAudioViewState
        currentState.isRecording = false
        currentState.recordedUri = filePath
        Unit
    }
        /* copy of Compose text input's edit-command dispatch: created by no file
        10 -> {
        val dispatcher = target as EditCommandTarget
        val command = input as EditCommand
        dispatcher.execute(command)
        Unit
    }
        */
        /* created by no file; AudioPlayerBinding stands in no file
        11 -> {
        val binding = target as AudioPlayerBinding
        val text = input as String
        (binding.actionButton as AppCompatButton).isEnabled = text.isNotEmpty()
        Unit
    }
        */
        12 -> {
        val disposable = target as Disposable
        disposable.dispose()
        Unit
    }
        /* copy of a Compose modifier-local registration check: created by no file
        13 -> {
        val state = target as ReactionSource
        val host = state.actionHost
        // Without a host, every value counts as registered.
        host?.isRegistered(input) ?: true
    }
        */
        /* copy of a Compose scroll-position update: created by no file
        14 -> {
        val state = target as ScrollPositionState
        val delta = input as Float
        val oldValue: Float = state.offset.value.toFloat()
        val target = oldValue + delta + state.remainder
        val targetValue = target.coerceIn(0f, state.maxOffset.value.toFloat())
        // When clamping changes nothing, the caller's full delta is reported as consumed.
        // Otherwise only the clamped amount is reported. For example, offset 98, delta 5 and max
        // 100 report 2.
        val weExactlyFit = target == targetValue
        val consumedInternal = targetValue - oldValue
        val consumed = Math.round(consumedInternal)
        state.offset.value += consumed
        state.remainder = consumedInternal - consumed.toFloat()
        if (weExactlyFit) delta else consumedInternal
    }
        */
        /* created by no file; DiscountViewModelHolder and AnchorNode2 stand in no file
        15 -> {
        val controller = target as DiscountViewModelHolder
        val anchor = input as AnchorNode2
        val scrollController = controller.scrollController
        scrollController.lastAnchor = anchor
        // Bounds are rechecked only when an update was pending. The flag is cleared on every call.
        if (scrollController.pendingUpdate) {
            val updatedRect = scrollController.currentBounds()
            if (updatedRect != null && !scrollController.isInBounds(updatedRect, scrollController.targetBounds)) {
                scrollController.needsRefresh = true
                scrollController.scheduleScroll()
            }
        }
        scrollController.pendingUpdate = false
        Unit
    }
        */
        /* copy of Compose's decay animation step: created by no file
        16 -> {
        val sender = target as DiscountRepository
        val phase = input as DurationValue
        val value = sender.computeNext(sender.start, phase.value, sender.decay)
        DurationValue(value)
    }
        */
        /* copy of Compose's focus-change callback: created by no file
        17 -> {
        val callback = target as FocusTarget?
        val state = input as ActiveState
        if (state.isFocused && callback != null) {
            (callback as FocusCallbackImpl).onFocus()
        }
        Unit
    }
        */
        18 -> {
        val viewModel = target as SelectFromVideoStoreViewModel
        val state = input as VideoStoreViewState
        // A nextPageIndex of -1 means there are no more pages, so nothing is fetched.
        if (state.nextPageIndex != -1) {
            viewModel.updateState(ViewStateAction(21))
            val flowable = viewModel.repository.loadVideoStore(VideoSearchParams(page = state.nextPageIndex)).doOnSuccess(ActionDispatcher(viewModel, 2))
            viewModel.subscribeWithDefaults(flowable)
        }
        Unit
    }
        19 -> {
        val selected = target as MediaGeneratedCovers
        val state = input as CoversState
        state.mediaId = selected.mediaId
        state.covers = selected.covers.map { item -> item.let { item -> GeneratedCoverModel(item.coverUrl, item.selected) } }
        Unit
    }
        20 -> {
        val viewModel = target as SelectHighlightCoverViewModel
        input as HighlightResponse
        viewModel.observeViewState(ViewStateAction(24))
        viewModel.mutableCovers.value = true
        viewModel.uiMapper.state.onNext(true)
        Unit
    }
        /* created by no file; TwoFaOptionsFragment stands in no file
        21 -> {
        val fragment = target as TwoFaOptionsFragment
        val menu = input as List<Any?>
        fragment.menuOptions = menu
        Unit
    }
        */
        22 -> {
        val holder = target as SecurityInputBindingHolder
        val text = input as String
        holder.submitButton.isEnabled = text.isNotEmpty()
        Unit
    }
        /* created by no file; QrCodeEncoder stands in no file (SettingsSecurityTwoFaInitViewModel fills the QR state)
        23 -> {
        val setup = target as SecurityTwoFaMfaAppSetupResult
        val oldState = input as SettingsSecurityTwoFaInitViewState
        oldState.mfaQrCodeUri = setup.provisioningUri
        oldState.mfaCode = setup.secretKey
        // The QR code is built from the same provisioning URI that is stored in the state.
        val qrCodeBitmap = QrCodeEncoder(setup.provisioningUri).encode().bitmap
        oldState.mfaQrCodeBitmap = qrCodeBitmap
        Unit
    }
        */
        /* created by no file; TwoFaInputFragment and SecurityInputBinding stand in no file
        24 -> {
        val fragment = target as TwoFaInputFragment
        val expirationLabel = input as String?
        if (expirationLabel != null) {
            (fragment.binding as SecurityInputBinding?)?.let { bind -> bind.codeTimeLeftText.text = fragment.getString(R.string.two_fa_email_input_code_time_left_description, expirationLabel) }
        }
        // The label becomes visible once a binding exists, even if no expiration text arrived. The
        // value 0 is View.VISIBLE.
        val currentBinding = fragment.binding as SecurityInputBinding?
        if (currentBinding != null && !currentBinding.codeTimeLeftText.isVisible) {
            (fragment.binding as SecurityInputBinding?)?.let { bind -> bind.codeTimeLeftText.visibility = 0 }
        }
        Unit
    }
        */
        /* created by no file; SecurityInputBinding stands in no file
        25 -> {
        val binding = target as SecurityInputBinding
        val valid = input as Boolean
        binding.confirmButton.isEnabled = valid
        Unit
    }
        */
        /* copy of a coroutines/Compose cancelable-set add: created by no file
        26 -> {
        val set = target as TrackedValueSet<Any?>
        // Cancelable values are cancelled before they are added to the set.
        if (input is Cancelable) input.cancel(4)
        set.add(input)
        Unit
    }
        */
        /* copy of Compose's snapshot read observer: created by no file
        27 -> {
        val state = target as ToolbarState
        synchronized(state.lock) {
            val tracker = state.currentTracker!!
            val scope = tracker.currentScope!!
            val token = tracker.currentToken
            var reads = tracker.currentScopeReads
            // The read map for the current scope is created on its first read.
            if (reads == null) {
                reads = ReadCountMap()
                tracker.currentScopeReads = reads
                tracker.scopeToValues.set(scope, reads)
            }
            tracker.recordRead(input, token, scope, reads)
        }
        Unit
    }
        */
        /* created by no file; StickersFragment, Sticker and AddStickerState stand in no file
        28 -> {
        val fragment = target as StickersFragment
        val sticker = input as Sticker
        val bridge = fragment.callback
        // The dialog is dismissed only when a callback bridge is attached.
        if (bridge != null) {
            bridge.callback?.let { (it.viewModel as CreateStoryViewModel).updateState(AddStickerState(null, sticker), null) }
            bridge.dialog?.dismiss()
        }
        Unit
    }
        */
        else -> {
        /* created by no file: no file builds a TaggedLambda on the stories gallery (a shown-or-hidden callback; its story menu announces the story itself)
        val fragment = target as StoriesGalleryFragment
        val isShowing = input as Boolean
        fragment.emitCurrentStoryId()
        */
        Unit
    }
    }
}
