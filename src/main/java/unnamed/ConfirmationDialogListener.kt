package unnamed

/** Told which action the user confirmed in a ConfirmationDialogFragment. */
fun interface ConfirmationDialogListener {
    fun onConfirmed(action: ConfirmAction)
}
