package unnamed

/**
 * State of the account privacy screen: the six privacy settings of the account (as the
 * v2/settings/privacy endpoint names them), each with whether its change is being saved.
 */
data class PrivacySettingsState(
    var allowSensitiveContent: Boolean = false,
    var isAllowSensitiveContentLoading: Boolean = false,
    var userMention: Boolean = false,
    var isUserMentionLoading: Boolean = false,
    var hideFollowersTotal: Boolean = false,
    var isHideFollowersTotalLoading: Boolean = false,
    var allowFriendRequests: Boolean = false,
    var isAllowFriendRequestsLoading: Boolean = false,
    var allowCreatorsInteraction: Boolean = false,
    var isAllowCreatorsInteractionLoading: Boolean = false,
    var onlyPayingSubscribersComments: Boolean = false,
    var isOnlyPayingSubscribersCommentsLoading: Boolean = false,
)
