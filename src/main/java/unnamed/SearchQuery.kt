package unnamed

/** A search of the creator's followers by what was typed. */
data class SearchQuery(@JvmField val input: String)
