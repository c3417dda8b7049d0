/*
 * A Hilt fragment that shows switches for six kinds of notification. On attach it wraps its
 * context for injection, makes sure the generated component exists, and checks that a reattach
 * uses the same activity. The view model comes from Hilt's wrapped factory. onBindingCreated wires
 * each control to a NotificationClickListener. bindState renders each state into loading
 * indicators and switch positions.
 */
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
    BindingFragment<RootViewProvider, Any>(InternalNotificationSettingsInflater.INSTANCE as (LayoutInflater) -> RootViewProvider),
    GeneratedComponentHolder {
    /**
     * Set in ensureContext from FragmentGetContextFix. While false, getContext returns null once
     * the base context is gone; while true, it keeps returning the wrapper.
     */
    @JvmField
    var contextReady = false

    /**
     * Created once by ensureContext and then reused. onAttach compares its activity with the one
     * being attached.
     */
    @JvmField
    var injectionContext: ContextWrapper? = null

    @JvmField
    val lock = Any()

    /**
     * Makes the component lookup in either onAttach overload run only once, even if both overloads
     * are called.
     */
    @JvmField
    var injectorInjected = false

    @Volatile
    @JvmField
    var componentManager: FragmentComponentManager? = null

    /**
     * Wraps the default factory so that createViewModel can build Hilt view models.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )
    }

    override fun getContext(): Context? {
        if (super.getContext() == null && !contextReady) {
            return null
        }
        ensureContext()
        return injectionContext
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = injectionContext
        // Fails when a wrapper already exists for a different activity, that is, when the fragment
        // is attached to a second activity.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContext()
        if (!injectorInjected) {
            injectorInjected = true
            // The result is not used. The call creates the component, and the cast throws
            // ClassCastException if the component is not a FragmentInjector.
            generatedComponent() as FragmentInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContext()
        if (!injectorInjected) {
            injectorInjected = true
            generatedComponent() as FragmentInjector
        }
    }

    /**
     * Views inflated by this fragment get a component context wrapper over the inflater's context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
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
        return componentManager!!.generatedComponent()
    }

    /**
     * Uses the Hilt-wrapped factory above. The view model is scoped to this fragment's
     * ViewModelStore.
     */
    override fun createViewModel(): BaseViewModel<*> =
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[
            InternalNotificationSettingsViewModel::class.java
        ]

    override fun onBindingCreated(
        viewBinding: RootViewProvider,
        bundle: Bundle?
    ) {
        val settingsBinding = viewBinding as FragmentInternalNotificationSettingsBinding
        // Each control gets its own listener index: 0 for the back button, and 1 to 6 for the
        // switches in the order listed here.
        val click = NotificationClickListener(this, 0)
        settingsBinding.backButton.setOnClickListener(click)
        settingsBinding.replyNotificationsSwitch.setOnClickListener(NotificationClickListener(this, 1))
        settingsBinding.tipsNotificationsSwitch.setOnClickListener(NotificationClickListener(this, 2))
        settingsBinding.newSubscriberNotificationsSwitch.setOnClickListener(NotificationClickListener(this, 3))
        settingsBinding.reactionsNotificationsSwitch.setOnClickListener(NotificationClickListener(this, 4))
        settingsBinding.salesNotificationsSwitch.setOnClickListener(NotificationClickListener(this, 5))
        settingsBinding.commentsNotificationsSwitch.setOnClickListener(NotificationClickListener(this, 6))
    }

    /**
     * For each of the six categories, the loading view shows and the switch hides while that
     * category loads. The switch's checked state is set from the enabled flag even while it is
     * hidden.
     */
    override fun bindState(viewBinding: RootViewProvider, viewState: Any) {
        val settingsBinding = (viewBinding as FragmentInternalNotificationSettingsBinding)
        val state = (viewState as NotificationSettingsEvent)
        ViewUtils2.setVisible(settingsBinding.replyNotificationsLoading, state.repliesLoading)
        val firstSwitch: SwitchCompat = settingsBinding.replyNotificationsSwitch
        ViewUtils2.setVisible(firstSwitch, !state.repliesLoading)
        firstSwitch.isChecked = state.repliesEnabled
        ViewUtils2.setVisible(settingsBinding.tipsNotificationsLoading, state.tipsLoading)
        val secondSwitch: SwitchCompat = settingsBinding.tipsNotificationsSwitch
        ViewUtils2.setVisible(secondSwitch, !state.tipsLoading)
        secondSwitch.isChecked = state.tipsEnabled
        ViewUtils2.setVisible(settingsBinding.newSubscriberNotificationsLoading, state.subscribersLoading)
        val thirdSwitch: SwitchCompat = settingsBinding.newSubscriberNotificationsSwitch
        ViewUtils2.setVisible(thirdSwitch, !state.subscribersLoading)
        thirdSwitch.isChecked = state.subscribersEnabled
        ViewUtils2.setVisible(settingsBinding.reactionsNotificationsLoading, state.reactionsLoading)
        val fourthSwitch: SwitchCompat = settingsBinding.reactionsNotificationsSwitch
        ViewUtils2.setVisible(fourthSwitch, !state.reactionsLoading)
        fourthSwitch.isChecked = state.reactionsEnabled
        ViewUtils2.setVisible(settingsBinding.salesNotificationsLoading, state.salesLoading)
        val fifthSwitch: SwitchCompat = settingsBinding.salesNotificationsSwitch
        ViewUtils2.setVisible(fifthSwitch, !state.salesLoading)
        fifthSwitch.isChecked = state.salesEnabled
        ViewUtils2.setVisible(settingsBinding.commentsNotificationsLoading, state.commentsLoading)
        val sixthSwitch: SwitchCompat = settingsBinding.commentsNotificationsSwitch
        ViewUtils2.setVisible(sixthSwitch, !state.commentsLoading)
        sixthSwitch.isChecked = state.commentsEnabled
    }

    /**
     * Runs its body only while injectionContext is null. The flag is read from the base context at
     * that moment.
     */
    fun ensureContext() {
        if (injectionContext == null) {
            val context = super.getContext()
            injectionContext = FragmentComponentManager.createContextWrapper(context, this)
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
}
