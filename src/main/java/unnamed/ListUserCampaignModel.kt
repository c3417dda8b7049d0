package unnamed

import com.valvodor.loyalfanscreator.usersettingslib.response.SubscriptionCampaign

/**
 * The creator's subscription campaigns as the timeline loads them with its feed (the newest
 * first); the promo row counts the running ones.
 */
data class ListUserCampaignModel(val campaigns: List<SubscriptionCampaign>) {

    companion object {
        /** No campaigns: what the timeline shows when the list fails to load. */
        @JvmField
        val EMPTY = ListUserCampaignModel(emptyList())
    }
}
