package unnamed

/**
 * The promotional campaigns' backend calls (create, list, stop), through the app's API.
 */
class CampaignService(@JvmField val api: LoyalFansApi)
