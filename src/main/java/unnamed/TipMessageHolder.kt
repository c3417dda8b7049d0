package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.valvodor.loyalfanscreator.R

/**
 * A tip in the go-live chat (TransactionsAdapter's screen 1, row type 1): who sent which tip for how
 * much; a tip that is not anonymous offers the creator to kiss it back, once.
 */
class TipMessageHolder(binding: GoLiveTipsMessageItemBinding) : BaseViewHolder(binding) {

    override fun bind(binding: RootViewProvider, item: Any?) {
        val row = binding as GoLiveTipsMessageItemBinding
        val chatItem = item as GoLiveTips
        val tip = chatItem.tips
        val context = itemView.context
        row.tipsIcon.setImageResource(tip.imageResId)
        row.tipsMessage.text = context.getString(
            R.string.go_live_tips_chat_message, chatItem.userName, context.getString(tip.titleResId), tip.value.toString()
        )
        row.kissButton.visibility = if (tip.isAnonymous) View.GONE else View.VISIBLE
        row.kissButton.text = context.getString(
            if (tip.didKiss) R.string.go_live_tips_kissed else R.string.go_live_tips_kiss, chatItem.userName
        )
        row.kissButton.setOnClickListener {
            if (!tip.didKiss) {
                (FragmentManager.findFragment<Fragment>(itemView) as? MessageActionsListener)?.handleMessageAction(chatItem)
            }
        }
    }
}
