/*
 * Rx mapping step that stores an incoming preview cover on the video item as its custom cover,
 * then emits the string held in the shared reference.
 */
package unnamed

import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoPreviewCover
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref

class PreviewCoverCallback(
    private val editor: VideoMediaItem,
    private val coverRef: Ref.ObjectRef<String>
) : Function<MediaCloudVideoPreviewCover, String> {

    override fun apply(item: MediaCloudVideoPreviewCover): String {
        val cover = item
        editor.customCover = cover
        val covers = editor.generatedCovers
        // If generatedCovers is null it stays null, so the cover is only appended to an existing
        // collection.
        editor.generatedCovers = covers?.plus(cover)
        return coverRef.element
    }
}
