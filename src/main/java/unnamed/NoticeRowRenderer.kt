package unnamed

import androidx.core.content.ContextCompat

class NoticeRowRenderer(binding: ItemBinding) : BindingViewHolder(binding) {
    // Last item passed to bind.
    @JvmField
    var boundItem: NoticeItem? = null

    override fun bind(binding: ItemBinding, item: Any?) {
        val b = binding as NoticeRowBinding
        val notice = item as NoticeItem

        val endDate = notice.endDate

        b.ivNoticeIcon.apply {
            setImageResource(notice.iconRes)
            setBackgroundResource(notice.iconBackgroundRes)
            setColorFilter(ContextCompat.getColor(itemView.context, notice.iconTintRes))
        }
        b.tvNoticeDetails.text = notice.details
        b.tvNoticeName.text = notice.name

        val startDate = notice.startDate
        // The date container is shown when at least one of the two dates is present.
        ViewUtils2.setVisible(b.clDateFields, startDate != null || endDate != null)

        startDate?.let {
            // 0 is View.VISIBLE.
            b.grpStartDate.visibility = 0
            b.tvStartDate.text = it
        }
        endDate?.let {
            b.grpEndDate.visibility = 0
            b.tvEndDate.text = it
        }

        // The match is exact and case-sensitive, so only the type "GROUP" shows the group icon.
        ViewUtils2.setVisible(b.ivGroup, notice.type == "GROUP")

        // Both buttons get a listener for the same notice. Kind 0 is used for the primary button
        // and kind 1 for the secondary button.
        b.btnPrimary.setOnClickListener(NoticeClickListener(notice, 0))
        b.btnSecondary.setOnClickListener(NoticeClickListener(notice, 1))

        boundItem = notice
    }
}
