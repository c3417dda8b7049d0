package unnamed

import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

/**
 * One emoji of a message's reactions reel (MessageActionHandler.createReactionsPopup): [position]
 * picks the reel's emoji, which goes to [onReactionSelected] as the message's reaction before the
 * reel closes.
 */
class ReactionClickListener2(
    val onReactionSelected: DispatchLambda,
    val binding: ViewMessageReactionsBinding,
    val popup: PopupWindow,
    val position: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val reel: List<TextView> = listOf(binding.grinning1, binding.grinning2, binding.grinning3,
            binding.grinning4, binding.grinning5, binding.grinning6)
        val emoji = reel[position].text.toString()
        onReactionSelected.invoke(emoji, emoji)
        popup.dismiss()
    }
}
