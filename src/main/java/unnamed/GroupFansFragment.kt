/*
 * Hosts a Compose screen listing group fans inside a Hilt-managed fragment. On attach, or on the
 * first getContext call, a component context wrapper is created once and reused. The generated
 * component is created lazily under a lock, and the first attach checks it exactly once. The view
 * tree is a ComposeView that passes the activity-scoped custom groups view model to
 * GroupFansListRoute.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.GroupFansListViewModel
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UsersCustomGroupsViewModel

class GroupFansFragment : Fragment(), GeneratedComponentHolder {
    @JvmField var contextWrapper: ContextWrapper? = null
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager published by
     * another thread.
     */
    @Volatile @JvmField var componentManager: FragmentComponentManager? = null
    /**
     * When true, getContext returns the wrapper even after the base context is gone.
     */
    @JvmField var disableGetContextFix = false
    @JvmField val componentManagerLock = Any()
    /**
     * Ensures the component check in either onAttach overload runs only once.
     */
    @JvmField var injected = false
    /**
     * Scoped to this fragment, while the next view model is shared across the host activity.
     */
    private val groupFansViewModel by viewModels<GroupFansListViewModel>()
    private val customGroupsViewModel by activityViewModels<UsersCustomGroupsViewModel>()

    /**
     * Wraps the default factory so view models are built through the component's factories.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun getContext(): Context? {
        // Before attach, or after detach, this returns null unless the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return contextWrapper
    }

    @Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // Fails if a retained fragment is attached again to a different activity.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            // Verifies that the component is this fragment's injector.
            generatedComponent() as FragmentInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            // Verifies that the component is this fragment's injector.
            generatedComponent() as FragmentInjector
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    GroupFansListRoute(groups = customGroupsViewModel)
                }
            }
        }
    }

    /**
     * The inflater is cloned onto the wrapper so that inflated views see the component context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: the second check stops two threads that both saw null from
        // creating two managers.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    fun initializeComponentContext() {
        // Both the wrapper and the flag are derived from the base context only once, on the first
        // call.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
}
