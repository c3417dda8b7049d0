/*
 * A clickable span on the login screen. Kind 0 clears both inputs and swaps the login views for
 * the reset panel. Any other kind submits login with "email".
 */
package unnamed

import android.text.style.ClickableSpan
import android.view.View

class ResetOrEmailSpan(private val fragment: LoginFragment, private val kind: Int) : ClickableSpan() {
  override fun onClick(view: View) {
    when (kind) {
      0 -> {
        val b = fragment.binding
        b.emailLayout.getEditText()?.setText("")
        b.passwordLayout.getEditText()?.setText("")
        b.resetPanel.setVisibility(View.VISIBLE)
        b.loginPanel.setVisibility(View.GONE)
        b.signupButton.setVisibility(View.GONE)
        b.helpText.setVisibility(View.GONE)
        b.footer.setVisibility(View.GONE)
        // Re-enables the inputs, then puts focus on the email input.
        fragment.setInputsEnabled(true)
        b.emailInput.requestFocus()
      }
      else -> fragment.submitLogin("EMAIL".lowercase())
    }
  }
}
