package unnamed

/** One of the conversation menu's option actions; the menu stores the options' order by optionId. */
data class ActionsOption(val optionId: String)
