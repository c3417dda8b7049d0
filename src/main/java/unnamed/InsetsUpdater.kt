/*
 * Applies a loaded watermark settings response to the watermark state for kind 5 and does nothing
 * for any other kind.
 */
package unnamed

import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety.WatermarkViewModel
import com.valvodor.loyalfanscreator.usersettingslib.response.WatermarkSettingsResponse

/**
 * State steps chosen by kind: 5 puts a watermark settings response into the watermark state and
 * publishes it.
 */
class InsetsUpdater(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any) -> Unit {

    override fun invoke(state: Any) {
        when (kind) {
            5 -> {
                val settings = (first as WatermarkSettingsResponse).data
                state as WatermarkState
                // Photos map to the default watermark and videos to the custom one.
                state.isDefaultWatermarkEnabled = settings.watermarkPhotos
                state.isCustomWatermarkEnabled = settings.watermarkVideos
                // All three loading flags are cleared together, so the screen leaves its loading
                // state whatever the settings hold.
                state.isDefaultWatermarkLoading = false
                state.isCustomWatermarkLoading = false
                state.isLoading = false
                (second as WatermarkViewModel).setState { copy() }
            }
        }
    }
}
