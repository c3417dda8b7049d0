/*
 * Shows a searchable list of fan discounts in a shimmer-list screen, with Hilt injection set up by
 * hand. bindContent wires three buttons, the search field and the list, and creates the one
 * adapter that createAdapter and updateView reuse. updateView then writes each
 * FanDiscountsViewState into that adapter, the result count and the clear button. The view model
 * comes from a ViewModelProvider built on Hilt's default factory, and the component behind
 * injection is made lazily, once per fragment.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.FanDiscountsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FanDiscountsFragment : ShimmerListFragment<RootViewProvider, Any>(FragmentFanDiscountsBinding::inflate), GeneratedComponentHolder {
    // What Hilt's plugin generates for an @AndroidEntryPoint fragment: the component, its context
    // wrapper and the view model factory.
    private var fragmentContext: ContextWrapper? = null
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager published by
     * another thread.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    /**
     * While false, getContext returns null once the base context is gone; while true, it keeps
     * handing out the cached wrapper.
     */
    private var contextFixDisabled = false
    /**
     * Guards onAttach so the component is requested only on the first attach.
     */
    private var injected = false

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun getContext(): Context? {
        if (super.getContext() == null && !contextFixDisabled) return null
        initComponentContext()
        return fragmentContext
    }

    private fun initComponentContext() {
        // The wrapper is built once and never reset here, so later calls and attaches reuse it.
        if (fragmentContext == null) {
            fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as FragmentInjector
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).let { it.cloneInContext(FragmentComponentManager.createContextWrapper(it, this)) }

    override fun generatedComponent(): Any {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner one stops two threads that both saw null from each creating one.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = FragmentComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Set only in bindContent, so calling createAdapter or updateView before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fanDiscountsAdapter: ViewHolderAdapter

    override fun bindContent(binding: RootViewProvider, savedInstanceState: Bundle?) {
        val b = binding as FragmentFanDiscountsBinding

        // The kind number tells the shared listener class which button it serves: 0 here, 1 for
        // cancel, 2 for the offer-to-all button.
        b.btnMakeDiscount.setOnClickListener(FanDiscountsClickListener(this, 0))

        b.btnCancel.setOnClickListener(FanDiscountsClickListener(this, 1))

        // A new adapter on each bind; the list below and createAdapter both use this same
        // instance.
        fanDiscountsAdapter = ViewHolderAdapter(layoutInflater, 2)

        b.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        b.recyclerView.adapter = fanDiscountsAdapter

        b.editSearch.searchInputChangedListener = SearchChangedListener(21, this, b)

        b.btnMakeOfferForAll.setOnClickListener(FanDiscountsClickListener(this, 2))
    }

    /* comes in with a sender of FanDiscountsViewModel.filterEvents (left out: its one sender, FanDiscountClickListener's kind 2, is created by no file, so no event reaches the handler; FanDiscountsEventHandler, events, d2 and e2 stand in no file)
    override fun d2() {
        super.d2()
        (viewModel as FanDiscountsViewModel).events.observe(this, ObserverWrapper(19, FanDiscountsEventHandler(this, 18)))
    }

    override fun e2() {
        super.e2()
        (viewModel as FanDiscountsViewModel).events.removeObservers(this)
    }
    */

    override fun createViewModel(): BaseViewModel<*> {
        // Keyed by FanDiscountsViewModel's class in this fragment's own store, so repeated calls
        // return the same instance while the store lives.
        return ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[FanDiscountsViewModel::class.java]
    }

    override fun updateView(binding: RootViewProvider, data: Any) {
        val b = binding as FragmentFanDiscountsBinding
        val state = data as FanDiscountsViewState

        // The options row shows only while there are discounts; an empty list hides it.
        b.layoutOptions.setVisible(state.discounts.isNotEmpty())
        // The adapter gets its own copy, never the state's list itself.
        fanDiscountsAdapter.submitList(ArrayList<Any>(state.discounts))

        b.textFromTo.text = state.resultsCount
        // Null and empty search text both hide the clear button.
        b.editSearch.setClearVisible(!state.searchInput.isNullOrEmpty())
    }

    override fun createLayoutManager(): LinearLayoutManager {
        // Each call makes a new manager, separate from the one bindContent sets on the list.
        return LinearLayoutManager(requireContext())
    }

    override fun getRecyclerView(): RecyclerView {
        // Throws NullPointerException whenever binding is null.
        // The base keeps its binding to itself: the list is found in the view the binding inflated.
        return requireView().findViewById(com.valvodor.loyalfanscreator.R.id.recyclerView)!!
    }

    override fun createAdapter(): AdapterSupertype {
        return fanDiscountsAdapter
    }
}
