package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The list adapter [kind] picks the rows of: kind 12 the release forms list (MultiItemViewHolder's
 * release form row, its actions button reported to [callback]), kind 14 the highlight editor's
 * covers (MultiItemViewHolder's highlight cover row, its pick reported to [callback]), kinds 5 and 6
 * the emoji sheet's category tabs and emojis (each tap handed to [callback]). Other kinds
 * are rows of other lists that no file of the build creates yet.
 */
class ColorAdapter(val inflater: LayoutInflater, val callback: Any, val kind: Int) : AdapterSupertype() {

    constructor(activity: Activity, callback: Any, kind: Int) : this(activity.layoutInflater, callback, kind)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (kind) {
            5 -> CategoryOrVideoViewHolder(inflater, parent, callback as Function1<*, *>)
            6 -> EmojiViewHolder(inflater, parent, callback as Function1<*, *>)
            12 -> MultiItemViewHolder(inflater, parent, callback as ReleaseFormListener)
            14 -> MultiItemViewHolder(inflater, parent, callback as CoverSelectionListener)
            else -> throw IllegalArgumentException("ColorAdapter kind $kind")
        }
}
