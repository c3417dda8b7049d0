/*
 * Pairs a list of subscription campaigns with a nextPage number; EMPTY holds no campaigns and
 * nextPage 0.
 */
package unnamed

import com.valvodor.loyalfanscreator.usersettingslib.response.SubscriptionCampaign

data class CampaignsResult(
    val campaigns: List<SubscriptionCampaign>,
    val nextPage: Int
) {

    companion object {
        val EMPTY = CampaignsResult(emptyList(), 0)
    }
}
