package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * The two row holders of MediaCloudFileAdapter: each keeps its binding, the three listeners of the
 * media cloud screen and whether the screen picks files (selectable).
 */
class GridFileViewHolder(
    val binding: ListItemMediaCloudBinding,
    val folderListener: MediaCloudFragmentObserver,
    val fileListener: MediaCloudFragmentObserver,
    val selectionListener: MediaCloudFragmentObserver,
    val selectable: Boolean,
) : RecyclerView.ViewHolder(binding.root)

class ListFileViewHolder(
    val binding: ListItemMediaCloudGridViewBinding,
    val folderListener: MediaCloudFragmentObserver,
    val fileListener: MediaCloudFragmentObserver,
    val selectionListener: MediaCloudFragmentObserver,
    val selectable: Boolean,
) : RecyclerView.ViewHolder(binding.root)
