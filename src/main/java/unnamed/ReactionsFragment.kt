/*
 * A Hilt fragment listing reactions in a shimmer-backed RecyclerView, with one tab for the total
 * and one per reaction type. bindContent must run first: it creates the adapter and the first tab,
 * which updateView and createAdapter then use. updateView sets the total text on every state,
 * builds the per-type tabs only once, submits the list and toggles the shimmer. The context,
 * component and attach handling work as in the other Hilt fragments: a lazily wrapped context and
 * a component created once.
 */
package unnamed

import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import androidx.core.content.ContextCompat
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.postreactions.ui.viewmodel.ReactionsViewModel
import com.google.android.material.tabs.TabLayout
import java.util.Objects

class ReactionsFragment :
    ShimmerListFragment<RootViewProvider, Any?>(ReactionsInflater),
    GeneratedComponentHolder {

    /**
     * Set in bindContent. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var reactionsAdapter: ViewHolderAdapter
    /**
     * Holds the tab at position 0. updateView rewrites its text from state.totalText on every
     * state.
     */
    lateinit var allTabTitle: FundraisingItemBinding

    /**
     * Becomes true only once a counter tab has been added. If counters is empty, building is tried
     * again on the next state.
     */
    @JvmField
    var tabsAdded = false

    @JvmField
    var contextReady = false

    @JvmField
    val lock = Any()

    @JvmField
    var injectorInjected = false

    @Volatile
    @JvmField
    var componentManager: FragmentComponentManager? = null

    @JvmField
    var injectedContext: ContextWrapper? = null

    /**
     * Looks the view model up under the key ViewModelProvider uses for default lookups, so it
     * matches ordinary get calls. With no qualified name it reports the error and returns null.
     */
    override fun createViewModel(): BaseViewModel? {
        val store: ViewModelStore = viewModelStore
        val factory = getDefaultViewModelProviderFactory()
        val extras = defaultViewModelCreationExtras
        val provider = ViewModelProviderImpl(store, factory, extras)
        val viewModelClass = ClassLookup.of(ReactionsViewModel::class.java)
        val qualifiedName = viewModelClass.qualifiedName()
        if (qualifiedName != null) {
            return provider.get(
                viewModelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName"
            ) as ReactionsViewModel
        }
        ErrorReporter2.fail("Local and anonymous classes can not be ViewModels")
        return null
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )
    }

    /**
     * Same rule as in ensureContext's callers: null only when the base context is gone and
     * contextReady is false.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextReady) {
            return null
        }
        ensureContext()
        return injectedContext
    }

    override fun bindContent(viewBinding: RootViewProvider, bundle: Bundle?) {
        val reactionsBinding: ReactionsBinding = viewBinding as ReactionsBinding
        // requireNonNull throws if no activity is attached yet.
        reactionsAdapter = ViewHolderAdapter(
            Objects.requireNonNull(
                getActivity()
            ), 7, false
        )
        val view: View? = LayoutInflater.from(
            requireContext()
        ).inflate(R.layout.view_reaction_tab, null, false)
        // If inflation yields no view, missingView is reported and no tab or listener is added.
        if (view != null) {
            val tabView = view as AppCompatTextView
            allTabTitle = FundraisingItemBinding(tabView, tabView, 1)
            val tabLayout: TabLayout = reactionsBinding.tabLayout
            val tab = tabLayout.newTab()
            tab.f = allTabTitle.root
            tab.b()
            // The total tab goes at position 0 and is selected.
            tabLayout.addTab(tab, 0, true)
            val tabAction = ReactionsFragmentAction(
                this, 5
            )
            tabLayout.addOnTabSelectedListener(ForwardingListener(tabAction, 3))
            return
        }
        BindingErrors.missingView("rootView")
    }

    override fun updateView(viewBinding: RootViewProvider, o: Any?) {
        val reactionsBinding: ReactionsBinding =
            viewBinding as ReactionsBinding
        val state = o as ReactionsState
        val tabLayout: TabLayout = reactionsBinding.tabLayout
        allTabTitle.textView.text = state.totalText
        allTabTitle.textView.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.app_text_color
            )
        )
        allTabTitle.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        // Counter tabs are placed at positions 1, 2 and so on, after the total tab. For example,
        // counters [A, B] put A at 1 and B at 2.
        if (!tabsAdded) {
            val iterator = state.counters.iterator()
            var i = 0
            while (iterator.hasNext()) {
                val next = iterator.next()
                val position = i + 1
                val counter: ReactionsCounter = next as ReactionsCounter
                val view: View = LayoutInflater.from(requireContext()).inflate(
                    R.layout.view_reaction_tab, null, false
                ) ?: run {
                    BindingErrors.missingView("rootView")
                    return
                }
                val tabView = view as AppCompatTextView
                val tab = tabLayout.newTab()
                tabView.text = counter.iconTitle
                tabView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.app_text_color
                    )
                )
                tabView.setCompoundDrawablesWithIntrinsicBounds(counter.reactionIcon, 0, 0, 0)
                tab.f = tabView
                tab.b()
                // The counter's reactionType is stored on tab.a, where the tab selection listener
                // can read it.
                tab.a = counter.reactionType
                // The new tab is selected only while tabLayout.s is empty.
                tabLayout.addTab(tab, position, tabLayout.s.isEmpty())
                tabsAdded = true
                i = position

            }
        }
        // The list and the shimmer are updated on every state, whether or not tabs were built.
        reactionsAdapter.submitList(state.reactions)
        if (state.isLoading) {
            startShimmer()
        } else {
            stopShimmer()
        }
    }

    override fun createAdapter(): AdapterSupertype {
        return reactionsAdapter
    }

    override fun createLayoutManager(): LinearLayoutManager {
        requireContext()
        return LinearLayoutManager(1)
    }

    /**
     * binding must be a ReactionsBinding, or the cast throws.
     */
    override fun getRecyclerView(): RecyclerView {
        val current = binding
        return (current as ReactionsBinding).recyclerView
    }

    override fun getShimmerLayoutId(): Int {
        return R.layout.list_item_reaction_loading
    }

    override fun getShimmerRadius(): Float {
        return 70.0f
    }

    fun ensureContext() {
        if (injectedContext == null) {
            val context = super.getContext()
            injectedContext = FragmentComponentManager.createContextWrapper(context, this)
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        z0 = true
        val wrapper = injectedContext
        // Fails when a wrapper already exists for a different activity.
        Preconditions.checkState(
            (wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity),
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContext()
        if (!injectorInjected) {
            injectorInjected = true
            // The result is not used. The call creates the component, and the cast throws if it is
            // not a FragmentInjector.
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

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // Views inflated by this fragment get a component context wrapper over the inflater's
        // context.
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this)
        )
    }

    override fun generatedComponent(): Any {
        // Double-checked locking on a volatile field makes sure only one FragmentComponentManager is
        // created.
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
     * The dialog from the superclass gets a ShowListener before it is returned.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(ShowListener(this, 0))
        return dialog
    }
}
