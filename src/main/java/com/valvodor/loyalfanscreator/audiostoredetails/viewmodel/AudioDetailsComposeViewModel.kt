/*
 * Drives an audio details screen: it turns user actions into updates of one immutable UI state,
 * starts playback and loading work, and opens other screens through the navigator. handleAction is
 * the single entry point, and each branch either copies a new AudioDetailsUiState into stateFlow,
 * calls the player manager, or launches a coroutine on the IO dispatcher. Reactions change the
 * state at once, in toggleReaction, and are then kept in step by incoming post and tip
 * notifications in onPostNotification. Playback always goes through subscribeToAudio after the
 * current url is recorded in the state, and audioList backs the Next and Previous navigation.
 */
package com.valvodor.loyalfanscreator.audiostoredetails.viewmodel

import android.os.Bundle

import androidx.lifecycle.viewModelScope

import com.valvodor.loyalfanscreator.arch.ui.BaseComposeViewModel
import com.valvodor.loyalfanscreator.audiostorelib.model.AudioStoreModel
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.postlib.model.PostReactionSummary
import com.valvodor.loyalfanscreator.socketcomlib.events.PostNotificationEvent
import com.google.gson.Gson

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import androidx.lifecycle.SavedStateHandle
import unnamed.ActionOpenSales
import unnamed.AudioReactionChanged
import unnamed.AudioStoreFetcher
import unnamed.AudioPlayerManager
import unnamed.ActionNext
import unnamed.ScheduledPostRepository
import unnamed.AudioPurchaseManager
import unnamed.ActionDelete
import unnamed.NotificationPayloadHelper
import unnamed.FragmentNavigation
import unnamed.OnPlayAudio
import unnamed.ActionReport
import unnamed.PreloadAudioAction
import unnamed.AudioDetailsParams
import unnamed.AudioDetailsLoader
import unnamed.AudioParam
import unnamed.PostNowParam
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import unnamed.ActionPrevious
import unnamed.AppLogger
import unnamed.ActionUnlike
import unnamed.AudioDetailsEventHandler
import unnamed.OnReactToPost
import unnamed.ViewModelActionListener
import unnamed.ActionSetDownloading
import unnamed.ActionRetry
import unnamed.ActionPlay
import unnamed.SecondaryAudioClicked
import unnamed.EventBusRegistry
import unnamed.ActionPause
import unnamed.OnSecondaryAudioPlay
import unnamed.AudioDetailsUiState
import unnamed.ActionClose
import unnamed.ActionDownloadFile
import unnamed.ActionNone
import unnamed.ActionShare
import unnamed.AudioStoreRepository
import unnamed.ActionToggleMute
import unnamed.ActionTip
import unnamed.PairHolder
import unnamed.ActionSaveDraft
import unnamed.ActionHideSheet
import unnamed.AddonsFormMapper
import unnamed.AppNavigator
import unnamed.ActionRemove
import unnamed.AudioDetailsAction
import unnamed.AudioStoreItemUi
import unnamed.AudioPlaybackHelper
import unnamed.ActionShareAudio
import unnamed.ActionSeekBy
import unnamed.PostApiHelper
import unnamed.ActionBuy
import unnamed.ActionLike
import unnamed.AppPrefsCameraHelper
import unnamed.ActionFollow
import unnamed.ActionSchedule
import unnamed.ActionToggleVolume

class AudioDetailsComposeViewModel(
    val savedStateHandle: SavedStateHandle,
    val audioRepository: AudioStoreFetcher,
    val postRepository: AudioStoreRepository,
    val playbackController: PostApiHelper,
    val secondaryPlaybackController: PostApiHelper,
    val audioDownloader: ScheduledPostRepository,
    val shareHelper: NotificationPayloadHelper,
    val navigationController: AppNavigator,
    val eventBus: PairHolder,
    val playbackHelper: AudioPlaybackHelper,
    val purchaseManager: AudioPurchaseManager,
    val detailsParams: AudioDetailsParams,
    val audioPlayerManager: AudioPlayerManager,
    val featureFlags: AppPrefsCameraHelper,
    val notificationBus: EventBusRegistry,
    gson: Gson
) : BaseComposeViewModel<AudioDetailsAction, AudioDetailsUiState>() {

    companion object {
        /**
         * The pattern gives an abbreviated month name, a two-digit day and a four-digit year,
         * using the formatter's default locale.
         */
        val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM dd, yyyy")
    }

    var isBusy = false

    /**
     * The screen counts as scheduled from the start only when the saved state holds an audio model
     * under the scheduled key; every other field starts at the AudioDetailsUiState defaults.
     */
    val stateFlow = MutableStateFlow(AudioDetailsUiState(isScheduled = savedStateHandle.get<AudioStoreModel>("scheduledAudio.key") != null))
    val uiState: StateFlow<AudioDetailsUiState> = stateFlow.asStateFlow()

    /**
     * Next, Previous and updateNavigationState find ids in this list, so while it is empty
     * hasPrevious and hasNext stay false and Next and Previous return without doing anything.
     */
    var audioList: List<AudioStoreModel> = emptyList()
    /**
     * The two handlers differ only in the last argument, 0 or 1; onCleared removes them from the
     * post and the tip notification channels.
     */
    val postListener = AudioDetailsEventHandler(gson, this, 0)
    val tipListener = AudioDetailsEventHandler(gson, this, 1)


    /**
     * Pauses every player before the listeners are detached, so no audio keeps playing once the
     * screen's model is gone.
     */
    public override fun onCleared() {
        audioPlayerManager.pauseAll()
        notificationBus.unsubscribe("notifications_tip_on_object", tipListener)
        notificationBus.unsubscribe("notifications_post", postListener)
    }


    fun handleAction(action: AudioDetailsAction) {
        when (action) {
            ActionRetry -> {
                // The loading flag is raised before the reload starts, and the reload keeps the
                // comments view if it was already shown.
                stateFlow.update { it.copy(isLoading = true) }
                if (stateFlow.value.showComments) {
                    playAudio()
                } else {
                    loadAudio()
                }
            }
            ActionSaveDraft -> {
                audioPlayerManager.pauseAll()
                navigationController.goBack()
            }
            ActionHideSheet -> {
                // ActionHideSheet and ActionNone share the isMoreOptionsVisible flag, the first
                // setting it and the second clearing it; several branches below dispatch
                // ActionNone first to close that menu.
                stateFlow.update { it.copy(isMoreOptionsVisible = true) }
            }
            ActionNone -> {
                stateFlow.update { it.copy(isMoreOptionsVisible = false) }
            }
            ActionSchedule -> {
                handleAction(ActionNone)
                // The date may be absent, in which case null is put into the bundle under the date
                // key.
                val date = savedStateHandle.get<LocalDateTime>("scheduledDate.key")
                val audioId = stateFlow.value.audioId
                val isScheduled = stateFlow.value.isScheduled

                // With no current activity the whole branch does nothing.
                navigationController.getActivity()?.let { activity ->
                    val fragment = newScreen(activity, "unnamed.CreatePostFragment")
                    fragment.arguments = (Bundle().apply {
                        putString(".audioId.key", audioId)
                        putBoolean(".openForAudioStore.key", true)
                        putBoolean("is_scheduled_key", isScheduled)
                        putSerializable(".audioStoreScheduledDate.key", date)
                    })
                    FragmentNavigation.addFragmentSlideRight(activity, fragment, "CreatePostScreen")
                }
            }
            ActionBuy -> {
                handleAction(ActionNone)
                // ActionBuy only shows the post-now confirmation; ActionPlay confirms it and posts
                // through loadScheduledAudio, while ActionClose dismisses it.
                stateFlow.update { it.copy(showPostNowConfirmation = true) }
            }
            ActionTip -> {
                handleAction(ActionNone)
                // Only the ids of the tag and release forms are passed on, copied into an
                // ArrayList.
                val forms = stateFlow.value.tagsReleaseForms.map { it.id }
                AppNavigator.openTagsAndReleaseForms(navigationController, ArrayList(forms), stateFlow.value.audioId, 0)
            }
            ActionReport -> {
                handleAction(ActionNone)
                // ActionReport only shows the delete confirmation; ActionPause confirms it and
                // deletes through reloadScheduledAudio, while ActionToggleMute dismisses it.
                stateFlow.update { it.copy(showDeleteConfirmation = true) }
            }
            is OnReactToPost -> {
                // The bottom sheet is closed before the reaction is applied.
                stateFlow.update { it.copy(showReactionsBottomSheet = false) }
                toggleReaction(action.reaction)
            }
            ActionSetDownloading -> {
                stateFlow.update { it.copy(showReactionsPopup = true) }
            }
            ActionLike -> {
                stateFlow.update { it.copy(showReactionsPopup = false) }
            }
            ActionUnlike -> {
                stateFlow.update { it.copy(showReactionsBottomSheet = true) }
            }
            ActionFollow -> {
                stateFlow.update { it.copy(showReactionsBottomSheet = false) }
            }
            ActionShareAudio -> {
                audioPlayerManager.pauseAll()

                val slug = stateFlow.value.slug
                val audioId = stateFlow.value.audioId
                navigationController.getActivity()?.let { activity ->
                    // The audio details screen again, this time with its comments.
                    val sheet = newScreen(activity, "unnamed.AudioDetailsComposeFragment")
                    sheet.arguments = Bundle().apply {
                        putString("audioSlug.key", slug)
                        putBoolean("audioWithComments.key", true)
                        putString("audioObjectId.key", audioId)
                    }
                    FragmentNavigation.addFragmentSlideRight(activity, sheet, "AudioDetailsFragment")
                }
            }
            ActionShare -> {
                val shareUrl = stateFlow.value.shortUrl
                // Without a short url the share action does nothing.
                if (shareUrl != null) {
                    navigationController.shareText("Share Audio", shareUrl)
                }
            }
            ActionOpenSales -> {
                val audioId = stateFlow.value.audioId
                val title = stateFlow.value.title
                val content = stateFlow.value.content

                navigationController.getActivity()?.let { activity ->
                    val fragmentManager = activity.supportFragmentManager
                    if (fragmentManager != null) {
                        // The screen is made by class name and must be a DialogFragment, because
                        // it is shown as a dialog on the activity's fragment manager.
                        val fragment = newScreen(activity, "unnamed.SalesFragment") as DialogFragment
                        val args = Bundle()
                        args.putString("objectId.key", audioId)
                        args.putString(".audioClipTitle.key", title)
                        args.putString(".audioClipDescription.key", content)
                        fragment.arguments = args
                        fragment.show(fragmentManager, "SalesFragment")
                    }
                }
            }
            is OnPlayAudio -> {
                // Progress and mute carry over only when the same url is played again. Example:
                // with 40 units of progress on url A, a new OnPlayAudio for A keeps 40, while one
                // for B resets progress to 0 and unmutes.
                val isCurrentAudioUrl = stateFlow.value.currentAudioUrl == action.audioUrl
                stateFlow.update {
                    it.copy(
                        currentAudioUrl = action.audioUrl,
                        currentAudioId = it.audioId,
                        currentProgress = if (isCurrentAudioUrl) it.currentProgress else 0,
                        totalDuration = action.duration,
                        isMuted = if (isCurrentAudioUrl) it.isMuted else false
                    )
                }
                // The main audio's id is used here, so hasPrevious and hasNext are computed for
                // the screen's own audio.
                updateNavigationState(stateFlow.value.audioId)
                subscribeToAudio(action.audioUrl)
            }
            ActionDelete -> {
                // Pausing keeps the player and its position; ActionRemove below releases the
                // player instead.
                stateFlow.value.currentAudioUrl?.let { audioPlayerManager.pause(it) }
                stateFlow.update { it.copy(isAudioPlaying = false) }
            }
            is ActionDownloadFile -> {
                val audioUrl = stateFlow.value.currentAudioUrl
                // The seek is skipped while no audio url is current.
                if (audioUrl != null) {
                    audioPlayerManager.seekToPercent(action.url, audioUrl)
                }
            }
            ActionRemove -> {
                stateFlow.value.currentAudioUrl?.let { audioPlayerManager.release(it) }
                // Every playback field is reset, including the navigation flags, so the screen
                // shows no current audio after removal.
                stateFlow.update {
                    it.copy(
                        isAudioPlaying = false,
                        isMuted = false,
                        currentAudioUrl = null,
                        currentAudioId = null,
                        currentProgress = 0,
                        hasPrevious = false,
                        hasNext = false
                    )
                }
            }
            is SecondaryAudioClicked -> {
                // Every player is paused before another details screen is opened, so the old audio
                // does not keep playing behind it.
                audioPlayerManager.pauseAll()
                AppNavigator.openAudioDetails(navigationController, action.slug, action.audioId)
            }
            is OnSecondaryAudioPlay -> {
                // Same rule as OnPlayAudio, except that the current id and the navigation state
                // come from the clicked item rather than from the screen's audio.
                val isCurrentAudioUrl = stateFlow.value.currentAudioUrl == action.url
                stateFlow.update {
                    it.copy(
                        currentAudioUrl = action.url,
                        currentAudioId = action.id,
                        currentProgress = if (isCurrentAudioUrl) it.currentProgress else 0,
                        totalDuration = action.duration,
                        isMuted = if (isCurrentAudioUrl) it.isMuted else false
                    )
                }
                updateNavigationState(action.id)
                subscribeToAudio(action.url)
            }
            is PreloadAudioAction -> {
                // Only prepares the source; with no callback, nothing calls markSourceReady, so
                // the audio does not start playing.
                AudioPlayerManager.prepareSourceWithoutCallback(audioPlayerManager, action.url)
            }
            ActionNext -> {
                // currentAudioId falls back to audioId when nothing has been played yet.
                // If that id is not in audioList, indexOfFirst gives -1, so Next picks the first
                // item and Previous finds nothing.
                val currentId = stateFlow.value.run { currentAudioId ?: audioId }
                val index = audioList.indexOfFirst { it.id == currentId }
                // getOrNull returns null past the end of the list, so on the last item Next
                // returns without pausing or loading.
                val nextAudio = audioList.getOrNull(index + 1) ?: return

                val audioSlug = nextAudio.slug
                val audioId = nextAudio.id

                // Pause all players
                audioPlayerManager.pauseAll()

                // Load the next audio
                viewModelScope.launch(Dispatchers.IO, block = AudioDetailsLoader(this@AudioDetailsComposeViewModel, audioSlug, 0))
            }
            ActionPrevious -> {
                val currentId = stateFlow.value.run { currentAudioId ?: audioId }
                val index = audioList.indexOfFirst { it.id == currentId }
                // On the first item index - 1 is -1, so getOrNull returns null and Previous does
                // nothing. The same happens when the current id is not in the list at all.
                val prevAudio = audioList.getOrNull(index - 1) ?: return

                val audioSlug = prevAudio.slug
                val audioId = prevAudio.id

                // Pause all players
                audioPlayerManager.pauseAll()

                // Load the previous audio
                viewModelScope.launch(Dispatchers.IO, block = AudioDetailsLoader(this@AudioDetailsComposeViewModel, audioSlug, 0))
            }
            ActionToggleVolume -> {
                // The new flag is computed before the update, so the volume below matches the
                // stored state: 1f when unmuted, 0f when muted, set on both channels.
                val newIsMuted = !stateFlow.value.isMuted
                stateFlow.update { it.copy(isMuted = newIsMuted) }

                val audioUrl = stateFlow.value.currentAudioUrl
                if (audioUrl != null) {
                    val volume = if (newIsMuted) 0f else 1f
                    // When no player is registered for the current url, only the stored flag
                    // changes.
                    audioPlayerManager.players[audioUrl]?.setVolume(volume, volume)
                }
            }
            is ActionSeekBy -> {
                // The amount is added to commentsCount and the result is clamped at zero. Example:
                // 2 plus -5 gives 0, not -3.
                stateFlow.update { it.copy(commentsCount = (it.commentsCount + action.amount).coerceAtLeast(0)) }
            }
            ActionClose -> {
                stateFlow.update { it.copy(showPostNowConfirmation = false) }
            }
            ActionPlay -> {
                stateFlow.update { it.copy(showPostNowConfirmation = false) }
                loadScheduledAudio()
            }
            ActionToggleMute -> {
                stateFlow.update { it.copy(showDeleteConfirmation = false) }
            }
            ActionPause -> {
                stateFlow.update { it.copy(showDeleteConfirmation = false) }
                reloadScheduledAudio()
            }
        }
    }

    /** Posts the scheduled audio now; a failure is logged. */
    fun loadScheduledAudio() {
        // Without a stored scheduled audio nothing is posted.
        val scheduledAudio = savedStateHandle.get<AudioStoreModel>("scheduledAudio.key") ?: return
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching keeps a failed request from ending the coroutine with an exception.
            runCatching { audioDownloader.postNow(PostNowParam(scheduledAudio.id)) }
                .onFailure { AppLogger.instance.d(it, "Failed to post now") }
        }
    }

    /** Deletes the scheduled audio; a failure is logged. */
    fun reloadScheduledAudio() {
        // Nothing is deleted when no scheduled audio is stored under this key.
        val scheduledAudio = savedStateHandle.get<AudioStoreModel>("scheduledAudio.key") ?: return
        // The delete runs on the IO dispatcher, and its outcome does not change the UI state.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { audioDownloader.deletePost(AudioParam(scheduledAudio.id)) }
                .onFailure { AppLogger.instance.d(it, "Failed to delete audio") }
        }
    }

    /**
     * Applies a reaction to the state at once, then sends it to the repository and publishes it.
     * Example: with userReacted "like", tapping "like" removes it and lowers the total by one;
     * tapping "love" moves one count from like to love and leaves the total as it is; with no
     * reaction, "love" is added and the total rises by one.
     */
    fun toggleReaction(reaction: String) {
        val objectId = stateFlow.value.audioId
        val oldReaction = stateFlow.value.userReacted
        // The decision uses the reaction read before the update, so the branch taken does not
        // depend on the state passed into the update lambda.
        val shouldDelete = !oldReaction.isNullOrEmpty() && reaction == oldReaction
        stateFlow.update {
            if (shouldDelete) {
                it.copy(
                    totalReactions = (it.totalReactions - 1).coerceAtLeast(0),
                    userReacted = null,
                    reactionsSummary = removeReaction(oldReaction, it.reactionsSummary)
                )
            } else if (oldReaction.isNullOrEmpty()) {
                it.copy(
                    totalReactions = it.totalReactions + 1,
                    userReacted = reaction,
                    reactionsSummary = addReaction(reaction, it.reactionsSummary)
                )
            } else {
                it.copy(
                    userReacted = reaction,
                    reactionsSummary = addReaction(reaction, removeReaction(oldReaction, it.reactionsSummary))
                )
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            // The request is sent after the state has already changed, and its result does not
            // touch the state.
            postRepository.reactToAudio(reaction, objectId)
        }
        // The event is published right after the launch, without waiting for the repository call.
        eventBus.first.onNext(AudioReactionChanged(objectId, reaction))
    }


    /**
     * Applies reaction notifications to the same summary that toggleReaction edits. Events for any
     * other object id are ignored, and actions other than delete, modify and add change nothing.
     */
    fun onPostNotification(data: PostNotificationEvent, isTip: Boolean) {
        if (data.foreign.id != stateFlow.value.audioId) return
        when (data.postNotificationObject.action) {
            "delete" -> {
                val oldReaction = data.postNotificationObject.value
                // For tip events a delete applies only while the state still holds a user
                // reaction, and it clears that reaction. Other events remove a count and leave
                // userReacted as it is.
                if (oldReaction != null && (!isTip || stateFlow.value.userReacted != null)) {
                    stateFlow.update {
                        it.copy(
                            reactionsSummary = removeReaction(type = oldReaction, reactions = it.reactionsSummary),
                            totalReactions = (it.totalReactions - 1).coerceAtLeast(0),
                            userReacted = if (isTip) null else it.userReacted
                        )
                    }
                }
            }
            "modify" -> {
                val newReaction = data.postNotificationObject.value
                val oldReaction = data.postNotificationObject.oldValue
                // For tip events the change is skipped when the state already shows the new
                // reaction as the user's, so a reaction that toggleReaction has already applied is
                // not applied twice. A modify moves a count between types and never changes the
                // total.
                if (newReaction != null && oldReaction != null && (!isTip || stateFlow.value.userReacted != newReaction)) {
                    stateFlow.update {
                        it.copy(
                            reactionsSummary = addReaction(
                                newReaction = newReaction,
                                reactions = removeReaction(type = oldReaction, reactions = it.reactionsSummary)
                            ),
                            userReacted = if (isTip) newReaction else it.userReacted
                        )
                    }
                }
            }
            "add" -> {
                val newReaction = data.postNotificationObject.value
                // Same guard as modify: a tip event that carries the reaction already stored is
                // not counted again, while other events always add one.
                if (newReaction != null && (!isTip || stateFlow.value.userReacted != newReaction)) {
                    stateFlow.update {
                        it.copy(
                            reactionsSummary = addReaction(newReaction = newReaction, reactions = it.reactionsSummary),
                            totalReactions = it.totalReactions + 1,
                            userReacted = if (isTip) newReaction else it.userReacted
                        )
                    }
                }
            }
        }
    }

    /**
     * This differs from loadAudio only in showing the comments.
     */
    fun playAudio() {
        val slug = savedStateHandle.get<String>("audioSlug.key") ?: ""
        stateFlow.update { it.copy(showComments = true) }
        // The loader gets the slug and the value 1; Next and Previous pass 0 instead.
        viewModelScope.launch(Dispatchers.IO, block = AudioDetailsLoader(this, slug, 1))
    }

    fun loadAudio() {
        // A missing slug becomes an empty string, which is passed to the loader as is.
        val slug = savedStateHandle.get<String>("audioSlug.key") ?: ""
        viewModelScope.launch(Dispatchers.IO, block = AudioDetailsLoader(this, slug, 1))
    }

    /**
     * Registers a completion listener for the url, prepares its source, and tries to start
     * playback.
     */
    fun subscribeToAudio(url: String) {
        val onCompletion = ViewModelActionListener(this, 0)

        audioPlayerManager.setCompletionCallback(url, onCompletion)
        audioPlayerManager.prepareSource(url) { markSourceReady(url) }
        // markSourceReady runs once right away and again from the callback given to prepareSource,
        // so playback can start either way; a failure on the first try is only logged.
        markSourceReady(url)
    }

    fun markSourceReady(url: String) {
        try {
            // isAudioPlaying is set only when play reports success. A thrown exception is logged and
            // leaves the state unchanged.
            if (audioPlayerManager.play(url)) {
                // isAudioPlaying becomes true only when play reports success, and this method
                // never sets it back to false.
                stateFlow.update { it.copy(isAudioPlaying = true) }
            }
        } catch (e: Exception) {
            AppLogger.log("Audio source not ready yet: ${e.message}")
        }
    }

    /**
     * Builds an AudioStoreModel from the post and copies its display fields into the state. The
     * audio id, slug and short url in the state stay as they were.
     */
    fun applyPostModel(post: PostModel) {
        val audioModel = AudioStoreModel(
            id = post.id,
            audioObject = post.audioObject,
            content = post.content,
            originalContent = post.originalContent,
            cleanContent = post.cleanContent,
            hashtags = post.hashtags,
            createdAt = post.createdAt,
            downloadable = post.isDownloadable ?: false,
            isNew = post.isNew,
            audioPrice = post.postPrice,
            title = post.title,
            slug = post.slug ?: "",
            user = post.owner,
            reactions = post.reactions,
            comments = post.comments,
            totalTips = post.totalTips.toDouble(),
            reacted = post.reacted,
            shortUrl = post.shortUrl,
            tagsReleaseForms = post.tagsReleaseForms?.map { AddonsFormMapper.toTagModel(it) } ?: emptyList()
        )

        stateFlow.update {
            it.copy(
                title = audioModel.title,
                content = audioModel.content,
                originalContent = audioModel.originalContent ?: "",
                hashtags = audioModel.hashtags ?: emptyList(),
                audioCover = audioModel.audioObject?.audioCover,
                coverColor = audioModel.audioObject?.coverColor,
                price = audioModel.audioPrice ?: 0.0,
                duration = audioModel.audioObject?.let { ((it.duration * 1000.0).toLong() / 1000).let { s -> String.format(Locale.getDefault(), "%02d:%02d", s / 60, s % 60) } } ?: "",
                isDownloadable = audioModel.downloadable,
                isNew = audioModel.isNew,
                reactionsSummary = audioModel.reactions?.summary ?: emptyList(),
                totalReactions = audioModel.reactions?.total ?: 0,
                userReacted = audioModel.reacted,
                commentsCount = audioModel.comments?.total ?: 0,
                netSales = audioModel.totalTips?.takeIf { it > 0 },
                tagsReleaseForms = if (featureFlags.getReleaseForms()) audioModel.tagsReleaseForms else emptyList()
            )
        }
    }

    /** Screens of other parts are made by class name through the activity's fragment factory. */
    private fun newScreen(activity: FragmentActivity, className: String): Fragment =
        activity.supportFragmentManager.fragmentFactory.instantiate(activity.classLoader, className)

    /**
     * When the audio object is missing, the item gets a zero duration, an empty url and no cover.
     */
    fun toAudioItem(audio: AudioStoreModel): AudioStoreItemUi {
        return AudioStoreItemUi(
            id = audio.id,
            title = audio.title,
            audioCover = audio.audioObject?.audioCover,
            coverColor = audio.audioObject?.coverColor,
            isDownloadable = audio.downloadable,
            isNew = audio.isNew,
            price = audio.audioPrice,
            duration = audio.audioObject?.duration ?: 0,
            createdAt = audio.createdAt.date,
            description = audio.content,
            audioUrl = audio.audioObject?.url ?: "",
            slug = audio.slug
        )
    }

    /**
     * Example with three items: index 0 gives hasPrevious false and hasNext true; index 2 gives
     * true and false; an id not in the list (index -1) gives false for both.
     */
    fun updateNavigationState(currentId: String?) {
        val currentIndex = audioList.indexOfFirst { it.id == currentId }
        stateFlow.update {
            it.copy(
                hasPrevious = currentIndex > 0,
                hasNext = currentIndex in 0 until (audioList.size - 1)
            )
        }
    }

    /**
     * Returns a new list and does not change the input. Example: adding "like" to [like 2] gives
     * [like 3], while adding "love" appends love with a count of 1 at the end.
     */
    fun addReaction(
        newReaction: String,
        reactions: List<PostReactionSummary>
    ): List<PostReactionSummary> {
        val existing = reactions.find { it.type == newReaction }
        return if (existing != null) {
            reactions.map {
                if (it.type == newReaction) {
                    PostReactionSummary(it.type, it.count + 1)
                } else it
            }
        } else {
            reactions + PostReactionSummary(newReaction, 1)
        }
    }


    /**
     * Lowers the count of the given type by one and drops the entry once its count would reach
     * zero. Example: [like 2, love 1] minus "love" gives [like 2]. A null type, or a type not in
     * the list, returns the list unchanged.
     */
    fun removeReaction(
        type: String?,
        reactions: List<PostReactionSummary>
    ): List<PostReactionSummary> {
        if (type == null) return reactions
        return reactions.mapNotNull {
            if (it.type == type) {
                // Entries whose count is 1 or less are dropped rather than kept at zero or below.
                if (it.count > 1) {
                    PostReactionSummary(it.type, it.count - 1)
                } else null
            } else it
        }
    }
}
