package unnamed

import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoPreviewCover
import kotlin.jvm.internal.Ref

class PreviewCoverCallback(
    private val editor: VideoMediaItem,
    private val coverRef: Ref.ObjectRef<String>
) : CombinerFunction {

    override fun apply(item: Any): Any {
        val cover = item as MediaCloudVideoPreviewCover
        editor.customCover = cover
        val covers = editor.generatedCovers
        // When generatedCovers is null, only customCover is updated and nothing is recorded.
        covers?.add(cover)
        return coverRef.element
    }
}
