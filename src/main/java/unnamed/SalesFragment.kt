/*
 * Shows a list of sales inside a Hilt-injected shimmer list fragment. The view model comes from
 * Hilt's factory. bindContent builds the adapter, and each updateView submits the items and
 * toggles the loading shimmer. The context and the layout inflater are wrapped by
 * FragmentComponentManager. That wrapper is created lazily on the first attach or getContext call,
 * and the component is created once under a lock.
 */
package unnamed

import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.postrevenue.ui.SalesViewModel
import java.util.Objects

class SalesFragment: ShimmerListFragment<RootViewProvider, Any?>(SalesFragmentDefaults.INSTANCE), GeneratedComponentHolder {
    /**
     * Hilt context wrapper; it stays null until ensureComponentManager first runs and is then
     * reused.
     */
    var componentManager: ContextWrapper? = null

    /**
     * Volatile together with componentLock, so the double-checked creation in generatedComponent
     * sees a fully built manager.
     */
    @Volatile
    var generatedComponentManager: FragmentComponentManager? = null

    val componentLock = Any()

    /**
     * Read from FragmentGetContextFix when the wrapper is made. When true, getContext still
     * returns the wrapper after the base context is gone.
     */
    var disableGetContext = false

    lateinit var salesAdapter: ViewHolderAdapter

    /**
     * Makes the injection step in either onAttach overload run at most once per instance.
     */
    var injected = false

    /**
     * Wraps the base factory so view models are created through Hilt.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.defaultViewModelProviderFactory
        )
    }

    override fun createViewModel(): BaseViewModel<*> {
        val provider = ViewModelProvider(
            viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras
        )
        val modelClass = SalesViewModel::class
        // The key matches the default key ViewModelProvider builds for a class, so this yields the
        // same instance as get(SalesViewModel::class.java).
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return provider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$className", modelClass.java
        )
    }

    override fun getContext(): Context? {
        // When detached (base context null), this returns null unless the fix is disabled.
        // Otherwise it makes sure the wrapper exists and returns it.
        return if (super.getContext() == null && !disableGetContext) null else {
            ensureComponentManager()
            componentManager
        }
    }

    override fun bindContent(binding: RootViewProvider, savedInstanceState: Bundle?) {
        val binding = binding as SalesBinding
        // salesAdapter is lateinit, so createAdapter and updateView throw
        // UninitializedPropertyAccessException if they run before this.
        salesAdapter = ViewHolderAdapter(
            Objects.requireNonNull(
                layoutInflater
            ), 9, false
        )
    }

    override fun updateView(binding: RootViewProvider, getContent: Any?) {
        val binding = binding as SalesBinding
        val content = getContent as SalesResult
        salesAdapter.submitList(content.items)
        // The shimmer follows the loading flag on every update, so it stops as soon as content
        // arrives with isLoading false.
        if (content.isLoading) {
            startShimmer()
        } else {
            stopShimmer()
        }
        /* comes in with the sales sheet's action button (left out: ActionClickListener3's kind 3 is another screen's case, and no layout or binding of the sheet has the button)
        // The listener is replaced on every update so a click uses the latest content.
        binding.actionButton.setOnClickListener(ActionClickListener(3, this, content))
        */
    }

    override fun createAdapter(): AdapterSupertype {
        return salesAdapter
    }

    override fun createLayoutManager(): LinearLayoutManager {
        // requireContext throws IllegalStateException if the fragment is not attached.
        return LinearLayoutManager(requireContext())
    }

    override fun getRecyclerView(): RecyclerView {
        return (binding as SalesBinding).recyclerView
    }

    override fun getShimmerLayoutId(): Int {
        return R.layout.list_item_sale_loading
    }

    override fun getShimmerRadius(): Float {
        return 70F
    }

    /**
     * Creates the wrapper only once. The fix flag is read from the base context at that same
     * moment.
     */
    fun ensureComponentManager() {
        if (componentManager == null) {
            componentManager =
                FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager: ContextWrapper? = componentManager
        // Reattaching to a different activity throws IllegalStateException; the first attach, or a
        // reattach to the same activity, passes.
        Preconditions.checkState(
            componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        // The flag is set before the component lookup, so a repeated attach skips it.
        if (!injected) {
            injected = true
            (generatedComponent() as FragmentInjector)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        if (!injected) {
            injected = true
            (generatedComponent() as FragmentInjector)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val localInflater = super.onGetLayoutInflater(savedInstanceState)
        // The cloned inflater carries the component-aware context, so views it inflates see the
        // Hilt wrapper rather than the plain context.
        return localInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(
                localInflater,
                this
            )
        )
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: the unlocked read avoids locking once the manager exists, and
        // the second check stops two threads from both creating one.
        if (generatedComponentManager == null) {
            synchronized(componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager =
                        FragmentComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(DialogShowListener(this, 0))

        return dialog
    }
}
