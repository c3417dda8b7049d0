package unnamed

/**
 * The host (activity or parent fragment) of SetPriceDialogFragment: it gets the price confirmed, or
 * the id of the button that closed the dialog without one.
 */
interface SetPriceDialogCallback {
    fun onSetPriceDialogConfirmed(price: Double)

    fun onSetPriceDialogCancelled(viewId: Int) {}
}
