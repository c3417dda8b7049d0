package unnamed

/**
 * Price input defaults to the range 1.0 to 30.0; the view model fills in the other fields in
 * place, as the audio store settings state does.
 */
data class VideoStoreSettingsViewState(
    val minInputPrice: Double = 1.0,
    val maxInputPrice: Double = 30.0,
    var defaultDownloadOption: Boolean = false,
    var defaultDownloadOptionLoading: Boolean = false,
    var defaultVideoPrice: Double? = null,
    var defaultVideoPriceInput: Double? = null,
    var defaultPriceHintText: String = "",
    var defaultPriceInputErrorMessage: String? = null,
    var updatePriceButtonEnabled: Boolean = false,
    var updatePriceInProgress: Boolean = false,
    var enableDownloadMassActionLoading: Boolean = false,
    var disableDownloadMassActionLoading: Boolean = false,
    var initialLoadingInProgress: Boolean = false
)
