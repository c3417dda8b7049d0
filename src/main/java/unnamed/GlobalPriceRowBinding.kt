package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import com.valvodor.loyalfanscreator.R

/**
 * View binding of layout_global_price_row: one standard price row of the one-fan message price
 * screen, its label and its price.
 */
class GlobalPriceRowBinding(
    private val rootView: View,
    @JvmField val labelText: View,
    @JvmField val priceText: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): GlobalPriceRowBinding = GlobalPriceRowBinding(
            view,
            view.requireViewById<View>(R.id.globalPriceLabel),
            view.requireViewById<View>(R.id.globalPriceValue),
        )
    }
}
