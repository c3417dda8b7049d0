package unnamed

/**
 * View state for post privacy. privacyRules defaults to an empty list.
 */
data class SetPostPrivacyViewState(
    var privacyRules: List<PostPrivacyRule> = emptyList()
)
