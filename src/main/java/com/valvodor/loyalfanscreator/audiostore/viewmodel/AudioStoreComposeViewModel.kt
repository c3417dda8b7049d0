/*
 * Keeps one AudioStoreUiState flow for an audio store screen: it loads pages of posts from the
 * repository, maps them to list items and drives an AudioPlayerManager for playback. UI events
 * arrive through onAction, which sends each PreloadRequest to loading, paging, navigation,
 * playback or preference code. playAudio resets paging and replaces the list, and Resume appends
 * the next page. Both share the page counter playState, and Resume is guarded by waitingForPlayer.
 * Playback fields (url, id, progress, mute) live in the same flow, and PlayTrack registers a
 * completion callback that moves on through NextTrack.
 */
package com.valvodor.loyalfanscreator.audiostore.viewmodel

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import androidx.lifecycle.viewModelScope

import com.valvodor.loyalfanscreator.arch.ui.BaseComposeViewModel
import com.valvodor.loyalfanscreator.postlib.model.PostModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import unnamed.ApiResult
import unnamed.ApplySearch
import unnamed.AppLogger
import unnamed.AppNavigator
import unnamed.AudioPlayerManager
import unnamed.AudioStoreItemUi
import unnamed.AudioStoreUiState
import unnamed.ClearAudio
import unnamed.CreatePost
import unnamed.Dispatcher
import unnamed.FragmentNavigation
import unnamed.GoBack
import unnamed.HideAudioStore
import unnamed.HideMoreOptions
import unnamed.ImageStoreAction
import unnamed.NextTrack
import unnamed.OnAudioClick
import unnamed.AudioStoreRepository
import unnamed.PlaybackCallback
import unnamed.PauseAudio
import unnamed.PlayTrack
import unnamed.PreferencesStore2
import unnamed.PreloadAudioRequest
import unnamed.PreloadRequest
import unnamed.PreviousTrack
import unnamed.Refresh
import unnamed.Resume
import unnamed.SeekAudio
import unnamed.ShowAudioStore
import unnamed.ShowMoreOptions
import unnamed.StopAll
import unnamed.ToggleMute

class AudioStoreComposeViewModel(
    private val target: Dispatcher,
    private val playbackConfig: AudioStoreRepository,
    private val preferences: PreferencesStore2,
    private val navigator: AppNavigator,
    val audioPlayer: AudioPlayerManager
) : BaseComposeViewModel<PreloadRequest, AudioStoreUiState>() {

    /**
     * The state starts with isLoading true, so the screen shows loading until the first playAudio
     * finishes. isGridView is read from the same preference key that setAudioStoreVisible writes,
     * and it defaults to false.
     */
    internal val _state = MutableStateFlow(
        AudioStoreUiState(
            isLoading = true,
            isRefreshing = false,
            audioItems = emptyList(),
            searchInput = "",
            isGridView = preferences.preferences.getBoolean("key.viewstate.audiostore", false),
            isMoreOptionsVisible = false,
            isAudioPlaying = false,
            isMuted = false,
            currentAudioUrl = null,
            currentAudioId = null,
            currentProgress = 0,
            totalDuration = 0
        )
    )
    /**
     * Read-only view for the UI. All writes go through _state, which is internal and can also be
     * written from the same module.
     */
    val state: StateFlow<AudioStoreUiState> = _state.asStateFlow()

    /**
     * The running full reload. The next playAudio cancels it so that an older response cannot
     * overwrite a newer query.
     */
    private var playJob: Job? = null
    /**
     * The running page append started by Resume.
     */
    private var prepareJob: Job? = null
    /**
     * The next page number to request. It starts at 1 and is set to -1 once a page comes back
     * empty.
     */
    private var playState = 1
    /**
     * True while a page append runs. This stops Resume from starting a second fetch for the same
     * page.
     */
    private var waitingForPlayer = false

    companion object {
        /**
         * Maps each post to an item in the same order. A missing audioObject gives a null cover
         * and color, duration 0 and an empty url, and a missing slug or download flag becomes an
         * empty string or false.
         */
        fun toAudioItems(list: List<PostModel>) = ArrayList<AudioStoreItemUi>(list.size).apply {
            list.forEach { post ->
                add(
                    AudioStoreItemUi(
                        post.id,
                        post.title,
                        post.audioObject?.audioCover,
                        post.audioObject?.coverColor,
                        post.isDownloadable ?: false,
                        post.isNew,
                        post.postPrice,
                        post.audioObject?.duration ?: 0,
                        post.createdAt.date,
                        post.content,
                        post.audioObject?.url ?: "",
                        post.slug ?: ""
                    )
                )
            }
        }
    }

    /**
     * Pauses every player when the view model is destroyed, so audio does not outlive the screen.
     */
    override fun onCleared() {
        audioPlayer.pauseAll()
    }

    /**
     * Reloads the list from page 1 for the given query. The query is stored in searchInput, and
     * Resume and Refresh reuse it later.
     */
    fun playAudio(text: String) {
        playJob?.cancel()
        prepareJob?.cancel()
        playState = 1
        waitingForPlayer = false
        _state.update { it.copy(isLoading = true, searchInput = text) }

        playJob = viewModelScope.launch {
            // Example: the first call requests page 1. A non-empty result sets playState to 2, so
            // the next Resume asks for page 2.
            val audioItemCollection = playbackConfig.fetchAudioStoreCollection(playState, text)
            // Pauses the current track once the fetch returns, because the list is replaced and
            // the current selection is cleared below.
            _state.value.currentAudioUrl?.let { audioPlayer.pause(it) }
            if (audioItemCollection is ApiResult.Success) {
                val items = toAudioItems(audioItemCollection.data.audioStoreList)
                // -1 marks that no further pages are available
                playState = if (items.isEmpty()) -1 else playState + 1
                _state.update {
                    it.copy(
                        isLoading = false,
                        isRefreshing = false,
                        isAudioPlaying = false,
                        audioItems = items,
                        currentProgress = 0,
                        currentAudioId = null,
                        currentAudioUrl = null,
                        totalDuration = 0
                    )
                }
            } else {
                // On failure the list is emptied and playState stays 1, so a later Resume requests
                // page 1 again.
                _state.update {
                    it.copy(
                        isLoading = false,
                        isRefreshing = false,
                        isAudioPlaying = false,
                        audioItems = emptyList(),
                        currentProgress = 0,
                        currentAudioId = null,
                        currentAudioUrl = null,
                        totalDuration = 0
                    )
                }
            }
        }
    }

    /**
     * play may throw while the source is still preparing. The exception is only logged, because
     * the prepareSource callback in PlayTrack calls this again once preparation ends.
     * isAudioPlaying is set only when play returns true.
     */
    fun tryPlay(url: String) {
        try {
            if (audioPlayer.play(url)) {
                _state.update { it.copy(isAudioPlaying = true) }
            }
        } catch (ex: Exception) {
            AppLogger.instance.logWarning("Audio source not ready yet, will play after preparation: ${ex.message}")
        }
    }

    fun onAction(action: PreloadRequest) {
        when (action) {
            is ApplySearch -> playAudio(action.query)
            ClearAudio -> playAudio("")
            ShowMoreOptions -> _state.update { it.copy(isMoreOptionsVisible = true) }
            HideMoreOptions -> _state.update { it.copy(isMoreOptionsVisible = false) }
            // Both visibility actions persist the flag and then close the more-options menu
            // through a nested onAction call.
            ShowAudioStore -> setAudioStoreVisible(true)
				.also { onAction(HideMoreOptions) }

            HideAudioStore -> setAudioStoreVisible(false)
				.also { onAction(HideMoreOptions) }

            // Pauses audio and opens the create-post screen with the audio-store flag set and a
            // null scheduled date. Nothing happens if the navigator has no activity.
            CreatePost -> {
                audioPlayer.pauseAll()
                navigator.getActivity()?.let {
                    FragmentNavigation.addFragmentSlideRight(
                        it,
                        newScreen(it, "unnamed.CreatePostFragment").apply {
                            arguments = Bundle().apply {
                                putBoolean(".openForAudioStore.key", true)
                                putSerializable(
                                    ".audioStoreScheduledDate.key",
                                    null
                                )
                            }
                        },
                        "CreatePostScreen"
                    )
                }
            }

            GoBack -> {
                audioPlayer.pauseAll()
                navigator.goBack()
            }

            is OnAudioClick -> {
                // Pauses all audio before leaving for the detail screen, which is looked up by
                // slug and id.
                audioPlayer.pauseAll()
                AppNavigator.openAudioDetails(navigator, action.slug, action.id)
            }

            is PreloadAudioRequest -> AudioPlayerManager.prepareSourceWithoutCallback(audioPlayer, action.url)
            is PlayTrack -> {
                // Replaying the same url keeps the mute flag and progress, while switching tracks
                // resets both. totalDuration always comes from the action.
                val sameTrack = _state.value.currentAudioUrl == action.audioUrl
                _state.update {
                    it.copy(
                        currentAudioId = action.id,
                        currentAudioUrl = action.audioUrl,
                        isMuted = if (sameTrack) it.isMuted else false,
                        currentProgress = if (sameTrack) it.currentProgress else 0,
                        totalDuration = action.duration
                    )
                }

                // On completion the next track starts, so playback continues through the loaded
                // list. Stop and progress events are ignored.
                audioPlayer.setCompletionCallback(action.audioUrl, object : PlaybackCallback {
                    override fun onPlaybackComplete(id: String) {
                        onAction(NextTrack)
                    }

                    override fun onPlaybackStopped(id: String) {}

                    override fun onPlaybackProgress(id: String) {}
                })

                // Plays as soon as preparation finishes.
                audioPlayer.prepareSource(action.audioUrl) {
                    tryPlay(action.audioUrl)
                }

                // This immediate attempt covers a source that is already prepared. If the source
                // is not ready, tryPlay catches the failure.
                tryPlay(action.audioUrl)
            }

            Resume -> {
                // Loads the next page unless all pages are loaded or a load is already running
                if (playState != -1 && !waitingForPlayer) {
                    // Snapshot taken before launch. The append adds to current.audioItems, the
                    // list as it was when Resume ran.
                    val current = _state.value
                    prepareJob = viewModelScope.launch {
                        waitingForPlayer = true
                        val audioItemCollection =
                            playbackConfig.fetchAudioStoreCollection(playState, current.searchInput)
                        if (audioItemCollection is ApiResult.Success) {
                            val items = toAudioItems(audioItemCollection.data.audioStoreList)
                            playState = if (items.isEmpty()) -1 else playState + 1
                            _state.update { it.copy(audioItems = current.audioItems + items) }
                        }
                        // Cleared after both success and failure. After a failure playState is
                        // unchanged, so the next Resume retries the same page.
                        waitingForPlayer = false
                    }
                }
            }

            PauseAudio -> {
                _state.value.currentAudioUrl?.let {
                    audioPlayer.pause(it)
                }
                // isAudioPlaying is cleared even when no track is selected.
                _state.update { it.copy(isAudioPlaying = false) }
            }

            NextTrack -> {
                val st = _state.value
                // With no current track the index is -1, so NextTrack plays item 0. At the last
                // loaded item getOrNull returns null and playback stops there.
                val currentIndex = st.audioItems.indexOfFirst { it.id == st.currentAudioId }.takeIf { it >= 0 } ?: -1
                st.audioItems.getOrNull(currentIndex + 1)?.let {
                    onAction(PlayTrack(id = it.id, audioUrl = it.audioUrl.orEmpty(), duration = it.duration))
                }
            }

            PreviousTrack -> {
                val st = _state.value
                // At item 0 the lookup gives -1, and with no current track it gives -2. In both
                // cases nothing is played.
                val currentIndex = st.audioItems.indexOfFirst { it.id == st.currentAudioId }.takeIf { it >= 0 } ?: -1
                st.audioItems.getOrNull(currentIndex - 1)?.let {
                    onAction(PlayTrack(id = it.id, audioUrl = it.audioUrl.orEmpty(), duration = it.duration))
                }
            }

            ToggleMute -> {
                val newMuted = !_state.value.isMuted
                _state.update { it.copy(isMuted = newMuted) }
                // The mute flag flips even with no track selected. The volume is applied only when
                // the current url has an entry in players: 0 on both channels when muted,
                // otherwise 1.
                val url = _state.value.currentAudioUrl ?: return
                val vol = if (newMuted) 0f else 1f
                audioPlayer.players[url]?.setVolume(vol, vol)
            }

            is SeekAudio -> {
                // Seeking is ignored when no track is selected. The percent is passed through
                // unchanged.
                val url = _state.value.currentAudioUrl ?: return
                audioPlayer.seekToPercent(action.percent, url)
            }

            StopAll -> {
                // Every prepared player is stopped and released.
                audioPlayer.players.keys.toList().forEach { audioPlayer.release(it) }
                // Clears all playback fields to match the released players. The list and paging
                // are kept.
                _state.update {
                    it.copy(
                        isAudioPlaying = false,
                        isMuted = false,
                        currentAudioUrl = null,
                        currentAudioId = null,
                        currentProgress = 0,
                        totalDuration = 0
                    )
                }
            }

            Refresh -> {
                // playAudio clears isRefreshing once the reload finishes, whether it succeeds or
                // fails.
                _state.update { it.copy(isRefreshing = true) }
                playAudio(_state.value.searchInput)
            }

            // Reloads with the current query, like Refresh but without the refresh indicator.
            ImageStoreAction -> playAudio(_state.value.searchInput)
        }
    }

    /** Screens of other parts are made by class name through the activity's fragment factory. */
    private fun newScreen(activity: FragmentActivity, className: String): Fragment =
        activity.supportFragmentManager.fragmentFactory.instantiate(activity.classLoader, className)

    /**
     * Persists the flag under the key read at startup and mirrors it into isGridView. apply writes
     * the preference asynchronously, while the state updates at once.
     */
    fun setAudioStoreVisible(visible: Boolean) {
        preferences.preferences.edit().putBoolean("key.viewstate.audiostore", visible).apply()
        _state.update { it.copy(isGridView = visible) }
    }
}
