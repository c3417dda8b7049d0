/*
 * Collects upload progress for one video and writes the outcome into the view model's state. On
 * success, the matching selected item gets a VideoPost; on a failure without retry, uri is passed
 * to attachMedia. Other progress values are ignored.
 */
package unnamed

import android.net.Uri

import com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2
import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress
import com.valvodor.loyalfanscreator.postlib.model.body.VideoPost

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class UploadProgressCollector(
    private val viewModel: CreatePostViewModelV2,
    private val uri: Uri,
    private val media: VideoMediaItem?,
) : FlowCollector<UploadMediaProgress> {

    override suspend fun emit(value: UploadMediaProgress) {
        when (value) {
            is UploadMediaProgress.UploadMediaSuccess -> {
                viewModel.mutableState.update { state ->
                    state.copy(
                        selectedMedia = state.selectedMedia.copy(
                            items = state.selectedMedia.items.map { item ->
                                if (item.uri == media?.uri && item is VideoMediaItem) {
                                    // Only a VideoMediaItem whose uri equals media's is replaced.
                                    // For example, filename "clip" with extension "mp4" gives
                                    // VideoPost("clip.mp4"). When media is null, only items with a
                                    // null uri match.
                                    item.copy(
                                        videoPost = VideoPost("${value.filename}.${value.extension}"),
                                    )
                                } else {
                                    item
                                }
                            },
                        ),
                    )
                }
            }

            is UploadMediaProgress.UploadMediaFailed -> {
                var mediaType = ""
                if (value.showRetry.not()) {
                    viewModel.attachMedia(uri, mediaType, false)
                }
            }

            else -> {}
        }
    }
}
