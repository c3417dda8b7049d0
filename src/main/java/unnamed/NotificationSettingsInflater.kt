package unnamed

import android.view.LayoutInflater

/** Inflates the message notification settings screen's binding. */
object NotificationSettingsInflater : (LayoutInflater) -> NotificationSettingsBinding {
    override fun invoke(inflater: LayoutInflater): NotificationSettingsBinding =
        NotificationSettingsBinding.inflate(inflater)
}
