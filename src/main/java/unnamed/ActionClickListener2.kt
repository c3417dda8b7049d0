package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineViewModel

/**
 * The action code picks the handler. Codes 0 and 1 leave editing, 2 and 3 select a field, and any
 * other code submits the bundle.
 */
class ActionClickListener2(
    private val host: PriceFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                host.updateState(isEditing = false, fieldsValid = false)
            }

            1 -> {
                host.updateState(isEditing = false, fieldsValid = false)
            }

            2 -> {
                host.selectField(CampaignSettings.CampaignField.DISCOUNT.ordinal)
            }

            // When duration is disabled the click does nothing.
            3 -> if (host.durationEnabled) {
                host.selectField(CampaignSettings.CampaignField.DURATION.ordinal)
            }

            else -> {
                val amount = host.firstValue
                val duration = host.secondValue

                // Both values must be present. If either is null nothing is created and the
                // editing state is kept.
                if (amount != null && duration != null) {
                    val callback = host.callback
                    when (callback.kind) {
                        0 -> {
                            (callback.target.provideViewModel() as TimelineViewModel)
                                .createSubscriptionBundle(amount, duration)
                        }

                        else -> {
                            (callback.target.provideViewModel() as TimelineViewModel)
                                .createSubscriptionBundle(amount, duration)
                        }
                    }

                    // Editing ends only after the create call has been issued.
                    host.updateState(isEditing = false, fieldsValid = false)
                }
            }
        }
    }
}
