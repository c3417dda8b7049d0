package unnamed

/**
 * The screen that opens [PollLimitDialogFragment] (its activity or its parent fragment) gets the
 * chosen limit through this: a day count, 0 for no limit, or null when the sheet was cancelled.
 */
interface SettingsDialogHost {
    fun onSettingsDialogSelected(value: Long?)
}
