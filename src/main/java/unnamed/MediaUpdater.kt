package unnamed

/**
 * The audience part of the create-post screen (the edit loader calls it CreatePostPrivacyState):
 * who may see the post, whether subscriptions are accepted, and whether the picker is shown.
 */
data class MediaUpdater(
    val audienceType: AudienceType = AudienceType.PUBLIC,
    val acceptSubscriptions: Boolean = true,
    val isEnabled: Boolean = true
)
