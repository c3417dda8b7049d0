package unnamed

import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.notificationsettings.InternalNotificationSettingsViewModel

class NotificationSettingsFragment2 :
    BindingFragment<RootViewProvider, Any>(InternalNotificationSettingsInflater),
    GeneratedComponentHolder {
    @JvmField
    var contextReady = false

    @JvmField
    var injectionContext: ContextWrapper? = null

    @JvmField
    val lock = Any()

    @JvmField
    var injectorInjected = false

    @Volatile
    @JvmField
    var componentManager: FragmentComponentManager? = null

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )
    }

    /**
     * Null only when there is no base context and contextReady is false; otherwise the wrapper is
     * built lazily.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextReady) {
            return null
        }
        ensureContext()
        return injectionContext
    }

    override fun onAttach(activity: Activity) {
        z0 = true
        val wrapper = injectionContext
        // The wrapper is tied to its first activity, so attaching to a different activity fails
        // this check.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContext()
        // The flag is shared by both onAttach overloads, so the component is fetched only once.
        // The cast throws if it has the wrong type.
        if (!injectorInjected) {
            injectorInjected = true
            generatedComponent() as NotificationSettingsInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContext()
        if (!injectorInjected) {
            injectorInjected = true
            generatedComponent() as NotificationSettingsInjector
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater get the fragment's wrapped context.
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this)
        )
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: the field is volatile, and the second check under the lock means
        // only one FragmentComponentManager is ever created.
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        // Safe to assert non-null because the field is only ever set, never cleared.
        return componentManager!!.generatedComponent()
    }

    override fun createViewModel(): BaseViewModel<*> {
        val store: ViewModelStore = viewModelStore
        val factory = getDefaultViewModelProviderFactory()
        val extras = defaultViewModelCreationExtras
        val provider = ViewModelProviderImpl(store, factory, extras)
        val viewModelClass = ClassLookup.of(InternalNotificationSettingsViewModel::class.java)
        val qualifiedName = viewModelClass.qualifiedName()
        if (qualifiedName != null) {
            // The key follows ViewModelProvider's default key format, so this returns the same
            // instance as a plain get by class.
            return provider.get(
                viewModelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName"
            ) as InternalNotificationSettingsViewModel
        }
        // A class with no qualified name reports a failure and yields null.
        ErrorReporter2.fail("Local and anonymous classes can not be ViewModels")
        return null
    }

    override fun onBindingCreated(
        viewBinding: RootViewProvider,
        bundle: Bundle?
    ) {
        val settingsBinding = viewBinding as FragmentInternalNotificationSettingsBinding
        // Index 0 is the back button; 1 to 6 match the switches in order.
        val click = NotificationClickListener(this, 0)
        settingsBinding.backButton.setOnClickListener(click)
        settingsBinding.firstSwitch.setOnClickListener(NotificationClickListener(this, 1))
        settingsBinding.secondSwitch.setOnClickListener(NotificationClickListener(this, 2))
        settingsBinding.thirdSwitch.setOnClickListener(NotificationClickListener(this, 3))
        settingsBinding.fourthSwitch.setOnClickListener(NotificationClickListener(this, 4))
        settingsBinding.fifthSwitch.setOnClickListener(NotificationClickListener(this, 5))
        settingsBinding.sixthSwitch.setOnClickListener(NotificationClickListener(this, 6))
    }

    override fun bindState(viewBinding: RootViewProvider, o: Any?) {
        val settingsBinding = (viewBinding as FragmentInternalNotificationSettingsBinding)
        val state = (o as NotificationSettingsState)
        // Each row shows either its progress or its switch, never both; the checked state is set
        // even while the switch is hidden.
        ViewUtils2.setVisible(settingsBinding.firstProgress, state.firstLoading)
        val firstSwitch: SwitchCompat = settingsBinding.firstSwitch
        ViewUtils2.setVisible(firstSwitch, !state.firstLoading)
        firstSwitch.isChecked = state.firstChecked
        ViewUtils2.setVisible(settingsBinding.secondProgress, state.secondLoading)
        val secondSwitch: SwitchCompat = settingsBinding.secondSwitch
        ViewUtils2.setVisible(secondSwitch, !state.secondLoading)
        secondSwitch.isChecked = state.secondChecked
        ViewUtils2.setVisible(settingsBinding.thirdProgress, state.thirdLoading)
        val thirdSwitch: SwitchCompat = settingsBinding.thirdSwitch
        ViewUtils2.setVisible(thirdSwitch, !state.thirdLoading)
        thirdSwitch.isChecked = state.thirdChecked
        ViewUtils2.setVisible(settingsBinding.fourthProgress, state.fourthLoading)
        val fourthSwitch: SwitchCompat = settingsBinding.fourthSwitch
        ViewUtils2.setVisible(fourthSwitch, !state.fourthLoading)
        fourthSwitch.isChecked = state.fourthChecked
        ViewUtils2.setVisible(settingsBinding.fifthProgress, state.fifthLoading)
        val fifthSwitch: SwitchCompat = settingsBinding.fifthSwitch
        ViewUtils2.setVisible(fifthSwitch, !state.fifthLoading)
        fifthSwitch.isChecked = state.fifthChecked
        ViewUtils2.setVisible(settingsBinding.sixthProgress, state.sixthLoading)
        val sixthSwitch: SwitchCompat = settingsBinding.sixthSwitch
        ViewUtils2.setVisible(sixthSwitch, !state.sixthLoading)
        sixthSwitch.isChecked = state.sixthChecked
    }

    fun ensureContext() {
        // The wrapper is built only once, so it keeps the first base context. contextReady is
        // computed only at that point.
        if (injectionContext == null) {
            val context = super.getContext()
            injectionContext = FragmentComponentManager.createContextWrapper(context, this)
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
}
