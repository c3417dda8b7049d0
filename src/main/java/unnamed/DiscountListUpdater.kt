/*
 * Callable that copies the view model's current discount range options into
 * discountRangeOptionsLive as an array.
 */
package unnamed

import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewFanDiscountViewModel

class DiscountListUpdater(
    private val _binding: NewFanDiscountViewModel,
    private val registers: Int
) : () -> Unit {
    override fun invoke() {
        // Both branches run the same code, so the value of registers does not change the result.
        when (registers) {
            0 -> {
                with(_binding) {
                    // The cast throws ClassCastException if viewState holds another state type.
                    val viewState = viewState as NewFanDiscountViewState
                    discountRangeOptionsLive.setValue(viewState.discountRangeOptions.toTypedArray())
                }
            }

            else -> {
                with(_binding) {
                    val viewState = viewState as NewFanDiscountViewState
                    discountRangeOptionsLive.setValue(viewState.discountRangeOptions.toTypedArray())
                }
            }
        }
    }
}
