package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.valvodor.loyalfanscreator.fans.ui.viewmodel.FansViewModel
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UsersCustomGroupsViewModel

import kotlin.LazyThreadSafetyMode

/**
 * Fragment that builds its injection component lazily and hands out a context wrapper bound to
 * that component.
 */
class UsersCustomGroupsFragment : Fragment(), ComponentContextProvider {

    var contextWrapper: HiltContextWrapper? = null

    @Volatile
    var componentManager: FragmentComponents? = null

    var disableGetContextFix = false

    val componentManagerLock = Any()

    var injected = false

    val fansViewModel: ViewModelLazyValue

    val customGroupsViewModel: ViewModelLazyValue

    init {
        val ownerProducer = GroupsFragmentProducer(this, 3)
        // LazyThreadSafetyMode.NONE uses no locking, so a concurrent first read could run the
        // producer more than once.
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, OwnerProducer(ownerProducer, 20))
        fansViewModel = ViewModelLazyValue(
            FansViewModel::class,
            StoreProducer(ownerLazy, 7),
            FactoryProducer(14, this, ownerLazy),
            ExtrasProducer(ownerLazy)
        )
        customGroupsViewModel = ViewModelLazyValue(
            UsersCustomGroupsViewModel::class,
            GroupsFragmentProducer(this, 0),
            GroupsFragmentProducer(this, 2),
            GroupsFragmentProducer(this, 1)
        )
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.forFragment(this, super.defaultViewModelProviderFactory)

    override fun getContext(): Context? {
        // While detached, this returns null unless the fix is disabled, in which case it returns
        // the wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return contextWrapper
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // The wrapper is bound to the activity of the first attach. Attaching later to a different
        // activity fails this check.
        StateChecks.check(
            wrapper == null || FragmentComponents.activityOf(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        // The injected flag makes the component lookup run once, whichever onAttach overload is
        // called.
        if (!injected) {
            injected = true
            component() as UsersCustomGroupsInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            component() as UsersCustomGroupsInjector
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
        (customGroupsViewModel.value as UsersCustomGroupsViewModel).uiState.value = CustomGroupsUiState()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated by this fragment receive the component-aware context.
        return inflater.cloneInContext(HiltContextWrapper(inflater, this))
    }

    override fun component(): Any {
        // Double-checked creation of the component manager.
        if (componentManager == null) {
            // The volatile field and the lock together ensure only one FragmentComponents is
            // created when threads race.
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponents(this)
                }
            }
        }
        return componentManager!!.component()
    }

    fun initializeComponentContext() {
        // The wrapper and the fix flag are set together, once, from the first non-null base
        // context.
        if (contextWrapper == null) {
            contextWrapper = HiltContextWrapper(super.getContext(), this)
            disableGetContextFix = ContextFixes.isGetContextFixDisabled(super.getContext())
        }
    }
}
