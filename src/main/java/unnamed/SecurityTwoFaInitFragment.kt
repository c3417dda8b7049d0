/*
 * Shows a two-factor setup screen for one of three methods, chosen by methodType: EMAIL, TOTP or
 * SMS. initView sets titles, descriptions and visible sections for that method, and the SMS case
 * also sets up the phone input. For TOTP, onViewCreated asks the view model to start the setup
 * request, and bindState shows the returned code and QR bitmap with a copy action. Every method
 * updates the continue button's loading state. The rest is Hilt wiring: a wrapped component
 * context, a lazily built component manager, a one-time injection flag set in onAttach, and view
 * model creation through Hilt's factory.
 */
package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContextWrapper
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.view.LabeledInputContainerView
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.viewmodel.SettingsSecurityTwoFaInitViewModel

class SecurityTwoFaInitFragment :
    DataBindingFragment<TwoFaInitBinding, SettingsSecurityTwoFaInitViewState, SettingsSecurityTwoFaInitViewModel>(
        TwoFaInitBindingInflater.instance
    ),
    GeneratedComponentHolder {

    /**
     * Stays null until initializeComponentContext first runs from onAttach or getContext; after
     * that it is never replaced.
     */
    var componentContext: ContextWrapper? = null

    /**
     * Volatile so the double-checked lock in generatedComponent sees a fully built manager from
     * any thread.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null

    /**
     * Read from the base context when the wrapper is created, and consulted by getContext when the
     * base context is gone.
     */
    var disableGetContextFix = false

    val componentManagerLock = Any()

    /**
     * Both onAttach overloads can run for one attach, so this flag makes the component fetch below
     * happen only once per instance.
     */
    var injected = false

    /**
     * Compared against the strings "EMAIL", "TOTP" and "SMS"; any other value, or null, leaves
     * those parts of the screen unchanged.
     */
    val methodType by lazy(TwoFaInitLazyValues(this, 0))

    /**
     * Cast to ArrayList, and a null value becomes an empty exclusion string in initView.
     */
    val excludedCountries by lazy(TwoFaInitLazyValues(this, 1))

    val countryOptions by lazy(ConstantProviders(6))

    var fallbackCallback: Function0<*> = ConstantProviders(7)

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
        // Wraps the default factory with Hilt's, so createViewModel can build the injected view
        // model.
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun initView(binding: TwoFaInitBinding, savedInstanceState: Bundle?) {
        // There is no else branch, so an unmatched method type leaves the inflated layout as it
        // is.
        when (methodType as String?) {
            "EMAIL" -> {
                this.binding?.let {
                    it.titleText.text = getString(R.string.two_fa_email_method_title)
                    it.descriptionText.text = getString(R.string.two_fa_email_method_description)
                }
            }

            "TOTP" -> {
                this.binding?.let {
                    it.mfaContainer.visibility = View.VISIBLE
                    it.titleText.text = ContextCompat.getString(requireContext(), R.string.two_fa_mfa_method_title)
                    it.descriptionText.text =
                        ContextCompat.getString(requireContext(), R.string.two_fa_mfa_method_init_description)
                }
            }

            "SMS" -> {
                this.binding?.let {
                    val inputContainer: LabeledInputContainerView = it.phoneInputContainer
                    // For SMS the continue button starts disabled.
                    it.continueButton.isEnabled = false
                    it.titleText.text = getString(R.string.two_fa_sms_method_title)
                    inputContainer.visibility = View.VISIBLE
                    it.descriptionText.text = getString(R.string.two_fa_sms_method_description)
                    it.errorText.text = getString(R.string.two_fa_phone_number_code_error)
                    inputContainer.getCountryPickerView().setAutoDetectedCountry(true)

                    this.binding?.let { current ->
                        val excludedCountriesStr =
                            (excludedCountries as ArrayList<*>?)?.joinToString(separator = ",") ?: ""
                        current.phoneInputContainer.getCountryPickerView().setExcludedCountries(excludedCountriesStr)
                    }

                    // Each text change passes the input's text as a String to the tagged handler.
                    EditTextUtils.addTextChangedCallback(
                        inputContainer.getPhoneNumberInputView(),
                        { text: Any? -> TaggedLambda(it, 22).invoke(text.toString()) }
                    )
                }
            }
        }
    }

    override fun getContext(): Context? {
        // Returns null only when the base context is gone and the fix is not disabled; otherwise
        // it returns the wrapper, creating it on first use.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override fun bindState(binding: TwoFaInitBinding, state: SettingsSecurityTwoFaInitViewState) {
        // Nothing is bound while there is no view binding, including the loading state on the
        // passed-in binding.
        if (this.binding != null) {
            if (methodType as String? == "TOTP") {
                this.binding?.let {
                    it.mfaCodeText.text = state.mfaCode
                    it.mfaQrImage.setImageBitmap(state.mfaQrCodeBitmap)
                    // The listener is set again on every bindState, so a copy always uses the
                    // mfaCode of the latest state.
                    it.mfaCodeAction.setOnClickListener {
                        // Copies the secret key for the authenticator app.
                        val clipboard = requireContext().getSystemService(ClipboardManager::class.java)
                        // If the clipboard service is unavailable, the safe call skips the copy
                        // without error.
                        clipboard?.setPrimaryClip(ClipData.newPlainText("mfaCode", state.mfaCode))
                    }
                }
            }
            binding.continueButton.setLoading(state.isLoading)
        }
    }

    fun initializeComponentContext() {
        if (componentContext == null) {
            // The wrapper and the fix flag are both derived from the same base context, and only
            // once.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentContext
        // Throws when a wrapper already exists for a different activity, for example if a retained
        // fragment is attached again elsewhere.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            // Calling generatedComponent here builds the component manager on first attach, and
            // the flag above keeps this to one call.
            generatedComponent() as FragmentInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as FragmentInjector
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDialogTheme(R.style.CustomDialogTheme)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned with the Hilt wrapper context, so views inflated through it see
        // the component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.backButton?.setOnClickListener(TwoFaInitClickListener(this, 0))
        // For TOTP only, the setup request starts on every onViewCreated, with its result and
        // error sent to the view model's handlers.
        if (methodType as String? == "TOTP") {
            val model = getViewModel()
            model.subscribeWithCallbacks(
                model.appComponent.api.service.initializeTotpSetup(),
                TwoFaInitResultHandler(model, 2),
                TwoFaInitErrorHandler(model, 2)
            )
        }

        binding?.continueButton?.setOnClickListener(TwoFaInitClickListener(this, 1))
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the locked check stops two threads from both creating one.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun createViewModel(): BaseViewModel<*>? {
        val store = viewModelStore
        val factory = defaultViewModelProviderFactory
        val extras = defaultViewModelCreationExtras
        val lookup = ViewModelProvider(store, factory, extras)
        val modelClass = SettingsSecurityTwoFaInitViewModel::class
        val qualifiedName = modelClass.qualifiedName
        if (qualifiedName != null) {
            // Uses the same "DefaultKey:" plus qualified-name key that ViewModelProvider's
            // class-based get uses, so both lookups share one instance in the store.
            return lookup[
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(qualifiedName),
                modelClass
            ]
        }
        // Local and anonymous classes have no qualified name and fail here.
        throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    }

    companion object {
        @JvmField
        val TAG = SecurityTwoFaInitFragment::class.java.kotlin.simpleName
    }
}
