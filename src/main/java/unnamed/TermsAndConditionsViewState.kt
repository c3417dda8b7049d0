package unnamed

/**
 * Presentation state for TermsAndConditions.
 */
data class TermsAndConditionsViewState(
    var tabSelected: Int = 0,
    val eulaUrl: String,
    val privacyPolicyUrl: String,
    val privacyNoticeUrl: String)
