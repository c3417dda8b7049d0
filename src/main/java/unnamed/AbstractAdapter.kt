package unnamed

import androidx.recyclerview.widget.RecyclerView

/** An adapter whose holders bind their row from its item (see [AbstractViewHolder]). */
abstract class AbstractAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>()
