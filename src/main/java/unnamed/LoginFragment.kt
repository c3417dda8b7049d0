/*
 * Runs a two-step sign-in screen. The first step is an email and password form, and the second is
 * a six-digit code step that replaces it. onCreateView looks up every required child view and
 * builds FragmentLoginBinding, throwing if one is missing. onViewCreated wires clicks, editor
 * actions and text watchers, and onStart observes the activity-scoped LoginViewModel until onStop
 * removes those observers. submitLogin validates the fields, posts a LoginFormState to the view
 * model and, when valid, subscribes the login request; the observers then show errors, switch to
 * the code step through showTwoFaMethod and give back the inputs that submitLogin disabled.
 */
package unnamed

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.commonui.ui.view.LFButton
import com.valvodor.loyalfanscreator.model.body.LoginBody
import com.valvodor.loyalfanscreator.ui.view.LFTextInputEditText
import com.valvodor.loyalfanscreator.ui.view.LFTextInputLayout
import com.valvodor.loyalfanscreator.viewmodel.LoginViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale

class LoginFragment : BaseFragment3() {

    // Shared with LoginActivity, which opens the main menu once this fragment has signed in.
    val viewModel: LoginViewModel by activityViewModels()
    /**
     * Assigned only in onCreateView. The handlers, the observers and digitInputs all read it, so
     * any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentLoginBinding

    /**
     * Built from the current binding on each read, so it must not be read before onCreateView has
     * assigned binding. The array keeps digit order 1 to 6.
     */
    val digitInputs get() = run {
        arrayOf(
            binding.editTextDigit1,
            binding.editTextDigit2,
            binding.editTextDigit3,
            binding.editTextDigit4,
            binding.editTextDigit5,
            binding.editTextDigit6,
        )
    }

    private companion object {
        /**
         * Compared against the trimmed password in submitLogin, while the untrimmed text is what
         * gets sent.
         */
        private const val PASSWORD_MIN_LENGTH = 6
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both calls change the host activity's window rather than this fragment's views, so they
        // work before any view exists.
        requireActivity().window.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.app_background)
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.app_primary_color)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view. The
        // layout root has to be a ScrollView for the cast further down.
        val view = inflater.inflate(R.layout.fragment_login, container, false)
        // Each lookup records its id so that a missing view can be reported below.
        var id = R.id.contactSupportText
        // Each lookup leaves this block on null, with id still naming the missing view. For
        // example, without editTextDigit3 the throw below reports R.id.editTextDigit3. Only a full
        // pass reaches the return.
        run {
            val contactSupportText = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.contactSupportTitle
            // Looked up only to require its presence; the binding does not keep it.
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.continueButton
            val continueButton = ViewBindings.findChildViewById<LFButton>(view, id) ?: return@run
            id = R.id.description
            val description = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.editTextDigit1
            val editTextDigit1 = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            id = R.id.editTextDigit2
            val editTextDigit2 = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            id = R.id.editTextDigit3
            val editTextDigit3 = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            id = R.id.editTextDigit4
            val editTextDigit4 = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            id = R.id.editTextDigit5
            val editTextDigit5 = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            id = R.id.editTextDigit6
            val editTextDigit6 = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            id = R.id.emailTitle
            val emailTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.errorTwoFaLoginTextView
            val errorTwoFaLoginTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.etEmail
            val etEmail = ViewBindings.findChildViewById<LFTextInputEditText>(view, id) ?: return@run
            id = R.id.etPassword
            val etPassword = ViewBindings.findChildViewById<LFTextInputEditText>(view, id) ?: return@run
            id = R.id.fakeView
            val fakeView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.forgotPasswordTitle
            val forgotPasswordTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.inputCodeContainer
            val inputCodeContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.inputCodeFooterTextsContainer
            val inputCodeFooterTextsContainer = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.loginButton
            val loginButton = ViewBindings.findChildViewById<LFButton>(view, id) ?: return@run
            id = R.id.login_container
            val loginContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.mailTwoFaCodeCountdown
            val mailTwoFaCodeCountdown = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.password
            val password = ViewBindings.findChildViewById<LFTextInputLayout>(view, id) ?: return@run
            id = R.id.passwordTitle
            val passwordTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.pickEmailMethodOption
            val pickEmailMethodOption = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.pickSmsMethod
            val pickSmsMethod = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.pickTotpMethodOption
            val pickTotpMethodOption = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.selectAnotherMethodContainer
            val selectAnotherMethodContainer = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.textInputLayoutDigit1
            // The six digit layouts are likewise only required; the binding holds just the digit
            // edit texts.
            ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@run
            id = R.id.textInputLayoutDigit2
            ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@run
            id = R.id.textInputLayoutDigit3
            ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@run
            id = R.id.textInputLayoutDigit4
            ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@run
            id = R.id.textInputLayoutDigit5
            ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@run
            id = R.id.textInputLayoutDigit6
            ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@run
            id = R.id.title
            val title = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tryAnotherWay
            val tryAnotherWay = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tryDifferentMethodText
            val tryDifferentMethodText = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.username
            val username = ViewBindings.findChildViewById<LFTextInputLayout>(view, id) ?: return@run

            // Throws ClassCastException if the layout root is not a ScrollView.
            val rootView = view as ScrollView
            // Arguments are positional, so their order has to match the FragmentLoginBinding
            // constructor.
            binding = FragmentLoginBinding(
                rootView, contactSupportText,
                continueButton, description, editTextDigit1, editTextDigit2, editTextDigit3,
                editTextDigit4, editTextDigit5, editTextDigit6, emailTitle, errorTwoFaLoginTextView,
                etEmail, etPassword, fakeView, forgotPasswordTitle, inputCodeContainer,
                inputCodeFooterTextsContainer, loginButton, loginContainer, mailTwoFaCodeCountdown,
                password, passwordTitle, pickEmailMethodOption, pickSmsMethod, pickTotpMethodOption,
                selectAnotherMethodContainer, title, tryAnotherWay, tryDifferentMethodText,
                username,
            )
            return rootView
        }
        // Reached only when a lookup returned null. getResourceName turns the id into its full
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onStart() {
        super.onStart()
        // An empty message falls back to the general error text: "" shows general_error_message,
        // while any other text is shown as is. Inputs are re-enabled because submitLogin disabled
        // them.
        viewModel.errorEventLive.observe(this) { message ->
            with(binding) {
                errorTwoFaLoginTextView.text = message.ifEmpty { getString(R.string.general_error_message) }
                errorTwoFaLoginTextView.visibility = View.VISIBLE
            }
            setInputsEnabled(true)
        }

        // LiveData hands its current value to a newly active observer. So after each stop and
        // start, the last method is shown again and the digit fields are cleared once more.
        viewModel.twoFaMethodLive.observe(this) { method ->
            showTwoFaMethod(method)
        }

        // The form's state: the login button shows loading, and a refused field shows its message
        // and gets the inputs back so that the user can correct it.
        viewModel.formStateLive.observe(this) { state ->
            binding.loginButton.setLoading(state.loading)
            // The errors are string resource ids; null clears the field's error.
            binding.username.error = state.usernameError?.let { getString(it) }
            binding.password.error = state.passwordError?.let { getString(it) }
            // A valid state carries no error, so the inputs stay disabled while the request runs.
            if (state.usernameError != null || state.passwordError != null) {
                setInputsEnabled(true)
            }
        }

        // The reset confirmation reuses the error text view, and the inputs come back just as they
        // do after an error.
        viewModel.resetResultEventLive.observe(this) {
            with(binding) {
                errorTwoFaLoginTextView.text = getString(R.string.login_reset_password_sent_text)
                errorTwoFaLoginTextView.visibility = View.VISIBLE
            }
            setInputsEnabled(true)
        }

        // Each value replaces the email field's text.
        viewModel.emailTextLive.observe(this) { state ->
            binding.etEmail.setText(state)
        }
    }

    /**
     * Observers tied to this fragment are removed automatically only on destroy. Without these
     * calls, each onStart would add another set and every event would be handled more than once.
     */
    override fun onStop() {
        super.onStop()
        viewModel.errorEventLive.removeObservers(this)
        viewModel.formStateLive.removeObservers(this)
        viewModel.resetResultEventLive.removeObservers(this)
        viewModel.twoFaMethodLive.removeObservers(this)
        viewModel.emailTextLive.removeObservers(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wraps the layout's current text in an underline span running from index 0 to its length.
        // This runs on each view creation.
        val pickSmsMethodText = binding.forgotPasswordTitle.text
        val pickSmsMethodContent = SpannableString(pickSmsMethodText)
        pickSmsMethodContent.setSpan(UnderlineSpan(), 0, pickSmsMethodContent.length, 0)
        binding.forgotPasswordTitle.text = pickSmsMethodContent

        // Same full-length underline for the tryAnotherWay link.
        val contactSupportText = binding.tryAnotherWay.text
        val contactSupportTextSpannable = SpannableString(contactSupportText)
        contactSupportTextSpannable.setSpan(UnderlineSpan(), 0, contactSupportTextSpannable.length, 0)
        binding.tryAnotherWay.text = contactSupportTextSpannable

        // A reset link goes to the address in the email field.
        binding.forgotPasswordTitle.setOnClickListener {
            viewModel.requestPasswordReset(EditTextUtils.getText(binding.username))
        }

        binding.loginButton.setOnClickListener {
            // The defaults mean no picked method and no code, so this is the first step and it
            // resets the code countdown.
            submitLogin()
        }

        // The code of the six digit fields, sent with the same email and password.
        binding.continueButton.setOnClickListener {
            // Joins the digits in field order, with a null text counting as empty. Fields 1 to 6
            // holding 4, 0, 2, 9, 1, 7 give "402917".
            submitLogin(twoFaCode = digitInputs.joinToString("") { it.text?.toString() ?: "" })
        }
        for (input in digitInputs) {
            // Any change in any field rechecks all six. The button is enabled only when each field
            // holds exactly one character, so five filled and one empty leaves it disabled.
            EditTextUtils.addTextChangedCallback(input) {
                binding.continueButton.isEnabled = digitInputs.all { it.text?.length == 1 }
            }
        }

        // Done on the password keyboard submits just like the login button. Returning true
        // consumes the action; returning false leaves other actions to default handling.
        binding.etPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitLogin()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Typing clears the message that the form-state observer set, so a corrected field no
        // longer shows a stale error.
        EditTextUtils.addTextWatcher(binding.username) {
            binding.username.error = null
        }

        // Same for the password field.
        EditTextUtils.addTextWatcher(binding.password) {
            binding.password.error = null
        }
    }

    override fun getScreenName(): String = "LoginFragment"

    /**
     * Buttons are left out: the login button follows state.loading, and the continue button
     * follows the digit watcher.
     */
    fun setInputsEnabled(isEnabled: Boolean) {
        binding.etEmail.isEnabled = isEnabled
        binding.etPassword.isEnabled = isEnabled
        binding.forgotPasswordTitle.isEnabled = isEnabled
        binding.editTextDigit1.isEnabled = isEnabled
        binding.editTextDigit2.isEnabled = isEnabled
        binding.editTextDigit3.isEnabled = isEnabled
        binding.editTextDigit4.isEnabled = isEnabled
        binding.editTextDigit5.isEnabled = isEnabled
        binding.editTextDigit6.isEnabled = isEnabled
    }

    /**
     * Switches from the login form to the code step for the given method. The digits are
     * re-enabled and emptied, and the first one gets focus. The continue button starts disabled,
     * and the method choice stays hidden until tryAnotherWay is tapped. An unmatched method leaves
     * the title and texts as they were but still shows the description.
     */
    fun showTwoFaMethod(method: String) {
        val twoFaDescriptionLabel = binding.tryDifferentMethodText
        val twoFaTitle = binding.title
        val description = binding.description
        description.visibility = View.VISIBLE

        // Clears a copy of the array, so the digitInputs array itself is not modified.
        val inputs = digitInputs.copyOf()
        if (inputs.isNotEmpty()) {
            for (input in inputs) {
                input.isEnabled = true
                input.text?.clear()
            }
            inputs.firstOrNull()?.requestFocus()
        }

        binding.continueButton.isEnabled = false
        binding.loginContainer.visibility = View.GONE
        binding.inputCodeContainer.visibility = View.VISIBLE
        binding.selectAnotherMethodContainer.visibility = View.GONE
        binding.inputCodeFooterTextsContainer.visibility = View.VISIBLE

        // Both sides are lowercased with Locale.ROOT so the match does not depend on the device
        // language. Under a Turkish locale, for example, "EMAIL" would lowercase with a dotless i.
        // With this, "sms" and "SMS" take the same branch.
        when (method.lowercase(Locale.ROOT)) {
            "EMAIL".lowercase(Locale.ROOT) -> {
                twoFaTitle.text = getString(R.string.email_title_text)
                description.text = getString(R.string.two_fa_email_code_description)
                twoFaDescriptionLabel.text = getString(R.string.two_fa_different_method_description)
            }

            "SMS".lowercase(Locale.ROOT) -> {
                twoFaTitle.text =
                    getString(R.string.text_message_title_text)
                description.text = getString(R.string.two_fa_sms_code_description)
                twoFaDescriptionLabel.text = getString(R.string.two_fa_different_method_description)
            }

            "TOTP".lowercase(Locale.ROOT) -> {
                twoFaTitle.text =
                    getString(R.string.authenticator_app_title_text)
                description.text = getString(R.string.two_fa_mfa_method_input_code_description)
                twoFaDescriptionLabel.text = getString(R.string.two_fa_cant_access_app_text)
            }
        }
        // Set again on each call, replacing the previous listener. The tap swaps the footer texts
        // for the method choice.
        binding.tryAnotherWay.setOnClickListener {
            binding.selectAnotherMethodContainer.visibility = View.VISIBLE
            binding.inputCodeFooterTextsContainer.visibility = View.GONE
        }
    }

    /**
     * Sends the login for either step. If email is given, it goes out as pickedMethod. A non-empty
     * twoFaCode goes out as code, while an empty one means the first step. Each path posts to
     * _formState exactly once, and the observer of _formState re-enables the inputs when a field
     * is refused.
     */
    fun submitLogin(email: String? = null, twoFaCode: String = "") {
        EditTextUtils.showHelper(binding.etPassword)
        with(binding) {
            // Moving focus to fakeView leaves neither text field focused before the inputs are
            // disabled.
            etEmail.clearFocus()
            etPassword.clearFocus()
            fakeView.requestFocus()
            setInputsEnabled(false)
            errorTwoFaLoginTextView.visibility = View.GONE
        }

        // The method for the request: the one on screen, else the pending request's default, else
        // null.
        val nextFactorOnRetry =
            (viewModel.twoFaMethodLive.value ?: viewModel.pendingRequest?.defaultMethod)
        val model = viewModel
        val emailInput = EditTextUtils.getText(binding.username)
        val passwordInput = EditTextUtils.getText(binding.password)
        val requestKey = viewModel.pendingRequest?.key
        val validationState = model._formState
        // On an invalid address nothing is sent and the form's email message is posted; its
        // observer gives the inputs back.
        if (!Patterns.EMAIL_ADDRESS.matcher(emailInput).matches()) {
            validationState.value = LoginFormState(false, usernameError = R.string.login_email_invalid_error_text)
            return
        }
        // Counts the trimmed text: "abcde  " counts as 5 and is refused, while "abcdef" passes.
        if (passwordInput.trim().length >= PASSWORD_MIN_LENGTH) {
            validationState.value = LoginFormState(true)
            // Only the first step cancels the code countdown and blanks its text. Sending a code
            // leaves the countdown running.
            if (twoFaCode.isEmpty()) {
                model.codeCountdownDisposable?.dispose()
                model.codeCountdownDisposable = null
                model.codeCountdownText.value = ""
            }
            val repository = model.authRepository
            // An empty code is sent as null.
            val mfaTwoFaCode = if (twoFaCode.isEmpty()) null else twoFaCode
            // Throws ClassCastException if the provider is another implementation.
            val clientInfo = repository.clientInfoProvider as DefaultClientInfoProvider
            val body = LoginBody(
                username = emailInput,
                password = passwordInput,
                code = mfaTwoFaCode,
                pickedMethod = email,
            )
            // Optional fields are only sent when there is a value for them.
            val withFactor = if (email == null && nextFactorOnRetry != null) {
                body.copy(method = nextFactorOnRetry)
            } else {
                body
            }
            // The key goes in only when it is neither null nor empty.
            val withKey = if (!requestKey.isNullOrEmpty()) withFactor.copy(key = requestKey) else withFactor
            // clientToken goes out as visitorId and clientId as requestId, each only when it is
            // non-empty.
            val withToken = if (clientInfo.clientToken.isNotEmpty()) {
                withKey.copy(visitorId = clientInfo.clientToken)
            } else {
                withKey
            }
            val loginRequest = repository.api.login(
                if (clientInfo.clientId.isNotEmpty()) withToken.copy(requestId = clientInfo.clientId) else withToken
            )
            // The repository callbacks run before the subscriber's success or error consumer, and
            // the error consumer receives twoFaCode.
            val disposable = RxUtils.applySchedulers(
                loginRequest
                    .doOnSuccess(RepositorySuccessCallback(repository, 5))
                    .doOnError(RepositoryErrorCallback(repository, 10))
            ).subscribe(
                LoginSuccessConsumer(model, 0),
                LoginErrorConsumer(model, false, twoFaCode, 26),
            )
            // The subscription is held by the view model's disposables, not by this fragment.
            model.disposables.add(disposable)
            return
        }
        // Reached for a valid email with a password shorter than 6 characters after trimming.
        validationState.value = LoginFormState(false, passwordError = R.string.login_password_length_error_text)
    }
}
