package unnamed

import com.valvodor.loyalfanscreator.model.view.fans.SubscriberDirectionFilter
import com.valvodor.loyalfanscreator.model.view.fans.SubscriberSortFilter

/**
 * One page of the promotional campaigns list: its number and how the list is sorted (by date
 * first, ascending, unless the screen's filters say otherwise).
 */
data class CampaignPageMeta2(
    @JvmField val sortOrder: SubscriberDirectionFilter = SubscriberDirectionFilter.ASCENDING,
    @JvmField val page: Int = 1,
    @JvmField val campaignType: SubscriberSortFilter = SubscriberSortFilter.BY_DATE,
)
