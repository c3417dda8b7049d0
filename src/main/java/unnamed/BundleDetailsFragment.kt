/*
 * Shows a bundle's details as a Compose screen inside a fragment tied to Hilt's fragment
 * component. Attaching builds one context wrapper and injects once. After that, getContext, the
 * layout inflater and view model creation all go through that wrapper and Hilt's factory, so
 * onAttach must run before any of them. The view is a ComposeView that draws BundleScreen under
 * AppTheme.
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
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.imagebundledetails.details.ui.viewmodel.BundleDetailsViewModel

class BundleDetailsFragment() :
    Fragment(), GeneratedComponentHolder {
    /**
     * Resolved lazily on first access from this fragment's ViewModelStore, using the factory
     * below, so it outlives configuration changes.
     */
    val viewModelProvider by viewModels<BundleDetailsViewModel>()

    private var componentContext: ContextWrapper? = null
    @Volatile private var componentManager: FragmentComponentManager? = null
    private var disableGetContextFix = false
    private val componentLock = Any()
    private var injected = false

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() =
        DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun getContext(): Context? {
        // With no host context and the fix not disabled, this reports null the way a detached
        // fragment would; otherwise it hands out the shared wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initComponentContext()
        return componentContext
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrappedContext = componentContext
        // A first attach passes because no wrapper exists yet; any later attach must resolve to
        // the activity the wrapper was built for, or the check fails.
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
        // When the host is an activity, super.onAttach(context) has already run
        // onAttach(activity), so these two calls do nothing then; they matter for hosts without an
        // activity.
        initComponentContext()
        inject()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    BundleScreen()
                }
            }
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the second check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager?.generatedComponent()!!
    }

    private fun initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    protected fun inject() {
        // The flag keeps injection to once per instance even though both attach overloads reach
        // here.
        if (!injected) {
            injected = true
            generatedComponent() as FragmentInjector
        }
    }
}
