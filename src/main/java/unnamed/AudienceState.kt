package unnamed

/**
 * The price part of the create-post screen (the edit loader calls it PriceUiState): whether the
 * price dialog shows, and the price as typed ("" for a free post).
 */
data class AudienceState(
    @JvmField val showDialog: Boolean = false,
    @JvmField val price: String = ""
) {
    /** The price field's text. */
    val value: String get() = price
}
