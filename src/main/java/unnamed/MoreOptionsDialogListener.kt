package unnamed

/** Told the option picked in a more-options sheet, with the id the menu was opened for (onEvent). */
typealias MoreOptionsDialogListener = StringEventListener
