package unnamed

/**
 * Price input defaults to the range 1.0 to 30.0; defaultPriceHintText has no default and must
 * always be supplied.
 */
data class VideoStoreSettingsViewState(
    val minInputPrice: Double = 1.0,
    val maxInputPrice: Double = 30.0,
    val defaultDownloadOption: Boolean = false,
    val defaultDownloadOptionLoading: Boolean = false,
    val defaultVideoPrice: Double? = null,
    val defaultVideoPriceInput: Double? = null,
    val defaultPriceHintText: String,
    val defaultPriceInputErrorMessage: String? = null,
    val updatePriceButtonEnabled: Boolean = false,
    val updatePriceInProgress: Boolean = false,
    val enableDownloadMassActionLoading: Boolean = false,
    val disableDownloadMassActionLoading: Boolean = false,
    val initialLoadingInProgress: Boolean = false
)
