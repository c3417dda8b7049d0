package unnamed

/**
 * The in-app notification settings screen's state: one toggle per internal notification type
 * (the types of InternalNotificationsSettingType), each with a flag that is true while its value
 * is loading or being saved.
 */
data class NotificationSettingsEvent(
    @JvmField var repliesEnabled: Boolean = false,
    @JvmField var repliesLoading: Boolean = false,
    @JvmField var tipsEnabled: Boolean = false,
    @JvmField var tipsLoading: Boolean = false,
    @JvmField var subscribersEnabled: Boolean = false,
    @JvmField var subscribersLoading: Boolean = false,
    @JvmField var reactionsEnabled: Boolean = false,
    @JvmField var reactionsLoading: Boolean = false,
    @JvmField var salesEnabled: Boolean = false,
    @JvmField var salesLoading: Boolean = false,
    @JvmField var commentsEnabled: Boolean = false,
    @JvmField var commentsLoading: Boolean = false,
)
