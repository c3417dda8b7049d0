package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row holders' common base (a timeline highlight, a scheduled audio post ...): a holder of [itemView]. */
abstract class TimelineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
