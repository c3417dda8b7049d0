/*
 * Builds list screens on a Hilt fragment component. The component and its context wrapper are made
 * lazily and cached, and every inflater the fragment hands out is wrapped in that context. The
 * binding is stored in onCreateView and released in onDestroyView, which first disposes the state
 * subscription. Subclasses supply the pieces, and the base calls them in a fixed order each time a
 * view is created.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * A Hilt screen with a list and a typed view model: the binding comes from bindingFactory and is
 * handed to setupListeners; then the list gets its layout manager and adapter, the view model's state
 * is drawn with bindState until the view is destroyed, and scrolling to the list's end asks the view
 * model for the next page (refresh).
 */
abstract class FragmentCommons<B : ViewBinding, S : Any, VM : BaseViewModel<S>>(
    val bindingFactory: (LayoutInflater) -> B,
) : Fragment(), GeneratedComponentHolder {
    // What Hilt's plugin generates for an @AndroidEntryPoint fragment: the component, its context
    // wrapper and the view model factory.
    private var fragmentContext: ContextWrapper? = null
    /**
     * Volatile so that the double-checked creation in generatedComponent shows a fully built
     * manager to any thread; componentLock guards the second check.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    /**
     * Read only when the context wrapper is first built. While it is false, getContext returns
     * null whenever the host context is null.
     */
    private var contextFixDisabled = false
    private var injected = false

    lateinit var viewModel: VM
    var viewBinding: B? = null
    private var viewDisposables = CompositeDisposable()

    abstract fun createViewModel(): VM

    abstract fun getRecyclerView(): RecyclerView

    abstract fun getAdapter(): RecyclerView.Adapter<*>

    abstract fun createLayoutManager(): RecyclerView.LayoutManager

    abstract fun onTagChanged(tag: String)

    abstract fun setupListeners(binding: B, savedInstanceState: Bundle?)

    abstract fun bindState(binding: B, state: S)

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun getContext(): Context? {
        if (super.getContext() == null && !contextFixDisabled) return null
        initComponentContext()
        return fragmentContext
    }

    private fun initComponentContext() {
        if (fragmentContext == null) {
            fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        // The injected flag limits this to the first attach of this instance. generatedComponent
        // also caches, so a later attach reuses the same component.
        if (!injected) {
            injected = true
            generatedComponent() as FragmentInjector
        }
    }

    /**
     * Views inflated through this fragment get a clone of the inflater bound to the component's
     * context wrapper, not the bare host context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).let { it.cloneInContext(FragmentComponentManager.createContextWrapper(it, this)) }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = FragmentComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // viewBinding is set before setupListeners runs, so code called from there can read it; it
        // stays set until onDestroyView.
        val created = bindingFactory(inflater)
        viewBinding = created
        setupListeners(created, savedInstanceState)
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh composite is needed because onDestroyView disposed the last one. A disposed
        // CompositeDisposable disposes anything added to it at once, so without this a second view
        // would never receive state.
        viewDisposables = CompositeDisposable()
        // A view model is created and reloaded with every new view, not once per fragment.
        viewModel = createViewModel()
        viewModel.reload()
        getRecyclerView().run {
            layoutManager = createLayoutManager()
            adapter = this@FragmentCommons.getAdapter()
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only downward scrolls that leave no room below ask for more. For example, dy
                    // = -12 at the list's end does nothing, and a view model that is not a
                    // BaseListViewModel never pages.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) (viewModel as? BaseListViewModel<*>)?.refresh()
                }
            })
        }
        // States are delivered on the main thread; the null check drops any that arrive while no
        // binding is held.
        viewDisposables.add(viewModel.stateSubject.observeOnMainThread().subscribe { state ->
            viewBinding?.let { bindState(it, state) }
        })
    }

    override fun onDestroyView() {
        // Disposing before the binding is nulled means no state is drawn into a view that is being
        // torn down.
        viewDisposables.dispose()
        super.onDestroyView()
        viewBinding = null
    }
}
