/*
 * Shows a full-style dialog confirming that two-factor sign-in is on, with wording chosen by the
 * verification method read from its arguments. Attach sets up the Hilt component context and
 * injects once, and onCreate applies the dialog theme. onCreateView then fills the binding, and
 * any dismissal, including by the done button, ends in onDismissCallback. The binding lives only
 * between onCreateView and onDestroyView.
 */
package unnamed

import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import androidx.core.content.ContextCompat
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.R

/**
 * Dialog fragment that displays a success message when 2FA is successfully enabled.
 */
class TwoFaSuccessDialogFragment : BaseDialogFragment(),GeneratedComponentHolder {

    companion object {
        @JvmField
        val TAG: String? = TwoFaSuccessDialogFragment::class.simpleName
    }

    private var componentContext: ContextWrapper? = null
    private var disableGetContextFix = false
    @Volatile private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()

    private var injected = false

    private var _binding: FragmentSettingsSecurityTwoFaSuccessBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, while _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Computed on first access, which happens in onCreateView, then cached for the life of this
     * instance.
     */
    private val verificationMethod: String? by lazy { BundleStringGetter(this, 0).invoke() as String? }
    /**
     * The arguments the code dialog puts (SecurityFragmentSupplier); verificationMethod decides
     * which one is shown.
     */
    private val email: String? by lazy { BundleStringGetter(this, 1).invoke() as String? }
    private val phoneNumber: String? by lazy { BundleStringGetter(this, 2).invoke() as String? }

    /**
     * This is a plain field, so a callback set by the caller is not kept in saved state, and a
     * recreated dialog runs the default again.
     */
    var onDismissCallback: (() -> Unit) = ProvidedValueFactory(9)
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() =
        DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initComponentContext()
        return componentContext
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrappedContext = componentContext
        Preconditions.checkState(
            wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained."
        )
        initComponentContext()
        inject()
    }

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        inject()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must come before the dialog is created, which happens after onCreate, so the
        // theme takes effect here.
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // _binding is cleared in onDestroyView, so each new view gets a fresh inflation. The
        // fragment's own layoutInflater, the wrapped clone, is used instead of the parameter.
        if (_binding == null) {
            _binding = FragmentSettingsSecurityTwoFaSuccessBinding.inflate(layoutInflater, container, false)
        }

        // Only EMAIL, SMS and TOTP set text; any other value, or null, leaves the layout's default
        // text in all three fields.
        when (verificationMethod) {
            "EMAIL" -> {
                binding.methodTitle.text = getString(R.string.two_fa_email_method_title)
                binding.successTitleText.text = getString(R.string.two_fa_enabled_text)
                binding.successDescriptionText.text =
                    getString(R.string.two_fa_email_success_description, email)
            }

            "SMS" -> {
                binding.methodTitle.text = getString(R.string.two_fa_sms_method_title)
                binding.successTitleText.text = getString(R.string.two_fa_sms_success_title)
                binding.successDescriptionText.text =
                    getString(R.string.two_fa_sms_success_description, phoneNumber)
            }

            "TOTP" -> {
                binding.methodTitle.text =
                    ContextCompat.getString(requireContext(), R.string.two_fa_mfa_method_title)
                binding.successTitleText.text = getString(R.string.two_fa_enabled_text)
                binding.successDescriptionText.text =
                    getString(R.string.two_fa_enabled_description_text)
            }
        }

        binding.doneButton.setOnClickListener {
            // Dismissing reaches onDismiss below, which then runs onDismissCallback.
            dismiss()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be released while the fragment itself
        // may live on.
        _binding = null
    }
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun generatedComponent(): Any {
        // Created once under componentLock; the volatile field lets later callers see it without
        // taking the lock.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager?.generatedComponent()!!
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base handling for every dismissal, whether it comes from the done button
        // or from any other path that dismisses the dialog.
        onDismissCallback()
    }
    private fun initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    protected fun inject() {
        if (!injected) {
            injected = true
            // Guarded by injected, so the nested attach calls inject at most once.
            generatedComponent() as FragmentInjector
        }
    }
}
