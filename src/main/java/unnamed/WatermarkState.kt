package unnamed

/**
 * State of the watermark settings: the default and the custom watermark, each on or off and
 * whether its change is being saved.
 */
data class WatermarkState(
    var isEnabled: Boolean = false,
    var isVisible: Boolean = false,
    var isPreviewing: Boolean = false,
    var isLoading: Boolean = false,
    var watermarkText: String = "",
    var isDefaultWatermarkEnabled: Boolean = false,
    var isDefaultWatermarkLoading: Boolean = false,
    var isCustomWatermarkEnabled: Boolean = false,
    var isCustomWatermarkLoading: Boolean = false
)
