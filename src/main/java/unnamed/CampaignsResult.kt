package unnamed

data class CampaignsResult(
    val campaigns: List<CampaignModel>,
    val nextPage: Int
) {

    companion object {
        /**
         * Shared empty result whose nextPage is 0.
         */
        val EMPTY = CampaignsResult(emptyList(), 0)
    }
}
