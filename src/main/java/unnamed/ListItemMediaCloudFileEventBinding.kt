package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * A media cloud file event row (list_item_media_cloud_file_event): its action button, date, icon and
 * text; layoutIndex is the number the adapter passes with them.
 */
class ListItemMediaCloudFileEventBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val actionButton: TextView,
    @JvmField val dateText: TextView,
    @JvmField val eventIcon: ImageView,
    @JvmField val eventText: TextView,
    @JvmField val layoutIndex: Int
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
