package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerFragment

/**
 * The list adapter [kind] picks the rows of: kind 12 the release forms list (MultiItemViewHolder's
 * release form row, its actions button reported to [callback]), kind 2 the story editor's colour
 * options (each tap handed to [callback]), kind 3 a conversation's media grid, kind 14 the highlight editor's
 * covers (MultiItemViewHolder's highlight cover row, its pick reported to [callback]), kind 15 the
 * story archive a new highlight's stories are picked from (MultiItemViewHolder's story row, each
 * pick or unpick reported to [callback]), kinds 5 and 6
 * the emoji sheet's category tabs and emojis (each tap handed to [callback]), kind 10 a mass
 * message's fans (MultiItemViewHolder's fan row, each check reported to [callback]), kind 13 the story
 * editor's add-on picker (CategoryOrVideoViewHolder's video row, its select handed to [callback]), kind 1 the cam
 * jam battle's durations (MultiItemViewHolder's duration row, its pick reported to [callback]), kind 17 the message
 * composer's tagged creators and release forms (ComposerItemViewHolder's tag row, its remove button). Other kinds
 * are rows of other lists that no file of the build creates yet.
 */
class ColorAdapter(val inflater: LayoutInflater, val callback: Any, val kind: Int) : AdapterSupertype() {

    constructor(activity: Activity, callback: Any, kind: Int) : this(activity.layoutInflater, callback, kind)

    constructor(activity: Activity, callback: PostCallbacks) : this(activity.layoutInflater, callback, 15)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (kind) {
            1 -> MultiItemViewHolder(inflater, parent, callback as DurationSelectCallback)
            2 -> ColorViewHolder(inflater, parent, callback as Function1<Any?, Any?>)
            3 -> MultiItemViewHolder(inflater, parent, callback as MediaFragment)
            5 -> CategoryOrVideoViewHolder(inflater, parent, callback as Function1<*, *>)
            6 -> EmojiViewHolder(inflater, parent, callback as Function1<*, *>)
            10 -> MultiItemViewHolder(callback as MmFollowerListener, inflater, parent)
            12 -> MultiItemViewHolder(inflater, parent, callback as ReleaseFormListener)
            13 -> CategoryOrVideoViewHolder(callback as Function1<*, *>, inflater, parent)
            14 -> MultiItemViewHolder(inflater, parent, callback as CoverSelectionListener)
            15 -> MultiItemViewHolder(inflater, parent, callback as PostCallbacks)
            17 -> ComposerItemViewHolder(inflater, parent, callback as MessageComposerFragment, 1)
            else -> throw IllegalArgumentException("ColorAdapter kind $kind")
        }
}
