/*
 * Shows the income statistics screen: a back button and a tab bar whose selected index is kept in
 * the view model's state, with bindState swapping a child fragment into the container for each
 * tab. Alongside this, the fragment manages a Hilt fragment component. onAttach builds a wrapped
 * component context once and requests the component a single time, and generatedComponent creates
 * the component manager lazily under a lock. getContext and onGetLayoutInflater hand out the
 * wrapped context, so inflated views resolve through the component. The view model comes from the
 * fragment's store through the Hilt-wrapped factory.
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

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.incomestatistics.ui.IncomeStatisticsViewModel

class IncomeStatisticsFragment() : BindingFragment<FragmentIncomeStatisticsBinding, IncomeStatisticsViewState>(IncomeStatisticsBindingInflater), GeneratedComponentHolder {

    @JvmField
    var componentContext: ContextWrapper? = null

    /**
     * Volatile so that the double-checked locking in generatedComponent sees a manager published
     * by another thread.
     */
    @Volatile
    @JvmField
    var componentManager: FragmentComponentManager? = null

    @JvmField
    var disableGetContextFix = false

    /**
     * Monitor guarding the one-time creation of componentManager.
     */
    @JvmField
    val componentLock = Any()

    /**
     * Set by the first onAttach, so later attaches skip the component request.
     */
    @JvmField
    var injected = false

    /**
     * Wraps the fragment's default factory with Hilt's factory; createViewModel builds its
     * provider with this.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun getContext(): Context? {
        // While detached this returns null, unless the fix was disabled. Otherwise the wrapped
        // context is created if needed and returned instead of the base context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }

        initializeComponentContext()

        return componentContext
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        val existingContext = componentContext

        // A context kept from an earlier attach must belong to this same activity. Attaching to a
        // different activity fails here.
        Preconditions.checkState(existingContext == null || FragmentComponentManager.findActivity(existingContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")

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

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)

        // Clones the inflater over a wrapper tied to this fragment, so views inflated for it see
        // the component context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    override fun generatedComponent(): Any? {
        if (componentManager == null) {
            synchronized(lock = componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }

        return componentManager!!.generatedComponent()
    }

    override fun createViewModel(): BaseViewModel<IncomeStatisticsViewState> {
        val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)

        val modelClass = IncomeStatisticsViewModel::class

        // Keys the model by the default-key prefix plus its qualified class name, so repeated
        // calls return the same instance from the store. Classes without a qualified name, such as
        // local or anonymous ones, are rejected.
        return modelClass.qualifiedName?.let { key -> provider["androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(key), modelClass] }
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    }

    override fun onBindingCreated(binding: FragmentIncomeStatisticsBinding, savedInstanceState: Bundle?) {
        binding.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        binding.tabLayout.addListener { position ->
            // A repeated selection of the tab shown changes nothing.
            if ((viewModel.viewState as IncomeStatisticsViewState).tabSelectedIndex != position) {
                viewModel.updateState { (it as IncomeStatisticsViewState).tabSelectedIndex = position }
            }
        }
    }

    override fun bindState(unusedBinding: FragmentIncomeStatisticsBinding, state: IncomeStatisticsViewState) {
        // Swap the child fragment content based on the selected tab
        if (state.tabSelectedIndex == 1) {
            // Index 1 shows the income history. Any other index, 0 included, falls through to
            // ComponentFragment. A new child instance is created on every bind.
            showChild(unusedBinding, IncomeHistoryFragment())
            return
        }
        showChild(unusedBinding, ComponentFragment())
    }

    /** Shows [child] in the screen's container, in place of the tab's fragment shown before. */
    private fun showChild(binding: FragmentIncomeStatisticsBinding, child: androidx.fragment.app.Fragment) {
        // commit is asynchronous. The replace runs later on the main thread and removes whichever
        // child was in the container.
        childFragmentManager.beginTransaction().replace(binding.childContainer.id, child).commit()
    }

    fun initializeComponentContext() {
        // Only the first call builds the wrapper, and the fix flag is read from the same base
        // context at that time.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)

            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
}
