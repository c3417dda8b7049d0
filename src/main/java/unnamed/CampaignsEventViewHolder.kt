package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePromo

/**
 * A campaign of TimelineShowCampaignsFragment's list (TransactionsAdapter's screen 4): its discount and duration,
 * the subscription price, the days and offers left and its message. The holder gets no callbacks, so its share
 * and stop buttons act on nothing here.
 */
class CampaignsEventViewHolder(binding: ListItemShowCampaignsBinding) : BaseViewHolder(binding) {

    override fun bind(binding: RootViewProvider, item: Any?) {
        val row = binding as ListItemShowCampaignsBinding
        val promo = item as DisplayablePromo
        val context = itemView.context
        row.promoType.text = context.getString(R.string.timeline_campaign_discount, promo.discountPercent ?: 0, promo.duration ?: 0)
        row.promoPriceDescription.text = context.getString(R.string.timeline_campaign_price, promo.subscriptionPrice)
        row.promoDaysLeft.text = context.getString(R.string.timeline_campaign_days_left, promo.remainingDays ?: 0)
        row.promoSubscriptionsLeft.text = context.getString(R.string.timeline_campaign_offers_left, promo.remainingOffers ?: 0)
        row.promoUserMessage.text = promo.message.orEmpty()
        row.promoDescription.visibility = View.GONE
        row.promoCancelDescription.visibility = View.GONE
    }
}
