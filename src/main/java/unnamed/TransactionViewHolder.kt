/*
 * bind casts the row binding and the item, maps the transaction's type string to a category string
 * resource and fills six text views. Amount, fee and net all go through the same price-tag format
 * string.
 */
package unnamed

import android.widget.TextView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.model.view.fans.DisplayableUserTransaction

/**
 * One transaction of a fan's statistics (TransactionsAdapter's screen 11, list_item_transaction_history):
 * its type, the fan (hidden for an anonymous one), date and time, amount, fee and net.
 */
class TransactionViewHolder(
    binding: PostMediaItemBinding,
    val transactionListener: UserStatisticsFragment,
) : BaseViewHolder(binding) {

    override fun bind(binding: RootViewProvider, item: Any?) {
        // Both casts assume the adapter pairs this holder with a PostMediaItemBinding and a
        // DisplayableUserTransaction; anything else throws a ClassCastException, as do the later
        // TextView casts if those views are of another kind.
        val row = binding as PostMediaItemBinding
        val transaction = item as DisplayableUserTransaction
        // In the type mapping, "offline_tip" shows income_tips_text, an unlisted type such as
        // "refund" shows the raw "refund", and a null type shows empty text. For an anonymous
        // transaction, the name view gets empty text instead of the fan's name.
        val context = row.root.context
        // A type with no category name of its own shows as it came.
        val typeName = when (transaction.transactionType) {
            "private" -> R.string.live_private_text
            "videocall" -> R.string.video_call_text
            "tip" -> R.string.surprises_text
            "offline_tip" -> R.string.income_tips_text
            "vibration_tip" -> R.string.income_vibration_tip_text
            "subscription" -> R.string.income_subscription_text
            "premium_content" -> R.string.premium_content_text
            "lcm" -> R.string.income_lcm_text
            "lcm_audio" -> R.string.income_lcm_audio_text
            "lcm_gif" -> R.string.income_lcm_gif_text
            "lcm_video" -> R.string.income_lcm_video_text
            "lcm_image" -> R.string.income_lcm_image_text
            "lcm_text" -> R.string.income_lcm_text_text
            "shoutout" -> R.string.shout_out_text
            "clip_store" -> R.string.clip_store_text
            "audio_store" -> R.string.audio_store_text
            "message" -> R.string.messages_text
            else -> null
        }
        (row.messageText as TextView).text =
            typeName?.let { context.getString(it) } ?: transaction.transactionType.orEmpty()
        (row.extraText as TextView).text = if (transaction.anonymousTransaction) "" else transaction.transactionUser.name
        (row.dateText as TextView).text = transaction.transactionDateTime
        (row.mediaView as TextView).text = context.getString(R.string.message_price_tag_text, transaction.transactionAmount)
        (row.primaryView as TextView).text = context.getString(R.string.message_price_tag_text, transaction.transactionFee)
        (row.secondaryText as TextView).text = context.getString(R.string.message_price_tag_text, transaction.transactionNet)
    }
}
