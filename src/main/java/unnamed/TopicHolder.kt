package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.R

/**
 * The room's topic in the go-live chat (TransactionsAdapter's screen 1, row type 4, binding kind 14):
 * the topic or that none is set; the host's actions offer to set one, or to update or clear it.
 */
class TopicHolder(binding: ListItemFollowerBinding) : BaseViewHolder(binding) {

    override fun bind(binding: RootViewProvider, item: Any?) {
        val row = binding as ListItemFollowerBinding
        val topic = (item as GoLiveTopic).chatTopic
        val context = itemView.context
        row.message.text =
            if (topic.isEmpty()) context.getString(R.string.go_live_no_topic_set)
            else context.getString(R.string.go_live_chat_current_topic, topic)
        row.container.visibility = if (item.isForHost) View.VISIBLE else View.GONE
        row.separator.visibility = if (topic.isEmpty()) View.VISIBLE else View.GONE
        row.title.visibility = if (topic.isEmpty()) View.GONE else View.VISIBLE
        row.icon.visibility = if (topic.isEmpty()) View.GONE else View.VISIBLE
    }
}
