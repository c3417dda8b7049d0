package unnamed

import com.valvodor.loyalfanscreator.setpostprivacy.ui.SetPostPrivacyViewModel
import com.valvodor.loyalfanscreator.userlib.model.PrivacyRule

/** Kind 0: the signed-in user's privacy rules (a List<PrivacyRule>) are shown as the post's choices. */
class PrivacyRulesHandler(
    private val viewModel: SetPostPrivacyViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val rules = value as List<PrivacyRule>
                viewModel.observeViewState { privacyRules = rules }
            }
            else -> throw IllegalArgumentException("PrivacyRulesHandler kind $kind")
        }
    }
}
