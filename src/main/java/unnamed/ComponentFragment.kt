/*
 * Shows an income summary list in a fragment wired to Hilt's component managers. getContext,
 * onAttach and the layout inflater all hand out component context wrappers, while the generated
 * component is created lazily under a lock and the injector is resolved once on attach. The view
 * model comes from a ViewModelProvider that uses the Hilt-wrapped factory. bindContent must run
 * before updateView or createAdapter, because both read the lateinit adapter that bindContent
 * creates.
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
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.incomesummary.ui.IncomeSummaryViewModel

class ComponentFragment :
    ShimmerListFragment<FragmentIncomeSummaryBinding, ListUiState>(FragmentIncomeSummaryBinding::inflate),
    GeneratedComponentHolder {

    /**
     * Context wrapper returned by getContext; initComponentManager builds it once and nothing here
     * resets it.
     */
    private var componentManager: ContextWrapper? = null

    /** Manager of the generated component, created on first use. */
    @Volatile
    private var generatedComponentManager: FragmentComponentManager? = null

    lateinit var adapter: ViewHolderAdapter

    /** Lock guarding the creation of [generatedComponentManager]. */
    private val componentLock = Any()

    /** When set, getContext() returns the wrapper even while there is no host context. */
    private var contextFixed = false

    /**
     * When both onAttach overloads run for the same attach, this flag limits injection to the
     * first pass.
     */
    private var injected = false

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
        // Wraps the inherited factory with Hilt's fragment factory; createViewModel reads this
        // getter.
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun getContext(): Context? {
        // Before attach the host context is null, and null is returned unless contextFixed was set
        // when an earlier wrapper was built; in that case the existing wrapper is returned.
        if (super.getContext() == null && !contextFixed) {
            return null
        }
        initComponentManager()
        return componentManager
    }

    /** Creates the context wrapper if it does not exist yet. */
    private fun initComponentManager() {
        if (componentManager == null) {
            componentManager =
                FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // Computed from the host context only when the wrapper is created, so it keeps
            // deciding getContext's null case after that.
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val fragmentContextWrapper = componentManager
        // A wrapper left from an earlier attach must belong to this same activity; reattaching to
        // a different activity fails the check.
        Preconditions.checkState(
            fragmentContextWrapper == null ||
                    FragmentComponentManager.findActivity(
                        fragmentContextWrapper
                    ) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments " +
                    "should not be retained."
        )
        initComponentManager()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentManager()
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // Each call clones the inflater into a newly created component wrapper, not into
        // componentManager, so views inflated here get that wrapper as their context.
        val cloneInContext = super.onGetLayoutInflater(savedInstanceState)
        return cloneInContext.cloneInContext(
            FragmentComponentManager.createContextWrapper(
                cloneInContext,
                this
            )
        )
    }

    /**
     * Returns the generated component used by this fragment, creating its manager on first use.
     */
    override fun generatedComponent(): Any {
        // Double-checked creation: the volatile field lets later calls skip the lock, and the
        // second check under componentLock stops two threads from each creating a manager.
        if (generatedComponentManager == null) {
            synchronized(componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    /** Resolves the injector from the generated component once. */
    private fun inject() {
        if (!injected) {
            injected = true
            // Throws ClassCastException if the component is not an FragmentInjector.
            generatedComponent() as FragmentInjector
        }
    }

    override fun createViewModel(): IncomeSummaryViewModel {
        val store: ViewModelStore = viewModelStore
        val factory = defaultViewModelProviderFactory
        val extras = defaultViewModelCreationExtras
        // Built from this fragment's store, factory and creation extras; repeated calls on the
        // same store return the same IncomeSummaryViewModel.
        return ViewModelProvider(store, factory, extras).get(IncomeSummaryViewModel::class)
    }

    override fun bindContent(binding: FragmentIncomeSummaryBinding, savedInstanceState: Bundle?) {
        // activity!! throws when the fragment has no activity, and this assignment must happen
        // before updateView or createAdapter touch the adapter.
        adapter = ViewHolderAdapter(activity!!.layoutInflater, 4, false)
    }

    override fun updateView(binding: FragmentIncomeSummaryBinding, state: ListUiState) {
        binding.loadingView.setVisible(state.isLoading)
        // Each state replaces the adapter's list with state.items, after the loading view is shown
        // or hidden.
        adapter.submitList(state.items)
    }

    override fun createAdapter(): AdapterSupertype {
        return adapter
    }

    override fun createLayoutManager(): LinearLayoutManager {
        // context goes through getContext, so the layout manager receives the component wrapper.
        return LinearLayoutManager(context)
    }

    override fun getRecyclerView(): RecyclerView {
        val recyclerView = binding?.recyclerView
        // Throws NullPointerException when called while there is no binding.
        return recyclerView!!
    }
}
