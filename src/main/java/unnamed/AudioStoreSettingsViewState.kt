/*
 * Holds one snapshot of a settings screen's state for the default audio price and the default
 * download option, with a flag for each pending action.
 */
package unnamed

/**
 * The price bounds are read-only and default to 1.0 and 30.0. All other fields are vars that
 * callers may change in place, and both prices stay null until set.
 */
data class AudioStoreSettingsViewState(
    val minInputPrice: Double = 1.0,
    val maxInputPrice: Double = 30.0,
    var defaultDownloadOption: Boolean = false,
    var defaultDownloadOptionLoading: Boolean = false,
    var defaultAudioPrice: Double? = null,
    var defaultAudioPriceInput: Double? = null,
    var defaultPriceHintText: String = "",
    var defaultPriceInputErrorMessage: String? = null,
    var updatePriceButtonEnabled: Boolean = false,
    var updatePriceInProgress: Boolean = false,
    var enableDownloadMassActionLoading: Boolean = false,
    var disableDownloadMassActionLoading: Boolean = false,
    var initialLoadingInProgress: Boolean = false
) {

    /**
     * Prints every property in declaration order as name=value, with null prices and a null error
     * message written as null.
     */
    override fun toString(): String =
        "AudioStoreSettingsViewState(minInputPrice=$minInputPrice, maxInputPrice=$maxInputPrice, " +
            "defaultDownloadOption=$defaultDownloadOption, " +
            "defaultDownloadOptionLoading=$defaultDownloadOptionLoading, " +
            "defaultAudioPrice=$defaultAudioPrice, " +
            "defaultAudioPriceInput=$defaultAudioPriceInput, " +
            "defaultPriceHintText=$defaultPriceHintText, " +
            "defaultPriceInputErrorMessage=$defaultPriceInputErrorMessage, " +
            "updatePriceButtonEnabled=$updatePriceButtonEnabled, " +
            "updatePriceInProgress=$updatePriceInProgress, " +
            "enableDownloadMassActionLoading=$enableDownloadMassActionLoading, " +
            "disableDownloadMassActionLoading=$disableDownloadMassActionLoading, " +
            "initialLoadingInProgress=$initialLoadingInProgress)"
}
