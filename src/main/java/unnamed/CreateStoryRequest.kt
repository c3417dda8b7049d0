package unnamed

import android.graphics.Bitmap
import com.valvodor.loyalfanscreator.createstorylib.model.CreateStoryVideoSideData

/**
 * A story to create, as the editor prepared it: its type ("image" or "video"), the rendered
 * picture, the video's file id (empty for an image), the stickers' positions, the overlays alone
 * rendered over a video, the video's side data, its gradient and whether the medium came from the
 * media cloud.
 */
data class CreateStoryRequest(
    val type: String,
    val bitmap: Bitmap,
    val fileId: String,
    val stickers: List<StickerPositionParam>,
    val overlayBitmap: Bitmap?,
    val sideData: CreateStoryVideoSideData?,
    val overlay: GradientOverlay?,
    val isFromMediaCloud: Boolean,
)
