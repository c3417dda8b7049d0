/*
 * Fills a discount row from a GlobalDiscountItem. It sets the icon with its background and tint,
 * the percent and name texts, and the date rows; it then attaches edit and delete listeners and
 * records the item in boundItem. The drag button is shown only when type is "GROUP".
 */
package unnamed

import android.view.View
import androidx.core.content.ContextCompat

class NoticeRowRenderer(binding: RootViewProvider) : BaseViewHolder(binding) {
    // Last item passed to bind.
    @JvmField
    var boundItem: GlobalDiscountItem? = null

    override fun bind(binding: RootViewProvider, item: Any?) {
        val b = binding as GlobalDiscountViewHolder
        val notice = item as GlobalDiscountItem

        val endDate = notice.endDate

        b.groupImageView.apply {
            setImageResource(notice.discountIcon)
            setBackgroundResource(notice.discountIconBackground)
            setColorFilter(ContextCompat.getColor(itemView.context, notice.discountIconColor))
        }
        b.discountAmount.text = notice.discountPercentText
        b.groupName.text = notice.discountName

        val startDate = notice.startDate
        // The dates block is shown if either date exists, and each date row is shown only if its
        // own date is non-null.
        ViewUtils2.setVisible(b.datesLayout, startDate != null || endDate != null)

        ViewUtils2.setVisible(b.startDateContainer, startDate != null)
        startDate?.let {
            b.startDateContainer.visibility = View.VISIBLE
            b.startDateValue.text = it
        }
        ViewUtils2.setVisible(b.endDateContainer, endDate != null)
        endDate?.let {
            b.endDateContainer.visibility = View.VISIBLE
            b.endDateValue.text = it
        }

        ViewUtils2.setVisible(b.dragButton, notice.type == "GROUP")

        // Both listeners wrap the same item and differ only in the second argument, 0 for edit and
        // 1 for delete.
        b.editDiscountButton.setOnClickListener(NoticeClickListener(notice, 0))
        b.deleteDiscountButton.setOnClickListener(NoticeClickListener(notice, 1))

        boundItem = notice
    }
}
