/*
 * Collects upload progress for one selected audio item. When the upload succeeds, it marks that
 * item as uploaded in the view model's UI state, sets the audio recorder back to READY and then
 * starts the clip upload. Every other progress value is ignored.
 */
package unnamed

import android.net.Uri
import com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2
import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress
import com.valvodor.loyalfanscreator.postlib.model.body.AudioPost
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class AudioUploadCollector : FlowCollector<UploadMediaProgress> {
    val viewModel: CreatePostViewModelV2;

    val uri: Uri;

    val mediaItem: AudioMediaSelected;

    constructor(viewModel: CreatePostViewModelV2, uri: Uri, mediaItem: AudioMediaSelected) {
        this.viewModel = viewModel;
        this.uri = uri;
        this.mediaItem = mediaItem;
    }

    override suspend fun emit(value: UploadMediaProgress) {
        // Only a success result changes state, so progress and failure values pass through without
        // effect.
        if (value is UploadMediaProgress.UploadMediaSuccess) {
            val viewModel: CreatePostViewModelV2 = this.viewModel;
            val uriString: String = this.uri.toString();
            // Integer division truncates, so a raw duration of 90500 becomes 90.
            val duration: Int = viewModel.audioHelper.getDuration(uriString) / 1000;
            // MutableStateFlow.update may run this lambda more than once if the state changes
            // concurrently, so the lambda only builds a new state.
            viewModel.uiState.update { state ->
                val updated = state.media.selectedMedia.map { item ->
                    var media = item;
                    // Items are matched by media URI, so only the entry for this collector's media
                    // is replaced. A list with no match comes back unchanged.
                    if (item is AudioMediaSelected && item.mediaUri == this.mediaItem.mediaUri) {
                        media = item.copy(audio = AudioPost(value.filename, mimeType = value.audioMime, duration = duration), uploaded = true);
                    };
                    media
                };
                state.copy(media = CreatePostMedia.withMediaSelected(state.media, ArrayList(updated)), audioRecorder = state.audioRecorder.copy(recordingState = RecordingState.READY))
            };
            // This runs after the state update, so the uploaded flag is already set when the clip
            // upload begins.
            viewModel.startAudioClipUpload(value.filename + "." + value.extension);
        };
    }
}
