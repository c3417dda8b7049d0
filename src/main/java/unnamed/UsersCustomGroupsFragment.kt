/*
 * Hosts a Compose screen in a fragment that gets its context, layout inflater and view-model
 * factory through Hilt's FragmentComponentManager. On attach, the base context is wrapped once by
 * initializeComponentContext, and generatedComponent creates the component manager on first use.
 * The fans view model belongs to the fragment. The custom-groups view model belongs to the
 * activity, so its state outlives this fragment and is reset when the view is destroyed.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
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
import androidx.lifecycle.ViewModelProvider

import com.valvodor.loyalfanscreator.fans.ui.viewmodel.FansViewModel
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UsersCustomGroupsViewModel


class UsersCustomGroupsFragment : Fragment(), GeneratedComponentHolder {

    /**
     * Stays null until the first attach or getContext call. After that it is never replaced, so
     * later attaches reuse the same wrapper.
     */
    var contextWrapper: ContextWrapper? = null

    @Volatile
    var componentManager: FragmentComponentManager? = null

    /**
     * Read from the base context when the wrapper is created. While it is false, getContext
     * returns null once the fragment has lost its base context.
     */
    var disableGetContextFix = false

    val componentManagerLock = Any()

    /**
     * Ensures generatedComponent is only asked for once, even if both onAttach overloads run.
     */
    var injected = false

    val fansViewModel: Lazy<FansViewModel>

    val customGroupsViewModel: Lazy<UsersCustomGroupsViewModel>

    init {
        // The fans view model is this screen's own (viewModels); the groups view model is the
        // activity's (activityViewModels), shared with the group screens.
        fansViewModel = viewModels<FansViewModel>()
        customGroupsViewModel = activityViewModels<UsersCustomGroupsViewModel>()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun getContext(): Context? {
        // Without a live base context, the fix returns null rather than a wrapper left from an
        // earlier attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return contextWrapper
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // A first attach passes because no wrapper exists yet. Attaching again to a different
        // activity fails the check.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                UsersCustomGroupsScreen(this@UsersCustomGroupsFragment)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The groups state belongs to the activity, so it would survive this view. Resetting it
        // here means the next view starts from a fresh UserCustomGroupUiState.
        customGroupsViewModel.value.mutableState.value = UserCustomGroupUiState()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the inflater with the wrapper means that views inflated through it get the
        // component context, not the bare base context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun generatedComponent(): Any {
        // Double-checked creation of the component manager.
        if (componentManager == null) {
            // The volatile field and the lock together ensure only one FragmentComponentManager is
            // created when threads race.
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    fun initializeComponentContext() {
        // Later calls keep the first wrapper and the first flag value.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
}
