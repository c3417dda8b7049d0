package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputEditText

/**
 * View binding of res/layout/dialog_go_live_settings.xml (go live's settings sheet,
 * GoLiveSettingsDialog, which looks its views up itself): the views it keeps.
 */
class AudioSettingsBinding(
    val rootView: NestedScrollView,
    val acceptPrivateSwitch: SwitchCompat,
    val goLiveChatTopic: TextInputEditText,
    val mirrorSwitch: SwitchCompat,
    val muteByAudienceSwitch: SwitchCompat,
    val muteNonPayersSwitch: SwitchCompat,
    val muteNonTippersSwitch: SwitchCompat,
    val pricePrivateLayout: AudioSettingsRowBinding,
    val priceTitle: AppCompatTextView,
    val privatePriceTitle: AppCompatTextView,
    val settingsChatSaveTopic: AppCompatTextView,
) : RootViewProvider {
    override fun getRoot(): View = rootView
}
