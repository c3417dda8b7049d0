package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineViewModel

/**
 * The action code picks the handler. Codes 0 and 1 close the dialog, 2 and 3 select a field, and any
 * other code submits the bundle.
 */
class ActionClickListener2(
    private val host: PriceFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                host.dismiss()
            }

            1 -> {
                host.dismiss()
            }

            2 -> {
                host.openFieldSelector(CampaignOffersDialog.CampaignField.DISCOUNT.ordinal)
            }

            3 -> {
                host.openFieldSelector(CampaignOffersDialog.CampaignField.DURATION.ordinal)
            }

            else -> {
                val amount = host.discountPercent
                val duration = host.duration

                // Both values must be present. If either is null nothing is created and the
                // dialog stays open.
                if (amount != null && duration != null) {
                    host.presenter?.createSubscriptionBundle(amount, duration)

                    // The dialog closes only after the create call has been issued.
                    host.dismiss()
                }
            }
        }
    }
}
