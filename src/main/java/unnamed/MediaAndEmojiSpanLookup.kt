package unnamed

import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableMediaCloudFile

/**
 * Span sizes for two grids: `kind=0` for the emoji panel, any other kind for the
 * media cloud files.
 */
class MediaAndEmojiSpanLookup(
    private val owner: Any,
    private val kind: Int,
) : AbstractDataHelper(3, false) {
    override fun getSizeAt(position: Int): Int = when (kind) {
        0 -> {
            val f = owner as EmojiPanelController
            // View type 0 takes 9 spans; every other type takes 1.
            f.emojisAdapter.getItemViewType(position).let { if (it == 0) 9 else 1 }
        }
        else -> {
            val f = owner as MediaCloudFragment
            // Folders, or any file when not in grid mode, take 2 spans; positions past the list
            // take 1.
            if (f.mediaCloudAdapter.differ.listHelper.size > position &&
                ((f.mediaCloudAdapter.differ.listHelper[position] as DisplayableMediaCloudFile).file.fileType == "folder" ||
                    f.mediaCloudAdapter.gridMode.not())
            ) {
                2
            } else {
                1
            }
        }
    }
}
