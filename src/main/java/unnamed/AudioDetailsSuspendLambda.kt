/*
 * Runs one of two coroutine bodies for the audio details view model, chosen by kind. Kinds 0 and 1
 * only navigate back. Any other kind reads the screen arguments from savedStateHandle and writes
 * them into flowState. It starts three observers and two event bus subscriptions, once per view
 * model, guarded by the subscribed flag. It then plays the audio, fills the whole state from a
 * scheduled audio model, or asks the view model to load the audio, in that order of precedence.
 */
package unnamed

import com.valvodor.loyalfanscreator.audiostoredetails.viewmodel.AudioDetailsComposeViewModel
import com.valvodor.loyalfanscreator.audiostorelib.model.AudioStoreModel

import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Coroutine blocks of the audio details screen, selected by kind.
class AudioDetailsSuspendLambda(
    val viewModel: AudioDetailsComposeViewModel,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope passed in is not used. The observers below are launched in the scope returned by
     * ViewModelScopes.getViewModelScope instead.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0, 1 -> viewModel.navigation.navigateBack()
            else -> {
                val featureFlags = viewModel.featureFlags
                val flowState = viewModel.flowState
                val savedStateHandle = viewModel.savedStateHandle
                // Missing arguments fall back to false, null, an empty id and no scheduled date.
                // These defaults lead to the loadAudio branch at the end.
                val audioWithComments = savedStateHandle.get<Boolean>("audioWithComments.key") ?: false
                val scheduledAudio = savedStateHandle.get<AudioStoreModel>("scheduledAudio.key")
                val audioObjectId = savedStateHandle.get<String>("audioObjectId.key") ?: ""
                val scheduledDate = savedStateHandle.get<LocalDateTime>("scheduledDate.key")
                // This first update runs on every kind other than 0 and 1. An empty audioObjectId
                // keeps the id already in state; for example, "" leaves state.id unchanged, while
                // "abc" replaces it.
                flowState.update { state ->
                    state.copy(
                        audioWithComments = audioWithComments,
                        isScheduled = scheduledAudio != null,
                        isReleaseFormsEnabled = featureFlags.getReleaseForms(),
                        id = audioObjectId.ifEmpty { state.id },
                    )
                }
                // The flag is set before launching, so a second invocation on the same view model
                // adds no duplicate observers or event bus listeners.
                if (!viewModel.subscribed) {
                    viewModel.subscribed = true
                    ViewModelScopes.getViewModelScope(viewModel).launch(block = AudioDetailsObserverLambda(viewModel, 0))
                    ViewModelScopes.getViewModelScope(viewModel).launch(block = AudioDetailsObserverLambda(viewModel, 1))
                    ViewModelScopes.getViewModelScope(viewModel).launch(block = AudioDetailsObserverLambda(viewModel, 2))
                    val eventBus = viewModel.eventBus
                    eventBus.subscribe("notifications_tip_on_object", viewModel.tipPostListener)
                    eventBus.subscribe("notifications_post", viewModel.postPostListener)
                }
                // The comments flag wins even when a scheduled audio is also present. In that case
                // the scheduled model is never copied into state.
                if (audioWithComments) {
                    viewModel.playAudio()
                } else if (scheduledAudio != null) {
                    val dateFormatter = AudioDetailsComposeViewModel.DATE_FORMATTER
                    val audioObject = scheduledAudio.audioObject
                    val formattedDuration: String = if (audioObject != null) {
                        // The duration is multiplied by 1000 to get milliseconds for Date. For
                        // example, 125.0 becomes 125000 ms and is printed as "02:05".
                        val date = Date((audioObject.duration * 1000.0).toLong())
                        // The duration is an elapsed time, so it is formatted without a zone offset
                        SimpleDateFormat("mm:ss", Locale.getDefault())
                            .apply { timeZone = TimeZone.getTimeZone("UTC") }
                            .format(date)
                    } else {
                        ""
                    }
                    // All fields come from the saved model, so isLoading is cleared here without
                    // any load call. The date prefers the scheduledDate argument over the model's
                    // createdAt date.
                    flowState.update { state ->
                        state.copy(
                            isLoading = false,
                            id = scheduledAudio.id,
                            slug = scheduledAudio.slug,
                            shortUrl = scheduledAudio.shortUrl,
                            audioUrl = scheduledAudio.audioObject?.url ?: "",
                            title = scheduledAudio.title,
                            content = scheduledAudio.content,
                            originalContent = scheduledAudio.originalContent ?: "",
                            hashtags = scheduledAudio.hashtags ?: emptyList(),
                            audioCover = scheduledAudio.audioObject?.audioCover,
                            coverColor = scheduledAudio.audioObject?.coverColor,
                            price = scheduledAudio.audioPrice ?: 0.0,
                            formattedDuration = formattedDuration,
                            downloadable = scheduledAudio.downloadable,
                            isNew = scheduledAudio.isNew,
                            userName = scheduledAudio.user.name,
                            userSlug = scheduledAudio.user.slug,
                            userPhoto = scheduledAudio.user.profilePhoto?.images?.small ?: "",
                            date = scheduledDate?.format(dateFormatter)
                                ?: scheduledAudio.createdAt.date.format(dateFormatter),
                            reactionsSummary = scheduledAudio.reactions?.summary ?: emptyList(),
                            reactionsTotal = scheduledAudio.reactions?.total ?: 0,
                            reacted = scheduledAudio.reacted,
                            commentsTotal = scheduledAudio.comments?.total ?: 0,
                            totalTips = scheduledAudio.totalTips?.takeIf { it > 0.0 },
                            duration = scheduledAudio.audioObject?.duration ?: 0,
                            tagsReleaseForms = if (featureFlags.getReleaseForms()) {
                                // Release-form tags are copied only while the release forms flag
                                // is on. Otherwise an empty list replaces them.
                                scheduledAudio.tagsReleaseForms
                            } else {
                                emptyList()
                            },
                        )
                    }
                } else {
                    // This branch runs only when the screen has neither the comments flag nor a
                    // scheduled audio.
                    viewModel.loadAudio()
                }
            }
        }
    }
}
