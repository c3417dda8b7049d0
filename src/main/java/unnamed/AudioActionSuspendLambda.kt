/*
 * Performs one of two audio actions, picked by mode: 0 deletes and any other value posts now. With
 * a model, each action calls its service, pushes a RefreshEvent onto the playback helper's
 * subject, then runs AudioDetailsSuspendLambda with step 0 or 1 on the main dispatcher. Without a
 * model, delete targets the audio id in the view model's current state and announces
 * AudioStoreDeleted on the event bus. Any Exception is caught and logged, not rethrown.
 */
package unnamed

import com.valvodor.loyalfanscreator.audiostoredetails.viewmodel.AudioDetailsComposeViewModel
import com.valvodor.loyalfanscreator.audiostorelib.model.AudioStoreModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AudioActionSuspendLambda(
    val viewModel: AudioDetailsComposeViewModel,
    val audioModel: AudioStoreModel?,
    val mode: Int,
) {
    suspend fun run() {

        when(mode) {
            0 -> {
                try {
                    if (audioModel != null) {
                        viewModel.audioDownloader.deletePost(AudioParam(audioModel.id))
                        viewModel.playbackHelper.subject.onNext(RefreshEvent(null))
                        // withContext suspends run until the follow-up lambda finishes on the main
                        // thread.
                        withContext(Dispatchers.Main, AudioDetailsSuspendLambda(
                            viewModel, null, 0
                        ))
                    } else {
                        viewModel.secondaryPlaybackController.deletePost(
                            AudioIdParam(viewModel.stateFlow.value.audioId)
                        )
                        viewModel.eventBus.subject.onNext(AudioStoreDeleted(viewModel.stateFlow.value.audioId))
                    }
                } catch (e: Exception) {
                    Logger3.logger.d(e, "Failed to delete audio")
                }
            }
            else -> {
                try {
                    // With a null model the !! throws inside this try, so it ends as the logged
                    // failure.
                    viewModel.shareHelper.postNowScheduled(PostNowParam(audioModel!!.id))
                    viewModel.playbackHelper.subject.onNext(RefreshEvent(null))
                    withContext(Dispatchers.Main, AudioDetailsSuspendLambda(
                        viewModel, null, 1
                    ))
                } catch (e: Exception) {
                    Logger3.logger.d(e, "Failed to post now")
                }
            }
        }

    }
}
