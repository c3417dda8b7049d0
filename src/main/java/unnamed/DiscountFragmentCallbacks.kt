package unnamed

/**
 * A discount form that gets the percentage picked for it.
 */
interface DiscountFragmentCallbacks {
    fun onDiscountSelected(value: Int)
}
