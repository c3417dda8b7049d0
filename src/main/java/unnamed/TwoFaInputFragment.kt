/*
 * Shows a six-box screen for entering a two-factor code, with its texts and submit action chosen
 * by the "Method" argument: "SMS", "TOTP" or "EMAIL". initView fills in the texts and enables
 * submit through PinCodeHelper. bindState maps the view state onto loading, error and visibility.
 * The code is submitted when the sixth box gets text or when submit is clicked. For EMAIL, the
 * countdown starts once the view is created, is observed between onResume and onPause, and is
 * stopped in onDestroyView.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.viewmodel.SettingsSecurityTwoFaInputViewModel
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager

@AndroidEntryPoint
class TwoFaInputFragment: DataBindingFragment<SecurityInputBinding, TwoFaInputViewState, SettingsSecurityTwoFaInputViewModel>(SecurityInputBinding::inflate), GeneratedComponentHolder {

    // What @AndroidEntryPoint gives the screen: the view model comes from the DI graph.
    @Volatile
    private var componentManager: FragmentComponentManager? = null

    /**
     * Wraps the default factory through Hilt, so the view model built in createViewModel gets its
     * dependencies from the DI graph.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun generatedComponent(): Any? {
        // The manager is created on the first call and cached for later calls.
        val manager = componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        return manager.generatedComponent()
    }

    /**
     * requireArguments throws if the fragment has no arguments. A missing key gives "", which
     * matches no branch in initView or submitCode, so the texts are left unset and submitting does
     * nothing.
     */
    private val twoFaMethod by lazy {
        requireArguments().getString("Method", "")
    }

    var emailHidden = ""
    private var emailKey = ""

    private val inputHint by lazy {
        ContextCompat.getString(requireContext(), R.string.two_fa_sms_input_code_hint)
    }

    /**
     * Null when absent, and in that case an SMS submit returns without calling the view model.
     */
    private val phoneNumber by lazy {
        arguments?.getString("PhoneNumber", null)
    }

    /**
     * Called only after SMS verification succeeds. The default does nothing.
     */
    var onCodeSubmitted: () -> Unit = {}

    /**
     * Evaluated on every access, so the array holds the views of the current binding.
     */
    private val codeFields
        get() = arrayOf(
            binding?.codeInput1,
            binding?.codeInput2,
            binding?.codeInput3,
            binding?.codeInput4,
            binding?.codeInput5,
            binding?.codeInput6
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setDialogTheme(R.style.CustomDialogTheme)

        // Missing keys become empty strings. emailHidden goes into the email description, and
        // emailKey is sent with the email code.
        arguments?.let { args ->
            emailHidden = args.getString("EmailHidden") ?: ""
            emailKey = args.getString("EmailKey") ?: ""
        }
    }

    override fun onResume() {
        super.onResume()

        // Registered on each resume and removed in onPause, so observers never pile up across
        // pause and resume cycles.
        if (twoFaMethod == "EMAIL") {
            getViewModel().codeObservable.observe(this) { timeLeft ->
                binding?.timeLeftView?.text = getString(
                    R.string.two_fa_email_input_code_time_left_description,
                    timeLeft
                )
            }
        }
    }

    override fun initView(rootView: SecurityInputBinding, savedInstanceState: Bundle?) {
        when(twoFaMethod) {
            "SMS" -> {
                binding?.let {
                    it.titleView.text = getString(R.string.two_fa_sms_method_title)
                    it.descriptionView.text = getString(
                        R.string.two_fa_sms_input_code_description,
                        phoneNumber
                    )
                }
            }

            "TOTP" -> {
                binding?.let {
                    it.titleView.text = ContextCompat.getString(requireContext(), R.string.two_fa_mfa_method_title)
                    it.descriptionView.text = ContextCompat.getString(requireContext(), R.string.two_fa_mfa_method_input_code_description)
                }
            }

            "EMAIL" -> {
                binding?.let {
                    it.titleView.text = getString(R.string.two_fa_email_method_title)
                    it.descriptionView.text = getString(
                        R.string.two_fa_email_input_code_description,
                        emailHidden
                    )
                }
            }
        }

        // The text is set once here. Its visibility is driven by displayResendCodeError in
        // bindState.
        rootView.errorView.text = getString(R.string.two_fa_input_code_error)

        // The callback enables submit only while all six boxes are complete and disables it
        // otherwise.
        PinCodeHelper.setupCodeInputs(arrayOf(
            rootView.codeInput1,
            rootView.codeInput2,
            rootView.codeInput3,
            rootView.codeInput4,
            rootView.codeInput5,
            rootView.codeInput6
        )) { isComplete: Boolean ->
            rootView.submitButton.isEnabled = isComplete
        }

        rootView.resendView.setOnClickListener {
            getViewModel().resendCountdownCode()
        }

        // Placeholder shown until the first countdown value arrives. It is set for every method,
        // but only EMAIL toggles this view in bindState.
        binding?.let {
            it.timeLeftView.text = getString(
                R.string.two_fa_email_input_code_time_left_description,
                "05:00"
            )
        }
    }

    override fun bindState(rootView: SecurityInputBinding, state: TwoFaInputViewState) {
        rootView.errorView.setVisible(state.displayResendCodeError)

        with(rootView.submitButton) {
            setLoading(state.isLoading)

            // While the wrong-code error is shown, the button keeps whatever enabled state it had.
            if (!state.displayWrongCodeError) {
                // Only disables; enabling is left to the code input callback
                if (codeFields.joinToString("") { it?.text?.firstOrNull()?.toString() ?: "" }.length < 6) {
                    // Only the first character of each box counts. For example, boxes
                    // "1","2","","4","5","6" join to "12456", whose length 5 disables the button.
                    isEnabled = false
                }
            }
        }

        // For EMAIL, the resend link and the time-left text swap visibility with the loading flag.
        if (twoFaMethod == "EMAIL") {
            rootView.resendView.setVisible(state.isLoading)
            rootView.timeLeftView.setVisible(!state.isLoading)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists, so binding is non-null for the listeners.
        setupListeners()
    }

    /**
     * Setup listeners
     */
    private fun setupListeners() {
        binding?.let {
            // Submits the code for verification as soon as the sixth box gets any text,
            // independent of the submit button.
            it.codeInput6.addTextChangedCallback {
                if (it.isNotEmpty()) {
                    // An empty earlier box makes the string shorter than six. For example,
                    // "1","","3","4","5","6" submits "13456".
                    submitCode(codeFields.joinToString("") { field -> field?.text?.firstOrNull()?.toString() ?: "" })
                }
            }
        }

        if (twoFaMethod == "EMAIL") {
            // Started once per view. onDestroyView stops it.
            getViewModel().startCountdown()
        }

        binding?.let {
            with (it.hintView) {
                // The hint is shown for SMS and TOTP and hidden for EMAIL.
                setVisible(twoFaMethod != "EMAIL")

                setOnClickListener {

                }
            }

            it.submitButton.setOnClickListener {
                val code = codeFields.joinToString("") { it?.text?.firstOrNull()?.toString() ?: "" }

                submitCode(code)
            }

            it.changeMethodView.setOnClickListener {

            }
        }
    }

    /**
     * Submit code
     */
    private fun submitCode(code: String) {
        // Any method other than the three listed sends nothing.
        when(twoFaMethod) {
            "SMS" -> {
                // The `?: return` skips the request entirely when no phone number was passed.
                getViewModel().switchSmsToSecurityTwoFaChangePhone(phoneNumber ?: return, code) {
                    onCodeSubmitted()
                }
            }

            // A method set up shows the success dialog, which hands on to onCodeSubmitted when it
            // is dismissed.
            "TOTP" -> {
                getViewModel().switchSmsToSecurityTwoFaChangeMfa(code) {
                    SecurityFragmentSupplier(this, 1).invoke()
                }
            }

            "EMAIL" -> {
                // emailKey comes from the arguments and is empty when it was not supplied.
                getViewModel().switchSmsToSecurityTwoFaChangeEmail(emailKey, code) {
                    SecurityFragmentSupplier(this, 2).invoke()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the observe call in onResume.
        getViewModel().codeObservable.removeObservers(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model lives in the fragment's viewModelStore and outlives the view. The
        // countdown and codeSubject are therefore reset here, so a recreated view calls
        // startCountdown again.
        getViewModel().stopCountdown()
        getViewModel().codeSubject.value = ""
    }

    /**
     * Scoped to this fragment's own store, so there is one instance per fragment, created through
     * the Hilt factory.
     */
    override fun createViewModel(): SettingsSecurityTwoFaInputViewModel =
        ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[SettingsSecurityTwoFaInputViewModel::class.java]

    companion object {
        /**
         * simpleName is nullable, so TAG is a String?.
         */
        val TAG = TwoFaInputFragment::class.simpleName
    }
}
