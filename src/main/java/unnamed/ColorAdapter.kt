package unnamed

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The list adapter [kind] picks the rows of: kind 12 the release forms list (MultiItemViewHolder's
 * release form row, its actions button reported to [callback]). Other kinds are rows of other lists
 * that no file of the build creates yet.
 */
class ColorAdapter(val activity: Activity, val callback: Any, val kind: Int) : AdapterSupertype() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (kind) {
            12 -> MultiItemViewHolder(activity.layoutInflater, parent, callback as ReleaseFormListener)
            else -> throw IllegalArgumentException("ColorAdapter kind $kind")
        }
}
