package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row holder that shows one item of type [I]. */
abstract class AbstractViewHolder<I>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: I)
}
