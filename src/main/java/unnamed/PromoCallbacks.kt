package unnamed

/** The timeline's promotion row: share, stop, list or start a campaign. */
interface PromoCallbacks {
    fun shareCampaignUrl(campaignUrl: String?)
    fun confirmStopPromotion(promoId: String)
    fun openCampaigns()
    fun showCampaignFragment()
}
