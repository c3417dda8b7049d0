package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The edit-profile screen's keyword chips (KeywordItem): each shows its text, and a tap hands the
 * keyword's id to onRemove (EditProfileActionHandler case 5 removes it).
 */
class KeywordsAdapter(
    private val keywords: List<Any?>,
    private val onRemove: (Any?) -> Any?
) : RecyclerView.Adapter<KeywordsAdapter.Holder>() {

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = TextView(parent.context)
        val padding = (8 * parent.resources.displayMetrics.density).toInt()
        view.setPadding(padding, padding, padding, padding)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = keywords[position] as KeywordItem
        holder.textView.text = "${item.text} \u00D7"
        holder.textView.setOnClickListener { onRemove(item.id) }
    }

    override fun getItemCount(): Int = keywords.size
}
