/*
 * Fills a PriceRuleViewHolder binding from a PriceRuleData: icon, background, tint, title and five
 * price texts, then which action buttons are shown. Each visible action button gets a
 * PriceRuleClickListener that carries the item and an action code. The item is stored in boundItem
 * only after all views are set.
 */
package unnamed

import android.view.View
import androidx.core.content.ContextCompat

class GroupItemViewHolder(binding: RootViewProvider) :
    BaseViewHolder(binding) {

    /**
     * Null until the first bind, then the item from the most recent bind.
     */
    @JvmField
    var boundItem: PriceRuleData? = null

    override fun bind(binding: RootViewProvider, value: Any?) {
        // Any value that is not a PriceRuleData throws ClassCastException here, before the binding
        // is checked.
        val item = value as PriceRuleData
        // This throws ClassCastException for any other binding type. A group rule shows delete and
        // its drag handle, any other rule its reset.
        binding as PriceRuleViewHolder
        binding.apply {
            item.apply {
                messageRuleImageView.setImageResource(iconRes)
                messageRuleImageView.setBackgroundResource(backgroundRes)
                // The tint is a color resource, so it is resolved to a color int through the item
                // view's context before it is applied.
                messageRuleImageView.setColorFilter(
                    ContextCompat.getColor(itemView.context, tintColorRes)
                )
                messageRuleName.setText(titleText)

                // Only the exact string "GROUP" counts as a group, so for example "group" takes
                // the non-group branch.
                val isGroup = type == "GROUP"
                if (isGroup) {
                    deleteRuleButton.visibility = View.VISIBLE
                    dragButton.visibility = View.VISIBLE
                    resetRuleButton.visibility = View.GONE
                    deleteRuleButton.setOnClickListener(PriceRuleClickListener(item, 0))
                } else {
                    deleteRuleButton.visibility = View.GONE
                    dragButton.visibility = View.GONE
                    // A non-group rule with null extraInfo keeps reset hidden and gets no reset
                    // listener in this bind.
                    if (extraInfo != null) {
                        resetRuleButton.visibility = View.VISIBLE
                        resetRuleButton.setOnClickListener(PriceRuleClickListener(item, 1))
                    } else {
                        resetRuleButton.visibility = View.GONE
                    }
                }

                textMessagePrice.setText(firstText)
                imageMessagePrice.setText(secondText)
                videoMessagePrice.setText(thirdText)
                audioMessagePrice.setText(fourthText)
                gifMessagePrice.setText(fifthText)

                // Listener codes are 0 for delete, 1 for reset and 2 for edit.
                binding.editRuleButton.setOnClickListener(
                    PriceRuleClickListener(
                        item,
                        2
                    )
                )
            }
        }
        // Set last, so boundItem is not updated if anything above throws.
        boundItem = item
    }
}
