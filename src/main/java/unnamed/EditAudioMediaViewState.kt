/*
 * Pairs one selected audio item with its mutable cover processing status and upload progress.
 */
package unnamed

import com.valvodor.loyalfanscreator.messagecomposerlib.model.MediaBundleProcessStatus
import com.valvodor.loyalfanscreator.messagecomposerlib.model.SelectedAudioMediaModel

data class EditAudioMediaViewState(
    var coverStatus: MediaBundleProcessStatus,
    var uploadProgress: Int,
    val audioMedia: SelectedAudioMediaModel
)
