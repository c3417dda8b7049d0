package unnamed

/** The texts of the conversation menu's "Prices" section, as its row shows them. */
data class PricesViewState(
    val titleText: String?,
    val subtitleText: String?,
    val valueText: String?,
    val extraText: String?,
    val footerText: String?,
)
