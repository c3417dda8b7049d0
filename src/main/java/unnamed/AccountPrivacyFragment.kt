package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety.AccountPrivacyViewModel

/**
 * The context is wrapped in an InjectedContextWrapper, the component is created lazily, and
 * injection runs only once per instance.
 */
class AccountPrivacyFragment : BindingFragment<ScreenBinding, Any>(AccountPrivacyBindingInflater.INSTANCE), GeneratedComponentHolder {

    var componentManager: InjectedContextWrapper? = null

    /**
     * The field is volatile so the unlocked first check in generatedComponent sees a fully built
     * manager.
     */
    @Volatile
    var generatedComponentManager: FragmentComponents? = null

    var disableGetContextFix = false

    val componentManagerLock = Any()

    var injected = false

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentManager
        // Re-attaching to a different activity fails this check, so the fragment must not outlive
        // its host.
        Preconditions2.checkState(
            contextWrapper == null || FragmentComponents.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained."
        )
        ensureContextAttached()
        // Both onAttach overloads reach this point, and the flag keeps injection to a single run.
        if (!injected) {
            injected = true
            generatedComponent() as FragmentInjector
        }
    }

    override fun getContext(): Context? {
        // With no host context, null is returned unless the fix is disabled. In that case the
        // previously created wrapper is returned.
        return if (super.getContext() == null && !disableGetContextFix) {
            null
        } else {
            ensureContextAttached()
            componentManager
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextAttached()
        if (!injected) {
            injected = true
            generatedComponent() as FragmentInjector
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the inflater with the wrapper gives inflated views the injected context instead
        // of the raw host context.
        return layoutInflater.cloneInContext(
            InjectedContextWrapper(layoutInflater, this)
        )
    }

    // Lazily creates the component manager under a lock (double-checked)
    override fun generatedComponent(): Any {
        if (generatedComponentManager == null) {
            synchronized(componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = FragmentComponents(this)
                }
            }
        }
        // The manager is created once per fragment. Each call still asks it for the component.
        return generatedComponentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactories.fragmentFactory(this, super.defaultViewModelProviderFactory)

    override val viewModel: BaseViewModel?
        get() {
            val lookup = ViewModelLookup(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
            val viewModelClass = AccountPrivacyViewModel::class
            val name = viewModelClass.qualifiedName
            if (name != null) {
                // The key uses the same DefaultKey prefix as ViewModelProvider's default lookup,
                // so both resolve to the same instance.
                return lookup.getViewModel(
                    viewModelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name
                ) as AccountPrivacyViewModel
            }
            // This is reached only when the class has no qualified name. AccountPrivacyViewModel
            // is a named class, so this line does not run for it.
            ErrorReporter2.failArgument("Local and anonymous classes can not be ViewModels")
            return null
        }

    override fun onBindingCreated(viewBinding: ScreenBinding, savedInstanceState: Bundle?) {
        val layout = viewBinding as AccountPrivacyBinding
        val showOnlyCreatorsOptions =
            arguments?.getBoolean("showOnlyCreatorsOptions.key") ?: false

        with(layout) {
            // Each toggle gets its own listener index, 0 through 6.
            marketingEmailsButton.setOnClickListener(PrivacyClickListener(this@AccountPrivacyFragment, 0))
            msgReceivedMails.setOnClickListener(PrivacyClickListener(this@AccountPrivacyFragment, 1))
            irsOptOut.setOnClickListener(PrivacyClickListener(this@AccountPrivacyFragment, 2))
            kycOptOut.setOnClickListener(PrivacyClickListener(this@AccountPrivacyFragment, 3))
            forceAppSync.setOnClickListener(PrivacyClickListener(this@AccountPrivacyFragment, 4))
            clearIgnoreList.setOnClickListener(PrivacyClickListener(this@AccountPrivacyFragment, 5))
            sameDoNotSell.setOnClickListener(PrivacyClickListener(this@AccountPrivacyFragment, 6))

            // The NSFW and sorting rows are hidden when only creator options are requested.
            layout.nsfwContentTitle.setVisible(!showOnlyCreatorsOptions)
            layout.displayNsfw.setVisible(!showOnlyCreatorsOptions)
            layout.excludeNsfw.setVisible(!showOnlyCreatorsOptions)
            layout.sortByCreators.setVisible(!showOnlyCreatorsOptions)
            layout.sortByPopular.setVisible(!showOnlyCreatorsOptions)
            layout.sortByAlphabet.setVisible(!showOnlyCreatorsOptions)
            layout.sortByRecommended.setVisible(!showOnlyCreatorsOptions)
        }
    }

    override fun bindState(viewBinding: ScreenBinding, state: Any?) {
        val layout = viewBinding as AccountPrivacyBinding
        val accountPrivacyState = state as PrivacySettingsState
        with(layout) {
            // Each toggle is hidden while its loading flag is set, and its progress bar is shown
            // instead. The checked state is still applied while hidden.
            showOnCreatorsMessagesEmailsProgressBar.setVisible(accountPrivacyState.isMessagingEmailsLoading)
            msgReceivedMails.setVisible(!accountPrivacyState.isMessagingEmailsLoading)
            msgReceivedMails.isChecked = accountPrivacyState.isMessagingEmailsEnabled

            showOnIrsOptOutProgressBar.setVisible(accountPrivacyState.isIrsOptOutLoading)
            irsOptOut.setVisible(!accountPrivacyState.isIrsOptOutLoading)
            irsOptOut.isChecked = accountPrivacyState.isIrsOptOutEnabled

            showOnKycOptOutProgressBar.setVisible(accountPrivacyState.isKycOptOutLoading)
            kycOptOut.setVisible(!accountPrivacyState.isKycOptOutLoading)
            kycOptOut.isChecked = accountPrivacyState.isKycOptOutEnabled

            showOnForceAppSyncProgressBar.setVisible(accountPrivacyState.isForceAppSyncLoading)
            forceAppSync.setVisible(!accountPrivacyState.isForceAppSyncLoading)
            forceAppSync.isChecked = accountPrivacyState.isForceAppSyncEnabled

            clearIgnoreListProgressBar.setVisible(accountPrivacyState.isClearIgnoreListLoading)
            clearIgnoreList.setVisible(!accountPrivacyState.isClearIgnoreListLoading)
            clearIgnoreList.isChecked = accountPrivacyState.isClearIgnoreListEnabled

            showOnSameDoNotSellProgressBar.setVisible(accountPrivacyState.isSameDoNotSellLoading)
            sameDoNotSell.setVisible(!accountPrivacyState.isSameDoNotSellLoading)
            sameDoNotSell.isChecked = accountPrivacyState.isSameDoNotSellEnabled
        }
    }

    fun ensureContextAttached() {
        // The wrapper and the fix flag are set only once. Later calls keep the first wrapper even
        // if the base context changes.
        if (componentManager == null) {
            componentManager = InjectedContextWrapper(super.getContext(), this)
            disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext())
        }
    }
}
