package unnamed

import android.view.View

class GroupItemViewHolder(binding: RootViewProvider) :
    BaseViewHolder(binding) {

    @JvmField
    var boundItem: PriceRuleData? = null

    override fun bind(binding: RootViewProvider, value: Any?) {
        val item = value as PriceRuleData
        // This throws ClassCastException for any other binding type.
        binding as LayoutPriceRuleAutomationBinding
        binding.apply {
            item.apply {
                iconImageView.setImageResource(iconRes)
                iconImageView.setBackgroundResource(backgroundRes)
                iconImageView.setColorFilter(
                    Utility.getColor(itemView.context, tintColorRes)
                )
                textViewTitle.setText(titleText)

                // The comparison is exact and case-sensitive. Any other type, including null,
                // takes the non-group branch.
                val isGroup = type == "GROUP"
                // Both branches set every visibility because holders are recycled, and stale state
                // would otherwise leak between items.
                if (isGroup) {
                    cardTimeAutomation.visibility = View.VISIBLE
                    divider.visibility = View.VISIBLE
                    viewActionButton.visibility = View.GONE
                    cardTimeAutomation.setOnClickListener(PriceRuleClickListener(item, 0))
                } else {
                    cardTimeAutomation.visibility = View.GONE
                    divider.visibility = View.GONE
                    // The action button appears only for non-group items that have extraInfo.
                    if (extraInfo != null) {
                        viewActionButton.visibility = View.VISIBLE
                        viewActionButton.setOnClickListener(PriceRuleClickListener(item, 1))
                    } else {
                        viewActionButton.visibility = View.GONE
                    }
                }

                textViewValue1.setText(firstText)
                textViewValue2.setText(secondText)
                textViewValue3.setText(thirdText)
                textViewValue4.setText(fourthText)
                textViewValue5.setText(fifthText)

                // Listener codes are 0 for the card, 1 for the action button and 2 for the whole
                // row.
                binding.itemContainer.setOnClickListener(
                    PriceRuleClickListener(
                        item,
                        2
                    )
                )
            }
        }
        boundItem = item
    }
}
