package unnamed

import android.view.View

/**
 * A button of a message price rule row (GroupItemViewHolder): 0 deletes a group rule, 1 resets any
 * other rule (both ask first, through the rule's extraInfo action), 2 edits the rule.
 */
class PriceRuleClickListener(private val item: PriceRuleData, private val code: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (code) {
            0, 1 -> item.extraInfo?.invoke()
            else -> item.editAction()
        }
    }
}
