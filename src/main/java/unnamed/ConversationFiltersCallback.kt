package unnamed

/**
 * A host of ConversationFiltersDialogFragment (the messages tab): the sheet's apply sets the picked
 * filter on the host's conversations view model and reloads its list (ClickDispatcher3 kind 11).
 */
interface ConversationFiltersCallback
