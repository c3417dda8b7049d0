package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import com.valvodor.loyalfanscreator.R

/**
 * View binding shared by several layouts; so far layout_individual_price_input, one individual price
 * row of the one-fan message price screen: the price, its "free" box and the row's error.
 */
class CamJamInvitationDialogBinding(
    private val rootView: View,
    @JvmField val priceInput: View,
    @JvmField val freeCheckBox: View,
    @JvmField val errorText: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun a(view: View): CamJamInvitationDialogBinding = CamJamInvitationDialogBinding(
            view,
            view.requireViewById<View>(R.id.individualPriceInput),
            view.requireViewById<View>(R.id.individualPriceFree),
            view.requireViewById<View>(R.id.individualPriceError),
        )
    }
}
