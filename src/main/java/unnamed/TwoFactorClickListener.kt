/*
 * Handles clicks on the login fragment's two-factor screens, with one listener instance per button
 * and the branch fixed by the action code. Every branch reads and writes state held by the
 * fragment, its binding and its view model rather than in this class. Branch 0 rebuilds the
 * method-selection view from viewModel.pendingRequest, attaches a MethodClickListener to each
 * available method button, and gives the support text a new listener with action 2. Branch 1
 * gathers the digit fields into a code for submitLogin, and branch 3 pushes ForgotPasswordFragment
 * onto the back stack.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.valvodor.loyalfanscreator.R

// action: 0 = choose another sign-in method, 1 = submit the entered code,
// 2 = contact support, 3 = open forgot password, else = submit with defaults
class TwoFactorClickListener(
    private val fragment: LoginFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Disposing first and then setting the field to null means a second click finds
                // null, and the safe call skips it.
                fragment.viewModel.resetSubscription?.dispose()
                fragment.viewModel.resetSubscription = null
                fragment.viewModel.emailText.setValue("")
                fragment.binding.apply {
                    // Every digit field is cleared, with null entries skipped. Focus goes to the
                    // first field; nothing gets focus when the list is empty or its first entry is
                    // null.
                    val inputs = fragment.digitInputs.value
                    inputs.forEach { it?.text?.clear() }
                    inputs.firstOrNull()?.requestFocus()
                    ViewUtils.monitorButtons(buttonsContainer)
                    codeInputContainer.visibility = View.GONE
                    methodSelectionContainer.visibility = View.VISIBLE
                    twoFaDescription.text =
                        fragment.H1(R.string.two_fa_select_another_method_text)
                    twoFaTitle.text =
                        fragment.H1(R.string.two_fa_choose_sign_in_method)
                    // Without a pending request, the rest of the apply block is skipped, so the
                    // method buttons and support text keep their earlier state.
                    val data = fragment.viewModel.pendingRequest ?: return@apply

                    // Buttons are only ever made visible here, never hidden, so a button shown for
                    // an earlier request stays visible if this request lacks that method.
                    if (data.hasSms) {
                        getFromPhoneSmsButton.visibility = View.VISIBLE
                        // The phone number goes to I1 with the same string id that the email
                        // button uses.
                        getFromPhoneSmsButton.text =
                            fragment.I1(
                                arrayOf(data.phoneNumber),
                                R.string.two_fa_get_from_email_or_sms_text
                            )
                        // methodType pairs with the flag checked: 0 for hasSms, 1 for hasEmail, 2
                        // for hasTotp. The current binding is passed along too.
                        getFromPhoneSmsButton.setOnClickListener(
                            MethodClickListener(
                                fragment,
                                this,
                                methodType = 0
                            )
                        )
                    }
                    if (data.hasEmail) {
                        getFromEmailOrSmsButton.visibility = View.VISIBLE
                        getFromEmailOrSmsButton.text =
                            fragment.I1(
                                arrayOf(data.email),
                                R.string.two_fa_get_from_email_or_sms_text
                            )
                        getFromEmailOrSmsButton.setOnClickListener(
                            MethodClickListener(
                                fragment,
                                this,
                                methodType = 1
                            )
                        )
                    }
                    if (data.hasTotp) {
                        getFromAuthAppButton.visibility = View.VISIBLE
                        getFromAuthAppButton.text =
                            fragment.H1(R.string.two_fa_get_from_auth_app)
                        getFromAuthAppButton.setOnClickListener(
                            MethodClickListener(
                                fragment,
                                this,
                                methodType = 2
                            )
                        )
                    }

                    // The clickable label is searched for inside the full sentence so that only
                    // that part gets the red_lf color.
                    val fullText =
                        fragment.H1(R.string.two_fa_contact_support_for_assistance_text)
                    val clickableLabel =
                        fragment.H1(R.string.two_fa_contact_support_text)
                    val ss = SpannableString(fullText)
                    val labelStart = fullText.indexOf(clickableLabel)
                    // indexOf gives -1 when the label is not in the sentence; then no span is set
                    // and the text shows uncolored. A label found at index 8 with length 15 is
                    // colored from 8 to 23.
                    if (labelStart >= 0) ss.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                fragment.k2(),
                                R.color.red_lf
                            )
                        ),
                        labelStart,
                        labelStart + clickableLabel.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    contactSupport.text = ss
                    // The whole view is clickable, not only the colored part, and a click runs
                    // branch 2 below.
                    contactSupport.setOnClickListener(
                        TwoFactorClickListener(
                            fragment,
                            2
                        )
                    )
                }
            }

            1 -> {
                // Each field contributes only its first character, and an empty or null field adds
                // nothing. Fields "1", "", "3" give "13", which is shorter than the number of
                // fields.
                val code = fragment.digitInputs.value.joinToString("") {
                    it?.text?.firstOrNull()?.toString() ?: ""
                }
                fragment.submitLogin(twoFaCode = code)
            }

            2 -> {
                // The is_lf_app boolean resource decides between opening a support web page and
                // composing an email.
                if (fragment.G1()
                        .getBoolean(R.bool.is_lf_app)
                ) {
                    val supportUrl = fragment.H1(R.string.two_fa_contact_support_url)
                    FragmentNavigator.openUrl(fragment, supportUrl)
                } else {
                    val supportEmail = fragment.H1(R.string.contact_support_mail)
                    val recipients = arrayOf(supportEmail)
                    // ACTION_SENDTO with a mailto URI directs the intent to apps that handle that
                    // scheme. The address is also supplied in EXTRA_EMAIL.
                    val intent = Intent().apply {
                        action = Intent.ACTION_SENDTO
                        putExtra(Intent.EXTRA_EMAIL, recipients)
                        type = "text/plain"
                        data = Uri.parse("mailto:$supportEmail")
                    }
                    // A null title leaves the chooser with the system's default title.
                    val chooser = Intent.createChooser(intent, null)
                    ContextCompat.startActivity(fragment.j2(), chooser, null)
                }
            }

            3 -> {
                val forgotPasswordFragment = ForgotPasswordFragment()

                // A1's result is cast to BaseActivity; any other type throws ClassCastException.
                fragment.A1()
                    .let { it as BaseActivity }
                    .fragmentManager()
                    .let { fragmentManager ->
                        val transaction = FragmentTransactionRecord(fragmentManager)
                        transaction.setCustomAnimations(R.anim.fade_out, R.anim.fade_in, R.anim.fade_out, R.anim.fade_in)
                        // The same tag names both the fragment and its back-stack entry.
                        transaction.replace(R.id.fragmentContainer, forgotPasswordFragment, "ForgotPasswordFragment")
                        transaction.addToBackStack("ForgotPasswordFragment")
                        transaction.commit()
                    }
            }

            else -> fragment.submitLogin()
        }
    }
}
