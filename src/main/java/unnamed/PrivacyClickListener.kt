package unnamed

import android.view.View

/**
 * The account privacy screen's clicks. Index 0 is the title, which goes back; 1 to 6 are the six
 * switches, in the order of the settings the endpoint takes (AccountPrivacyHandler's toggle cases).
 */
class PrivacyClickListener(private val fragment: AccountPrivacyFragment, private val index: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val model = fragment.privacyViewModel
        if (index == 0) {
            model.settingsHost.goBack()
            return
        }
        val toggle = AccountPrivacyHandler(model, TOGGLE_CASES[index - 1])
        // The toggle reads the state as it is before this click and sends the opposite value.
        model.observeViewState { toggle.invoke(this) }
    }

    companion object {
        private val TOGGLE_CASES = intArrayOf(1, 3, 2, 11, 4, 12)
    }
}
