/*
 * A fragment that takes part in Hilt injection and draws its screen with Compose. On attach it
 * creates one ContextWrapper around the host context, and the wrapper is then returned by
 * getContext and used by cloned layout inflaters. On attach it also creates a
 * FragmentComponentManager at most once, guarded by a lock. The flags contextReady and
 * injectionDone keep that state, so attach and getContext can be called in any order without
 * building the wrapper or component twice. The view is a ComposeView whose content receives this
 * fragment.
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
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.Volatile

class ComposeHiltFragment : Fragment(), GeneratedComponentHolder {

    /**
     * Built lazily by initComponentContext and never cleared here, so one wrapper serves every
     * later getContext call.
     */
    var componentContext: ContextWrapper? = null
    /**
     * Set from the Hilt get-context flag; it lets getContext return the wrapper even when the base
     * context is already gone.
     */
    var contextReady = false
    /**
     * Shared by both onAttach overloads so the component step runs once, whichever overload the
     * framework calls.
     */
    var injectionDone = false
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val lock: Any = Any()
    /**
     * Hilt's fragment factory wraps the default one, so ViewModels from this fragment can receive
     * injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =  DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning with the component wrapper means views inflated through this inflater see the
        // wrapped context, not the bare host.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }


    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        // Fails with IllegalStateException if a wrapper already exists for a different activity,
        // as happens when a retained instance is reattached elsewhere.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initComponentContext()
        if (!injectionDone) {
            injectionDone = true
            (generatedComponent() as FragmentInjector)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        if (!injectionDone) {
            injectionDone = true
            (generatedComponent() as FragmentInjector)
        }
    }

    override fun getContext(): Context? {
        // Gives null only while the base context is missing and the flag is false; otherwise it
        // creates the wrapper if needed and returns it.
        if (super.getContext() == null && !contextReady) {
            return null
        }
        initComponentContext()
        return componentContext
    }

    fun initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // Reads the flag once, together with the wrapper, so it stays fixed for the life of
            // this instance.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Double-checked locking on a volatile field creates only one FragmentComponentManager even with
     * concurrent callers.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // requireContext goes through the overridden getContext, so the ComposeView is built on
        // the component wrapper.
        return ComposeView(requireContext()).apply {
            setContent {
                ComposeHiltFragmentContent(this@ComposeHiltFragment)
            }
        }
    }
}
