/*
 * Drives the password-change screen: inputs and buttons send form actions to
 * SecurityPasswordSettingsViewModel, and bindState redraws the form, per-field error styling, the
 * submit button and the success view from each state. The rest is Hilt plumbing: attach builds a
 * component-aware context wrapper once, getContext and the layout inflater hand it out, and
 * generatedComponent lazily creates the FragmentComponentManager under a lock.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import android.content.ContextWrapper
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.accountsettings.SecurityPasswordSettingsViewModel

class SecurityPasswordSettingsFragment :
    BindingFragment<FragmentSecurityPasswordSettingsBinding, SecurityPasswordSettingsViewState>(
        @Suppress("UNCHECKED_CAST")
        (SecurityPasswordSettingsBinder.INSTANCE as (LayoutInflater) -> FragmentSecurityPasswordSettingsBinding)
    ),
    GeneratedComponentHolder {

    /**
     * Created once by initializeComponentContext and then reused; null until the first attach or
     * getContext call that has a host context.
     */
    @JvmField
    var contextWrapper: ContextWrapper? = null

    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * published.
     */
    @Volatile
    @JvmField
    var componentManager: FragmentComponentManager? = null

    /**
     * When true, getContext keeps returning the wrapper after detach instead of null.
     */
    @JvmField
    var getContextFixDisabled = false

    @JvmField
    val componentManagerLock = Any()

    /**
     * Makes the component lookup in onAttach run once even if the fragment is attached more than
     * once.
     */
    @JvmField
    var injected = false

    /**
     * Wraps the default factory with Hilt's, so createViewModel can build view models that take
     * injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    // Hands out the component-aware context; null while detached unless the fix is disabled
    override fun getContext(): Context? {
        // While detached with the fix active this returns null, as a plain fragment would;
        // otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null
        }
        initializeComponentContext()
        return contextWrapper
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // A fragment reattached to a different activity would keep a wrapper pointing at the old
        // one, so this check fails fast instead.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            // The cast throws ClassCastException if the component is not a FragmentInjector; the
            // result itself is not kept.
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

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the inflater into a component wrapper makes views inflated here see the Hilt
        // context rather than the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * Double-checked locking: once the manager exists the fast path skips the lock, and the
     * recheck inside stops two threads from each creating one.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun createViewModel(): BaseViewModel<SecurityPasswordSettingsViewState> =
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
            .get(SecurityPasswordSettingsViewModel::class.java)

    /**
     * Each text change sends the whole current field string rather than a delta.
     */
    override fun onBindingCreated(binding: FragmentSecurityPasswordSettingsBinding, savedInstanceState: Bundle?) {

        // Buttons
        binding.backButton.setOnClickListener { action(SecurityPassDismiss) }

        // Edit Texts
        binding.currentPasswordEditText.addTextChangedCallback { newString ->
            action(UpdateCurrentPassword(currentPassword = newString))
        }

        binding.newPasswordEditText.addTextChangedCallback { newString ->
            action(UpdateNewPassword(newPassword = newString))
        }

        binding.repeatNewPasswordEditText.addTextChangedCallback { newString ->
            action(UpdateRepeatNewPassword(repeatNewPassword = newString))
        }

        // Main button
        binding.updateButton.setOnClickListener {
            action(SecurityPassSubmit)
        }
    }

    /**
     * Runs for every emitted state and sets every view it touches, so the screen reflects only the
     * latest state.
     */
    override fun bindState(binding: FragmentSecurityPasswordSettingsBinding, state: SecurityPasswordSettingsViewState) {

        // Form
        binding.formLayout.setVisible(!state.updateSuccessful)

        // Current Password
        binding.currentPasswordErrorText.setVisible(state.currentPasswordErrorDescription != null)
        // Text is set only when there is an error; on null the old text stays, but the view above
        // was just hidden.
        state.currentPasswordErrorDescription?.let { value ->
            binding.currentPasswordErrorText.text = value
        }
        // A field with an error gets the error color on both outline and hint; without one both
        // return to dark gray, so clearing an error restores the normal look.
        binding.currentPasswordLayout.boxStrokeColor = if (state.currentPasswordErrorDescription == null) resources.getColor(R.color.dark_gray_lf, null) else resources.getColor(R.color.error_snackBar_background, null)
        binding.currentPasswordLayout.hintTextColor = if (state.currentPasswordErrorDescription == null) ColorStateList.valueOf(resources.getColor(R.color.dark_gray_lf, null)) else ColorStateList.valueOf(resources.getColor(R.color.error_snackBar_background, null))

        // New Password
        binding.newPasswordErrorText.setVisible(state.newPasswordInputErrorDescription != null)
        state.newPasswordInputErrorDescription?.let { value ->
            binding.newPasswordErrorText.text = value
        }
        binding.newPasswordLayout.boxStrokeColor = if (state.newPasswordInputErrorDescription == null) resources.getColor(R.color.dark_gray_lf, null) else resources.getColor(R.color.error_snackBar_background, null)
        binding.newPasswordLayout.hintTextColor = if (state.newPasswordInputErrorDescription == null) ColorStateList.valueOf(resources.getColor(R.color.dark_gray_lf, null)) else ColorStateList.valueOf(resources.getColor(R.color.error_snackBar_background, null))

        // Repeat New Password
        binding.repeatNewPasswordErrorText.setVisible(state.repeatNewPasswordInputErrorDescription != null)
        state.repeatNewPasswordInputErrorDescription?.let { value ->
            binding.repeatNewPasswordErrorText.text = value
        }
        binding.repeatNewPasswordLayout.boxStrokeColor = if (state.repeatNewPasswordInputErrorDescription == null) resources.getColor(R.color.dark_gray_lf, null) else resources.getColor(R.color.error_snackBar_background, null)
        binding.repeatNewPasswordLayout.hintTextColor = if (state.repeatNewPasswordInputErrorDescription == null) ColorStateList.valueOf(resources.getColor(R.color.dark_gray_lf, null)) else ColorStateList.valueOf(resources.getColor(R.color.error_snackBar_background, null))

        // Confirm button
        binding.updateButton.setLoading(state.updatePasswordInProgress)
        // Disabled while a request runs even if the form is valid: enabled true with inProgress
        // true gives false, which blocks double submits.
        binding.updateButton.isEnabled = state.updatePasswordButtonEnabled && !state.updatePasswordInProgress

        // Success (`state.updateSuccessful` is true)
        binding.successView.setVisible(state.updateSuccessful)
        // Rebound on every render; the success button dismisses the screen just as the back button
        // does.
        binding.successButton.setOnClickListener { action(SecurityPassDismiss) }

        // Request response error: clear it from the state, then show it in a dialog
        if (state.requestErrorMessage.isNotEmpty()) {
            val model = viewModel as SecurityPasswordSettingsViewModel
            val message = state.requestErrorMessage
            // Clearing the message before showing the dialog means a later render sees an empty
            // string and skips this block, so each error opens only one dialog.
            model.updateState { it.copy(requestErrorMessage = "") }
            val dialogs = model.dialogs
            val resourceProvider = model.resourceProvider
            val title = resourceProvider.context.getString(R.string.alert_dialog_title)
            val positive = resourceProvider.context.getString(R.string.ok_button)
            dialogs.showAlertDialog(title, message, positive, "") {}
        }
    }

    /** Hands a form action to the view model. */
    private fun action(action: SecurityPassAction) = (viewModel as SecurityPasswordSettingsViewModel).onAction(action)

    /**
     * The first call with no wrapper creates it from the host context and reads the getContext-fix
     * flag from that same context; later calls do nothing.
     */
    fun initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
}
