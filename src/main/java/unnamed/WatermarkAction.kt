package unnamed

/**
 * The watermark screen's actions (the nested objects), and the state steps that end a save: 22 for
 * the custom watermark, 21 for the default one.
 */
open class WatermarkAction(@JvmField val kind: Int) : (Any) -> Unit {

    override fun invoke(state: Any) {
        state as WatermarkState
        when (kind) {
            22 -> state.isCustomWatermarkLoading = false
            21 -> state.isDefaultWatermarkLoading = false
        }
    }

    object OnCloseClick : WatermarkAction(0)
    object OnDefaultWatermarkToggled : WatermarkAction(1)
    object OnCustomWatermarkToggled : WatermarkAction(2)
}
