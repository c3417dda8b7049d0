package unnamed

/** The more-options sheet, under the name its option groups (MoreOptionsMenuHolder) call back to. */
typealias MoreOptionsDialogFragment2 = MoreOptionsDialogFragment
