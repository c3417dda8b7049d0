/*
 * Turns a region-block response into a RegionsBlockStatus wrapped in a Single, so it can serve as
 * an RxJava Function. It first builds an unblocked CountryBlockModel for every allowed country. It
 * then walks the blocked list: a matching country without states is blocked whole, and a country
 * with states gets only those states marked whose codes appear in the blocked entry.
 */
package unnamed

import com.valvodor.loyalfanscreator.usersettingslib.response.BlockRegionsResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

object BlockRegionMapper : Function<BlockRegionsResponse, Single<RegionsBlockStatus>> {
    override fun apply(t: BlockRegionsResponse): Single<RegionsBlockStatus> {
        val countries = ArrayList<CountryBlockModel>()

        for (country in t.allowedCountries) {
            val states = arrayListOf<StateBlockItemModel>()
            // A null statesList leaves the list empty, which later lets the country be blocked as
            // a whole; fullName joins both names, e.g. "Canada" and "Ontario" give "Canada
            // Ontario".
            country.statesList?.forEach {
                states.add(
                    StateBlockItemModel(
                        itemId = it.code,
                        name = it.name,
                        fullName = "${country.name} ${it.name}"
                    )
                )
            }
            countries.add(
                CountryBlockModel(
                    countryCode = country.code,
                    countryName = country.name,
                    states = states,
                    blocked = false
                )
            )
        }

        // Adds one per blocked stateless country plus one per matched state, so a country listed
        // twice in blockedCountries is counted twice.
        var numOfBlocked = 0

        // Blocked countries missing from the allowed list match nothing and are dropped; a country
        // that has states never gets blocked set itself.
        for (country in t.blockedCountries) {
            for (bCountry in countries) {
                if (bCountry.countryCode == country.code) {
                    if (bCountry.states.isEmpty()) {
                        bCountry.blocked = true
                        numOfBlocked++
                    } else {
                        bCountry.states.forEach { state ->
                            country.statesList?.forEach {
                                if (state.itemId == it.code) {
                                    state.isBlocked = true
                                    numOfBlocked++
                                }
                            }
                        }
                    }
                }
            }
        }
        return Single.just(RegionsBlockStatus().apply {
            this.countries = countries
            numberOfRegionsBlocked = numOfBlocked
        })
    }
}
