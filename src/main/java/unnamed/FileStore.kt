package unnamed

import com.valvodor.loyalfanscreator.messagecomposerlib.model.SelectedVideoMediaCover
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Hands the cover chosen in the generated-cover picker to the video editor that opened it (one
 * instance for the app; the editors listen while they are started).
 */
class FileStore {
    @JvmField
    val fileStatusEvents = MutableSharedFlow<SelectedVideoMediaCover>(extraBufferCapacity = 1)
}
