package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.postlib.model.PostPollOption

/**
 * A timeline post's poll options (TimelinePollView): one row an option, its text and its share of
 * the votes (a voted option marked). A tap on an open poll's option is a vote (selectionListener,
 * with its index); on a closed one it shows the results (clickListener, with its id).
 */
class PollOptionsAdapter(val context: Context) : RecyclerView.Adapter<PollOptionsAdapter.OptionHolder>() {
    var totalVotes = 0
    var clickListener: PollClickListener? = null
    var selectionListener: ((Int) -> Unit)? = null
    private var options: List<PostPollOption> = emptyList()

    class OptionHolder(view: View) : RecyclerView.ViewHolder(view)

    fun updateOptions(list: List<PostPollOption>) {
        options = list
    }

    override fun getItemCount() = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OptionHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        val option = options[position]
        // The share is rounded down: 1 of 3 votes shows 33%.
        val percent = if (totalVotes > 0) option.votes * 100 / totalVotes else 0
        holder.itemView.findViewById<TextView>(android.R.id.text1)!!.text =
            "${if (option.voted) "✓ " else ""}${option.info}  $percent%"
        holder.itemView.setOnClickListener {
            val listener = clickListener
            if (listener != null && !listener.takesVotes) listener.invoke(option.id) else selectionListener?.invoke(position)
        }
    }
}
