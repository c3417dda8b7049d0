package unnamed

/** An action of the audio store screen, handled by AudioStoreComposeViewModel.onAction. */
interface PreloadRequest

// List, search and layout
object ClearAudio : PreloadRequest
object Refresh : PreloadRequest
object Resume : PreloadRequest
object ImageStoreAction : PreloadRequest
object ShowMoreOptions : PreloadRequest
object HideMoreOptions : PreloadRequest
object ShowAudioStore : PreloadRequest
object HideAudioStore : PreloadRequest

// Navigation
object CreatePost : PreloadRequest
object GoBack : PreloadRequest

// Playback
data class PlayTrack(val id: String, val audioUrl: String, val duration: Int) : PreloadRequest
object PauseAudio : PreloadRequest
object NextTrack : PreloadRequest
object PreviousTrack : PreloadRequest
object ToggleMute : PreloadRequest
data class SeekAudio(val percent: Int) : PreloadRequest
object StopAll : PreloadRequest
