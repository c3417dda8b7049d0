/*
 * Mutable holder of blocked countries and a separately stored blocked count.
 */
package unnamed

import java.util.ArrayList

data class RegionsBlockStatus(
    var countries: ArrayList<CountryBlockModel> = ArrayList(),
    var numberOfRegionsBlocked: Int = 0,
)
