package unnamed

import com.valvodor.loyalfanscreator.messagecomposerlib.model.SelectedVideoMediaCover
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Carries the media editors' results between the message composer's screens (one instance for the
 * app): the cover chosen in the generated-cover picker goes to the video editor ([fileStatusEvents]),
 * and a medium changed in an editor (cover, lock, download) goes back to the composer ([fileEvents]).
 */
class FileStore {
    @JvmField
    val fileStatusEvents = MutableSharedFlow<SelectedVideoMediaCover>(extraBufferCapacity = 1)

    @JvmField
    val fileEvents = MutableSharedFlow<MediaEditUpdate>(extraBufferCapacity = 16)

    /** Hands the medium's edited fields to the composer. */
    fun update(
        id: Int, coverUrl: String?, uploadCoverType: String?, uploadCoverValue: String?, isLocked: Boolean,
        allowDownload: Boolean,
    ) {
        fileEvents.tryEmit(MediaEditUpdate(id, coverUrl, uploadCoverType, uploadCoverValue, isLocked, allowDownload))
    }
}

/** A medium of the composer as an editor left it. */
data class MediaEditUpdate(
    val id: Int,
    val coverUrl: String?,
    val uploadCoverType: String?,
    val uploadCoverValue: String?,
    val isLocked: Boolean,
    val allowDownload: Boolean,
)
