package unnamed

/** A screen that shows the conversations list's rows (their holders hand it on to the row's user screens). */
interface ConversationItemListener
