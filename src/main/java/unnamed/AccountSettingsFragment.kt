/*
 * Shows account settings for a primary email and a recovery email, each with a read view and an
 * edit form, and connects the fragment to Hilt's fragment component. Attaching builds a context
 * wrapper, and the component manager is built lazily; getContext and onGetLayoutInflater hand out
 * that wrapper so lookups and inflated views see the fragment's component. User actions in the
 * forms go straight to AccountSettingsViewModel. Each state it publishes comes back through
 * bindState, which redraws both sections.
 */
package unnamed

import android.content.ContextWrapper
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.Preconditions
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.accountsettings.AccountSettingsViewModel

public class AccountSettingsFragment : BindingFragment<AccountSettingsBinding, Any>(AccountSettingsBinding::inflate),
    GeneratedComponentHolder {
  /**
   * Volatile so that the unsynchronized first null check in generatedComponent sees a manager
   * built by another thread.
   */
  @Volatile
  @JvmField
  public var componentManager: FragmentComponentManager? = null

  /**
   * Wrapper around the host context that carries the fragment's component; initComponentContext
   * builds it once and it is reused after that.
   */
  @JvmField
  public var componentContext: ContextWrapper? = null

  /**
   * When true, getContext keeps returning componentContext even after the base context is gone;
   * the value comes from FragmentGetContextFix when the wrapper is built.
   */
  @JvmField
  public var contextInjected: Boolean = false

  @JvmField
  public val componentLock: Any = Any()

  /**
   * Set on the first attach so the attach work runs once, even when both onAttach overloads are
   * called.
   */
  @JvmField
  public var injected: Boolean = false

  /**
   * Hands view model creation to Hilt's fragment factory, which is built around the base factory.
   */
  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
  }

  override fun getContext(): Context? {
    // With no base context and contextInjected false, for example after detach, the fragment
    // reports no context instead of returning the old wrapper.
    if (super.getContext() == null && !contextInjected) {
      return null
    }
    initComponentContext()
    return componentContext
  }

  public override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val cc = componentContext
    // Reattaching to a different activity than the one the existing wrapper was built on fails
    // this check; a first attach, with no wrapper yet, always passes.
    Preconditions.checkState(cc == null || FragmentComponentManager.findActivity(cc) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
    initComponentContext()
    if (!injected) {
      injected = true
      generatedComponent() as FragmentInjector
    }
  }

  public override fun onAttach(context: Context) {
    super.onAttach(context)
    initComponentContext()
    if (!injected) {
      injected = true
      generatedComponent() as FragmentInjector
    }
  }

  override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val superLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
    // Clones the inflater onto a wrapper bound to this fragment, so views inflated here resolve
    // the fragment's component.
    return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this))
  }

  override fun generatedComponent(): Any {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two threads that both saw null from building two managers.
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = FragmentComponentManager(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }

  public override fun createViewModel(): BaseViewModel<*> {
    val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory,
        defaultViewModelCreationExtras)
    val modelClass = AccountSettingsViewModel::class
    val modelName = modelClass.qualifiedName
    if (modelName != null) {
      // Uses the same key format as ViewModelProvider's default, so a lookup by class in this
      // store gets this same instance; qualifiedName is null only for local or anonymous classes.
      return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$modelName", modelClass.java)
    }
    ErrorReporter2.illegalArgument("Local and anonymous classes can not be ViewModels")
  }

  public override fun onBindingCreated(binding: AccountSettingsBinding, savedInstanceState: Bundle?) {
    // Click listener
    binding.accountClose.setOnClickListener {
        // Closing goes through the back dispatcher, so registered back callbacks get the event
        // just as they would for the system back button.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
    // Click listener
    binding.removeAccountInfo.setOnClickListener {
        (viewModel as AccountSettingsViewModel).onRemoveAccountInfoClicked()
    }
    // Click listener
    binding.emailEditButton.setOnClickListener {
        (viewModel as AccountSettingsViewModel).onEmailEditButtonClicked()
    }
    // Text changed listener
    binding.emailInput.addTextChangedCallback() {
        (viewModel as AccountSettingsViewModel).onEmailInputChanged(it)
    }
    // Text changed listener
    binding.passwordInput.addTextChangedCallback() {
        (viewModel as AccountSettingsViewModel).onPasswordInputChanged(it)
    }
    // Click listener
    binding.updateEmailConfirmButton.setOnClickListener {
        (viewModel as AccountSettingsViewModel).onUpdateEmailConfirmButtonClicked()
    }
    // Click listener
    binding.emailEditCancelButton.setOnClickListener {
        (viewModel as AccountSettingsViewModel).onEmailEditCancelButtonClicked()
    }
    // Click listener
    binding.recoveryEmailEditButton.setOnClickListener {
        (viewModel as AccountSettingsViewModel).onRecoveryEmailEditButtonClicked()
    }
    // Text changed listener
    binding.recoveryEmailInput.addTextChangedCallback() {
        (viewModel as AccountSettingsViewModel).onRecoveryEmailInputChanged(it)
    }
    // Text changed listener
    binding.recoveryPasswordInput.addTextChangedCallback() {
        (viewModel as AccountSettingsViewModel).onRecoveryPasswordInputChanged(it)
    }
    // Click listener
    binding.recoveryEmailConfirmButton.setOnClickListener {
        (viewModel as AccountSettingsViewModel).onRecoveryEmailConfirmButtonClicked()
    }
  }

  public override fun bindState(binding: AccountSettingsBinding, state: Any) {
// Every field below is redrawn on each state; a null email, status color or error text leaves what
// the view already shows.
val state = state as AccountSettingsViewState

    state.email?.let {
        binding.email.setText(it)
    }

    // Text field

    binding.emailStatus.text = state.emailStatusDescription
    // Tint
    state.emailStatusColor?.let {
        // The status color is a color resource id resolved against the current context;
        // requireContext throws if a state arrives while the fragment is detached.
        binding.emailStatus.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), it))
    }
    // Layout switch
    if (state.emailEditModeEnabled) {
        binding.emailStatus.visibility = View.GONE
        binding.emailRead.visibility = View.GONE
        binding.emailEdit.visibility = View.VISIBLE
        // The input is filled from state only while it is empty, so later states do not overwrite
        // what the user types; e.g. with "a@b" already typed, a state carrying the saved email
        // leaves "a@b" in place.
        binding.emailInput.takeIf { it.text?.length == 0 }?.setText(state.emailInput)
    } else {
        binding.emailStatus.visibility = View.VISIBLE
        binding.emailRead.visibility = View.VISIBLE
        binding.emailEdit.visibility = View.GONE
    }

    // Error dependency
    binding.emailInputError.setVisible(state.emailInputErrorDescription != null)

    // Error

    state.emailInputErrorDescription?.let {
        binding.emailInputError.setText(it)
    }

    // Error dependency
    binding.passwordInputError.setVisible(state.passwordInputErrorDescription != null)

    // Error

    state.passwordInputErrorDescription?.let {
        binding.passwordInputError.setText(it)
    }
    // Clickable dependency

    binding.updateEmailConfirmButton.isEnabled =
        state.updateEmailButtonEnabled && !state.updateEmailInProgress
    // Progress dependency

    binding.updateEmailConfirmProgressBar.setVisible(state.updateEmailInProgress)

    state.recoveryEmail?.let {
        binding.recoveryEmail.setText(it)
    }

    // Text field

    binding.recoveryEmailStatus.text = state.recoveryEmailStatusDescription
    // Tint
    state.recoveryEmailStatusColor?.let {
        binding.recoveryEmailStatus.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), it))
    }
    // Layout switch
    if (state.recoveryEmailEditModeEnabled) {
        binding.recoveryEmailStatus.visibility = View.GONE
        binding.recoveryEmailRead.visibility = View.GONE
        binding.recoveryEmailEdit.visibility = View.VISIBLE
        // Unlike the primary email, the recovery input is also left alone when the state value is
        // null or empty.
        binding.recoveryEmailInput.takeIf {
            it.text?.length == 0 && !state.recoveryEmailInput.isNullOrEmpty()
        }?.setText(state.recoveryEmailInput)
    } else {
        binding.recoveryEmailStatus.visibility = View.VISIBLE
        binding.recoveryEmailRead.visibility = View.VISIBLE
        binding.recoveryEmailEdit.visibility = View.GONE
    }

    // Error dependency
    binding.recoveryEmailInputError.setVisible(state.recoveryEmailInputErrorDescription != null)

    // Error

    state.recoveryEmailInputErrorDescription?.let {
        binding.recoveryEmailInputError.setText(it)
    }

    // Error dependency
    binding.recoveryPasswordInputError.setVisible(state.recoveryPasswordInputErrorDescription != null)

    // Error

    state.recoveryPasswordInputErrorDescription?.let {
        binding.recoveryPasswordInputError.setText(it)
    }
    // Clickable dependency

    binding.recoveryEmailConfirmButton.isEnabled =
        state.updateRecoveryEmailButtonEnabled && !state.updateRecoveryEmailInProgress
    // Progress dependency

    binding.recoveryEmailConfirmProgressBar.setVisible(state.updateRecoveryEmailInProgress)
  }

  public fun initComponentContext() {
    // Builds the wrapper once; later calls keep the first wrapper and the contextInjected value
    // read at that time.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
    }
  }
}
