/*
 * Hosts the discounts summary list as a Hilt-style fragment. It wraps its context in a component
 * context, lazily creates one FragmentComponentManager, and obtains its DiscountsSummaryViewModel
 * through the Hilt-aware factory. bindContent wires the action button, the search listener and the
 * list adapter. updateView then pushes each DiscountsSummaryState into the progress bar, the list,
 * the total text and the search clear button. createAdapter returns the adapter built in
 * bindContent, so bindContent must run before it.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.DiscountsSummaryViewModel
import java.util.Objects

class DiscountsSummaryFragment : ShimmerListFragment<RootViewProvider, Any>(DiscountsSummaryBinding::inflate), GeneratedComponentHolder {
    /**
     * Built once by inject() from the host context and returned by getContext in place of the
     * plain context.
     */
    private var fragmentContext: ContextWrapper? = null
    /**
     * Written under componentLock and read without it in generatedComponent, which is why it is
     * volatile.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null

    private lateinit var discountsSummaryAdapter: ViewHolderAdapter
    private val componentLock = Any()

    /**
     * Set from the FragmentGetContextFix flag, so getContext keeps returning the wrapper after the
     * host context is gone when that flag allows it.
     */
    private var contextInjected = false
    private var componentInjected = false
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun getContext(): Context? {
        // Returns null only when there is no host context and the flag is unset; otherwise the
        // wrapper is created if needed and returned.
        return if (super.getContext() == null && !contextInjected) {
            null
        } else {
            inject()
            fragmentContext
        }
    }

    private fun inject() {
        // Runs once, so later attaches reuse the first wrapper and the flag read with it.
        if (fragmentContext == null) {
            fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextThemeWrapper = fragmentContext
        // A retained wrapper must belong to the activity now attaching; attaching to a different
        // activity fails this check.
        Preconditions.checkState(
            contextThemeWrapper == null || FragmentComponentManager.findActivity(contextThemeWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        inject()
        // Shared by both onAttach overloads, so the component is fetched and cast once even when
        // both are called.
        if (!componentInjected) {
            componentInjected = true
            // The generated component must be this fragment's injector
            generatedComponent() as FragmentInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
        if (!componentInjected) {
            componentInjected = true
            // The generated component must be this fragment's injector
            generatedComponent() as FragmentInjector
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Clones the inflater with a component context wrapper so inflated views see that wrapper
        // rather than the bare host context.
        val cloneInContext =
            inflater.cloneInContext(FragmentComponentManager.createContextWrapper(
                inflater, this
            ))
        return cloneInContext
    }

    override fun generatedComponent(): Any? {
        // Double-checked locking: the second null test inside the lock stops two threads from each
        // creating a manager.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun createViewModel(): BaseViewModel<*>? {
        // The key has the form ViewModelProvider uses for its default key, for example
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:" followed by the qualified class name,
        // so a lookup by class alone yields the same instance.
        val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        val modelClass = DiscountsSummaryViewModel::class
        val qualifiedName: String? = modelClass.qualifiedName
        return if (qualifiedName != null) {
            provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
                modelClass
            )
        } else {
            // qualifiedName is null for local and anonymous classes, so no view model is returned
            // in that case.
            AppLogger.instance.error("Local and anonymous classes can not be ViewModels")
            null
        }
    }

    override fun bindContent(binding: RootViewProvider, ps: Bundle?) {
        with(binding as DiscountsSummaryBinding) {
            actionButton.setOnClickListener(ClickDispatcher3(this@DiscountsSummaryFragment, 16))
            // createAdapter reads this lateinit field, so calling it before bindContent throws.
            discountsSummaryAdapter =
                ViewHolderAdapter(Objects.requireNonNull(this@DiscountsSummaryFragment.layoutInflater), 1)
            searchInput.searchInputChangedListener = SearchChangedListener(15, this@DiscountsSummaryFragment, this)
        }
    }

    override fun updateView(binding: RootViewProvider, data: Any) {
        with(binding as DiscountsSummaryBinding) {
            with(data as DiscountsSummaryState) {
                ViewUtils2.setVisible(progressBar, loading)
                // A fresh list copy is submitted on every state update.
                discountsSummaryAdapter.submitList(ArrayList<Any>(discounts))
                totalTextView.text = totalText
                // The clear control shows only while the state's search text is non-empty.
                binding.searchInput.setClearVisible(searchInput.isNotEmpty())
            }
        }
    }

    override fun createAdapter(): AdapterSupertype = discountsSummaryAdapter

    override fun createLayoutManager(): LinearLayoutManager {
        // requireContext goes through the overridden getContext, so the layout manager gets the
        // wrapped context.
        return LinearLayoutManager(requireContext())
    }

    override fun getRecyclerView(): RecyclerView {
        // The base keeps its binding to itself: the list is found in the view the binding inflated.
        return requireView().findViewById(com.valvodor.loyalfanscreator.R.id.recyclerView)!!
    }
}
