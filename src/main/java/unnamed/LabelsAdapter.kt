package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The post labels list: one PostLabelViewHolder a label, with its selection box where labels are picked. */
class LabelsAdapter(val context: Context, val isMessagesScreen: Boolean) : AdapterSupertype() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PostLabelViewHolder(LayoutInflater.from(context), parent, isMessagesScreen)
}
