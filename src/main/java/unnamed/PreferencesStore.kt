package unnamed

/** A stored-settings source of the conversation screens, over the store it was built with. */
class PreferencesStore(@JvmField val source: Any? = null)
