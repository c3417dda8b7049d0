package unnamed

/**
 * A country of the blocked-regions screen: blocked as a whole when it has no states, else through
 * its states' own flags.
 */
data class CountryBlockModel(
    val countryCode: String,
    val countryName: String,
    val states: ArrayList<StateBlockItemModel>,
    var blocked: Boolean,
) : DisplayableIdItem(countryCode)
