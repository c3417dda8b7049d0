package unnamed

/**
 * What the reactions sheet asks of its view model.
 */
interface ReactionsSheetAction
