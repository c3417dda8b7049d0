/*
 * Listens to upload progress for the create-post view model and acts only on UploadMediaSuccess.
 * When the first selected media item is audio, it reads that item's preview duration, marks the
 * matching item as uploaded with an AudioPost built from the upload's filename and mime, and then
 * starts the clip upload. Other progress values and non-audio first items are ignored.
 */
package unnamed

import com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2
import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress
import com.valvodor.loyalfanscreator.postlib.model.body.AudioPost
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class UploadMediaProgressCollector(val viewModel: CreatePostViewModelV2) :
    FlowCollector<UploadMediaProgress> {
    override suspend fun emit(value: UploadMediaProgress) {
        if (value is UploadMediaProgress.UploadMediaSuccess) {
            val currentState = viewModel.mutableState.value
            // first() throws NoSuchElementException if the selection is empty when a success
            // arrives.
            val selectedMedia = currentState.selectedMedia.mediaSelected.first()
            if (selectedMedia is AudioMediaSelected) {
                // Dividing by 1000 turns the millisecond duration into seconds for the AudioPost.
                val audioDuration =
                    viewModel.mediaUploader.durationMillis(selectedMedia.audioPreviewUri.toString()) / 1000
                // Mark the matching audio item as uploaded and attach its post body
                viewModel.mutableState.update { oldState ->
                    val newMedia = oldState.selectedMedia.mediaSelected.map { media ->
                        if (media is AudioMediaSelected && media.mediaUri == selectedMedia.mediaUri) {
                            media.copy(
                                uploaded = true,
                                audioPost = AudioPost(
                                    value.filename,
                                    null,
                                    value.audioMime,
                                    audioDuration
                                )
                            )
                        } else media
                    }
                    oldState.copy(
                        selectedMedia = CreatePostMedia.withMediaSelected(
                            oldState.selectedMedia,
                            ArrayList(newMedia)
                        )
                    )
                }
                // Filename and extension are joined with a dot, for example clip and m4a give
                // clip.m4a.
                viewModel.startAudioClipUpload("${value.filename}.${value.extension}")
            }
        }
    }
}
