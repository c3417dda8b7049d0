/*
 * Shows a user settings screen: it reads the app version into the status text, gives each button a
 * numbered click listener, and copies each new BalanceState into the views. A confirmation
 * triggers a display-settings update through the view model. The view model comes from the
 * activity, and its two event channels are passed to UserSettingsEventHandler instances. The rest
 * is Hilt plumbing. injectIfNeeded builds one component context wrapper, which getContext and the
 * layout inflater pass on. generatedComponent lazily builds one FragmentComponentManager under
 * componentLock.
 */
package unnamed

import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.usersettings.ui.UserSettingsViewModel
import com.valvodor.loyalfanscreator.usersettingslib.model.body.UpdateDisplaySettingsBody

class UserSettingsFragment : BindingFragment<UserProfileBinding, Any>(UserProfileBinding::inflate), ConfirmationDialogListener, GeneratedComponentHolder {
    /**
     * Hilt's fragment factory is used first, and the superclass factory is the delegate for view
     * models that Hilt does not provide.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Null is returned only when the base context is null and injected is false. Otherwise the
     * wrapper is created if missing and returned in place of the raw context. With injected true,
     * the wrapper is still returned after the base context has gone.
     */
    override fun getContext(): Context? = if (super.getContext() == null && !this.injected) {
        null
    } else {
        injectIfNeeded()
        this.componentManager
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = this.componentManager
        // A first attach has no wrapper and passes. A later attach to a different activity throws
        // IllegalStateException, because the wrapper still refers to the old activity.
        check(wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity) { "onAttach called multiple times with different Context! Hilt Fragments should not be retained." }
        injectIfNeeded()
        // The flag limits the component lookup to one run per instance, even when both onAttach
        // overloads run for the same attach.
        if (!this.fragmentInjected) {
            this.fragmentInjected = true
            generatedComponent() as FragmentInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectIfNeeded()
        if (!this.fragmentInjected) {
            this.fragmentInjected = true
            generatedComponent() as FragmentInjector
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater get the component-aware context wrapper instead of
        // the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    // Observed once for the view's life: the channels keep their last value, so an observer added
    // again (as at every resume) would get the last event again.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (getViewModel() as UserSettingsViewModel).events.observe(viewLifecycleOwner, ObserverAdapter(17, UserSettingsEventHandler(this, 0)))
        (getViewModel() as UserSettingsViewModel).messageEvents.observe(viewLifecycleOwner, ObserverAdapter(17, UserSettingsEventHandler(this, 1)))
    }

    /**
     * The action is not read, so every confirmation sends the same request with false.
     */
    override fun onConfirmed(action: ConfirmAction) {
        val model = getViewModel() as UserSettingsViewModel
        val repository = model.settingsRepository
        // The update request is handed to execute before ViewEvent(15) is applied.
        model.execute(repository.api.service.updateDisplaySettings(UpdateDisplaySettingsBody(false)).compose(ApiTransformers.DEFAULT))
        model.emit(ViewEvent(15))
    }

    override fun generatedComponent(): Any? {
        // Double-checked locking: the lock ensures only one FragmentComponentManager is built, and the
        // volatile field lets other threads see it once it is assigned.
        if (this.generatedComponent == null) {
            synchronized(this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = FragmentComponentManager(this)
                }
            }
        }
        // Non-null here, because the block above assigned it if it was missing. The caller gets
        // the manager's component, not the manager.
        return this.generatedComponent!!.generatedComponent()
    }

    /**
     * Scoped to the activity, so the instance outlives this fragment's view and is shared with
     * other fragments of the same activity.
     */
    override fun createViewModel(): BaseViewModel<*> = ViewModelProvider(requireActivity())[UserSettingsViewModel::class.java]

    override fun onBindingCreated(binding: UserProfileBinding, savedInstanceState: Bundle?) {
        val userProfileBinding: UserProfileBinding = binding
        val root = userProfileBinding.rootLayout
        val context = getContext()
        var versionCode: Int? = null
        val packageManager = context?.packageManager
        // Without a context or package manager, packageInfo is null, and both version fields stay
        // null.
        val packageInfo = if (context != null && packageManager != null) {
            val packageName = getContext()?.packageName
            packageManager.getPackageInfo(packageName!!, 0)
        } else {
            null
        }
        val versionName = packageInfo?.versionName
        if (packageInfo != null) {
            // versionCode stays null when there is no package info. Then toString() yields the
            // text "null", so the label reads with "null" for both parts.
            versionCode = packageInfo.versionCode
        }
        // This is the base class's current binding, not the parameter. If it is null, the version
        // text is skipped.
        val currentBinding = this.binding

        currentBinding?.let {
            it.statusText.text = String.format(getString(R.string.app_version_text), versionName, versionCode.toString())
        }
        // Each listener gets this fragment and an integer that selects its action. The integers
        // follow no button order, so keep each button's number when moving lines.
        userProfileBinding.firstButton.setOnClickListener(SettingsClickListener(this, 15))
        userProfileBinding.secondButton.setOnClickListener(SettingsClickListener(this, 4))
        userProfileBinding.muteButton.setOnClickListener(SettingsClickListener(this, 7))
        userProfileBinding.messageButton.setOnClickListener(SettingsClickListener(this, 8))
        userProfileBinding.shareButton.setOnClickListener(SettingsClickListener(this, 9))
        userProfileBinding.actionButton.setOnClickListener(SettingsClickListener(this, 10))
        userProfileBinding.editButton.setOnClickListener(SettingsClickListener(this, 11))
        userProfileBinding.reportButton.setOnClickListener(SettingsClickListener(this, 12))
        userProfileBinding.cancelButton.setOnClickListener(SettingsClickListener(this, 13))
        userProfileBinding.closeButton.setOnClickListener(SettingsClickListener(this, 14))

        // The root row is shown only when the show_audio_store boolean resource is true. Its click
        // listener is attached either way.
        root.setVisible(resources.getBoolean(R.bool.show_audio_store))
        root.setOnClickListener(SettingsClickListener(this, 16))

        userProfileBinding.deleteButton.setOnClickListener(SettingsClickListener(this, 17))
        userProfileBinding.fourthButton.setOnClickListener(SettingsClickListener(this, 18))
        userProfileBinding.followButton.setOnClickListener(SettingsClickListener(this, 19))
        userProfileBinding.saveButton.setOnClickListener(SettingsClickListener(this, 20))
        userProfileBinding.sendButton.setOnClickListener(SettingsClickListener(this, 21))
        userProfileBinding.blockButton.setOnClickListener(SettingsClickListener(this, 0))
        userProfileBinding.thirdButton.setOnClickListener(SettingsClickListener(this, 1))
        userProfileBinding.statusText.setOnClickListener(SettingsClickListener(this, 2))
        userProfileBinding.coverImage.setOnClickListener(SettingsClickListener(this, 3))
        // The badge image alone gets a SwitchClickListener, which also holds the binding.
        userProfileBinding.badgeImage.setOnClickListener(SwitchClickListener(15, this, userProfileBinding))
        userProfileBinding.toggleSwitch.setOnClickListener(SettingsClickListener(this, 5))
        userProfileBinding.avatarImage.setOnClickListener(SettingsClickListener(this, 6))
    }

    override fun bindState(binding: UserProfileBinding, state: Any) {
        val incomingChatBinding = binding
        // Any other state type throws ClassCastException.
        val userSettingsState = state as BalanceState
        // The first button and the button row are always shown opposite to each other, driven by
        // the same flag.
        incomingChatBinding.firstButton.setVisible(!userSettingsState.showButtonRow)
        incomingChatBinding.buttonRow.setVisible(userSettingsState.showButtonRow)
        incomingChatBinding.progressBar.setVisible(userSettingsState.showProgress)
        incomingChatBinding.subtitleText.text = userSettingsState.subtitle
        // A null picture, name, info or location leaves the view's previous value in place. Pages
        // and likes are always overwritten.
        userSettingsState.profilePictureUrl?.let {
            incomingChatBinding.profilePicture.updateProfile(it, userSettingsState.userName, false, false)
        }
        userSettingsState.name?.let {
            incomingChatBinding.nameText.text = it
        }
        userSettingsState.info?.let {
            incomingChatBinding.infoText.text = it
        }
        incomingChatBinding.pagesText.text = userSettingsState.userName
        incomingChatBinding.likesText.text = userSettingsState.likes
        incomingChatBinding.contentLayout.setVisible(userSettingsState.showContent)
        // Links in the footer text are bound to copyClickListener, which is created once per
        // fragment.
        LinkTextUtils.setLinkedText(incomingChatBinding.titleText, userSettingsState.footer, this.copyClickListener)
        // The stats block hides whenever the support pin is an empty string.
        incomingChatBinding.statsLayout.setVisible(userSettingsState.supportPin.isNotEmpty())
        // With isPinVisible true, the pin and the eye-off icon are shown. Otherwise a placeholder
        // string and the eye icon are shown. The cover image is also clickable (listener 3).
        incomingChatBinding.bioText.text = if (userSettingsState.isPinVisible) userSettingsState.supportPin else getString(R.string.support_pin_not_visible)
        incomingChatBinding.coverImage.setImageResource(if (userSettingsState.isPinVisible) R.drawable.ic_eye_off else R.drawable.ic_eye_solid)
        incomingChatBinding.headerLayout.setVisible(userSettingsState.showNotice)
        userSettingsState.location?.let { incomingChatBinding.locationText.text = it }
    }

    /**
     * Runs its body only once. After componentManager is set, later calls return at once, and
     * injected is also fixed at that moment from the base context.
     */
    fun injectIfNeeded() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Holds the get-context-fix flag result. getContext reads it to decide whether a missing base
     * context yields null.
     */
    private var injected = false

    private val componentLock = Any()

    /**
     * Set by the first onAttach, so the component lookup does not repeat.
     */
    private var fragmentInjected = false

    /**
     * Built when the fragment is constructed and reused by every bindState call for the footer
     * links.
     */
    private val copyClickListener = CheckedChangeHandler(this, 11)

    @Volatile
    private var generatedComponent: FragmentComponentManager? = null

    /**
     * Null until injectIfNeeded first runs. After that it is the context that getContext returns.
     */
    private var componentManager: ContextWrapper? = null
}
