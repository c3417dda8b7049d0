/*
 * Loads one audio item from audioRepository by audioId and writes it into the view model's state
 * flow, in one of two modes chosen by id. Mode 0 swaps the shown audio in place: it hides
 * comments, rebuilds the list of other audios, then updates navigation and subscribes to the new
 * audio URL, and it only logs failures. Any other id runs a full load: it raises a loading flag
 * first, fills extra text fields such as originalContent and hashtags, and reports failure through
 * errorMessage.
 */
package unnamed

import com.valvodor.loyalfanscreator.audiostoredetails.viewmodel.AudioDetailsComposeViewModel
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * As a suspend function of CoroutineScope, an instance can be passed wherever such a suspend block
 * is expected; invoke never reads the scope.
 */
class AudioDetailsLoader(
    val viewModel: AudioDetailsComposeViewModel,
    val audioId: String,
    val id: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (id) {
            // Only 0 selects the in-place path; every other value, negative ones included, goes to
            // the full load.
            0 -> loadInPlace()
            else -> loadWithComments()
        }
    }

    private suspend fun loadInPlace() {
        try {
            val audio = viewModel.audioRepository.mapPostToAudioStore(AudioSlugParam(audioId))

            // The other audios come from the list the view model already holds, minus the one just
            // loaded, compared by id.
            val secondaryAudios = viewModel.audioList
                .filter { it.id != audio.id }
                .map { viewModel.toAudioItem(it) }

            // A missing audio object or URL becomes an empty string, which later skips the
            // subscription.
            val audioUrl = audio.audioObject?.url ?: ""

            // Duration is in seconds and shows as total minutes and seconds, so 95 shows as 01:35. A
            // zero tip total is stored as null.
            viewModel.stateFlow.update { state ->
                state.copy(
                    showComments = false,
                    audioId = audio.id,
                    title = audio.title,
                    content = audio.content,
                    audioCover = audio.audioObject?.audioCover,
                    coverColor = audio.audioObject?.coverColor,
                    price = audio.audioPrice ?: 0.0,
                    duration = audio.audioObject?.duration?.let { duration ->
                        String.format(Locale.getDefault(), "%02d:%02d", duration / 60, duration % 60)
                    } ?: "",
                    isDownloadable = audio.downloadable,
                    isNew = audio.isNew,
                    slug = audio.slug,
                    shortUrl = audio.shortUrl,
                    audioUrl = audioUrl,
                    ownerName = audio.user.name,
                    ownerSlug = audio.user.slug,
                    ownerAvatar = audio.user.profilePhoto?.images?.small ?: "",
                    createdAt = audio.createdAt.date.format(AudioDetailsComposeViewModel.DATE_FORMATTER),
                    reactionsSummary = audio.reactions?.summary ?: emptyList(),
                    totalReactions = audio.reactions?.total ?: 0,
                    userReacted = audio.reacted,
                    commentsCount = audio.comments?.total ?: 0,
                    netSales = audio.totalTips?.takeIf { it > 0.0 },
                    tagsReleaseForms = if (viewModel.featureFlags.getReleaseForms()) audio.tagsReleaseForms else emptyList(),
                    secondaryAudios = secondaryAudios,
                    totalDuration = (audio.audioObject?.duration) ?: 0
                )
            }

            // This runs after the state update, so the state already carries the new audio when
            // navigation and the audio subscription are changed.
            viewModel.updateNavigationState(audio.id)

            if (audioUrl.isNotEmpty()) {
                viewModel.subscribeToAudio(audioUrl)
            }
        } catch (e: Exception) {
            // An exception before the state update leaves the previous audio in state, and unlike
            // the full load this path never sets errorMessage or any loading flag.
            AppLogger.instance.d(e, "Failed to load audio in place")
        }
    }

    private suspend fun loadWithComments() {
        // Loading is raised and any earlier error is cleared before the fetch, so the screen shows
        // progress rather than a stale error.
        viewModel.stateFlow.update {
            it.copy(
                isLoading = true,
                errorMessage = null
            )
        }

        try {
            val audio = viewModel.audioRepository.mapPostToAudioStore(AudioSlugParam(audioId))

            // MutableStateFlow.update reruns the copy if the state changed in the meantime, so
            // fields not named here, such as showComments or secondaryAudios, keep their current
            // values.
            viewModel.stateFlow.update {
                it.copy(
                    isLoading = false,
                    isRefreshing = false,
                    audioId = audio.id,
                    title = audio.title,
                    content = audio.content,
                    originalContent = audio.originalContent ?: "",
                    hashtags = audio.hashtags ?: emptyList(),
                    audioCover = audio.audioObject?.audioCover,
                    coverColor = audio.audioObject?.coverColor,
                    audioUrl = audio.audioObject?.url ?: "",
                    price = audio.audioPrice ?: 0.0,
                    duration = audio.audioObject?.duration?.let { duration ->
                        String.format(Locale.getDefault(), "%02d:%02d", duration / 60, duration % 60)
                    } ?: "",
                    isDownloadable = audio.downloadable,
                    isNew = audio.isNew,
                    slug = audio.slug,
                    shortUrl = audio.shortUrl,
                    ownerName = audio.user.name,
                    ownerSlug = audio.user.slug,
                    ownerAvatar = audio.user.profilePhoto?.images?.small ?: "",
                    createdAt = audio.createdAt.date.format(AudioDetailsComposeViewModel.DATE_FORMATTER),
                    reactionsSummary = audio.reactions?.summary ?: emptyList(),
                    totalReactions = audio.reactions?.total ?: 0,
                    userReacted = audio.reacted,
                    commentsCount = audio.comments?.total ?: 0,
                    netSales = audio.totalTips?.takeIf { it > 0.0 },
                    totalDuration = (audio.audioObject?.duration) ?: 0,
                    tagsReleaseForms = if (viewModel.featureFlags.getReleaseForms()) {
                        // Release-form tags pass through only while the feature flag is on;
                        // otherwise the state gets an empty list.
                        audio.tagsReleaseForms
                    } else emptyList()
                )
            }
        } catch (e: Exception) {
            AppLogger.instance.d(e, "Failed to load audio details with comments")
            // Both loading flags are cleared so the screen leaves its progress state, and the
            // exception message, which may be null, becomes the error.
            viewModel.stateFlow.update {
                it.copy(
                    isLoading = false,
                    isRefreshing = false,
                    errorMessage = e.message
                )
            }
        }
    }
}
