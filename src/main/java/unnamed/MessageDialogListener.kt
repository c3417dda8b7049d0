package unnamed

/** The host of a [CustomMessageDialogFragment] (its activity or parent fragment): told which button was pressed. */
interface MessageDialogListener {
    fun onMessageDialogPositiveClick(tag: String?)

    fun onMessageDialogNegativeClick(tag: String?)
}
