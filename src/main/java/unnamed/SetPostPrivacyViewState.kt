/*
 * Mutable state holding a list of privacy rules, empty by default.
 */
package unnamed

import com.valvodor.loyalfanscreator.userlib.model.PrivacyRule

data class SetPostPrivacyViewState(
    var privacyRules: List<PrivacyRule> = emptyList()
)
