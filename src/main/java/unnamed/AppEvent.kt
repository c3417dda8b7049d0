package unnamed

/** An event of the create-post screen, sent from its views to its view model. */
interface AppEvent
