/*
 * Shows the label sort options in a bottom dialog: bindContent wires cancel and the sort radio
 * group to actions, and updateView checks the radios matching the state's sortBy and sortDir
 * strings. onAttach resolves a PostLabelsFiltersCallback from the host, and the Hilt plumbing
 * builds a component context wrapper once and creates the component manager lazily under a lock.
 */
package unnamed

import android.app.Activity
import android.content.ContextWrapper
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.postlabels.ui.viewmodel.PostLabelsFiltersDialogViewModel
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager

class PostLabelsFiltersBottomDialogFragment :
    BaseBindingFragment<PostLabelsFiltersBinding, LabelFiltersViewState>(PostLabelsFiltersBinder),
    GeneratedComponentHolder {

    @JvmField
    var contextWrapper: ContextWrapper? = null

    @Volatile
    @JvmField
    var componentManager: FragmentComponentManager? = null

    /**
     * Set in onAttach from the host context or parent fragment; stays null if neither implements
     * PostLabelsFiltersCallback.
     */
    @JvmField
    var callback: PostLabelsFiltersCallback? = null

    @JvmField
    var getContextFixDisabled = false

    @JvmField
    val componentManagerLock = Any()

    @JvmField
    var injected = false

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Fetched from this fragment's own view-model store through the Hilt-wrapped factory, so
     * repeated calls return the same instance.
     */
    override fun createViewModel(): BaseViewModel<*> =
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
            .get(PostLabelsFiltersDialogViewModel::class.java)

    // Hands out the component-aware context; null while detached unless the fix is disabled
    override fun getContext(): Context? {
        if (super.getContext() == null && !getContextFixDisabled) {
            return null
        }
        initializeComponentContext()
        return contextWrapper
    }

    override fun bindContent(binding: PostLabelsFiltersBinding, savedInstanceState: Bundle?) {

        binding.cancelButton.setOnClickListener { dismiss() }

        // The checked radio's view id is sent as a string along with the group, so the receiver
        // maps ids to sort options.
        binding.sortGroup.setOnCheckedChangeListener { group, checkedId ->
            sendAction(SortOrderRadioButtonChanged(group = group, checkedIdString = checkedId.toString()))
        }
    }

    override fun updateView(binding: PostLabelsFiltersBinding, state: LabelFiltersViewState) {

        // CUSTOM order has no direction, so the custom radio appears and both direction radios are
        // disabled; any other sortBy hides it and enables them.
        binding.customRadio.setVisible(state.sortBy == "CUSTOM")
        binding.ascRadio.isEnabled = state.sortBy != "CUSTOM"
        binding.descRadio.isEnabled = state.sortBy != "CUSTOM"

        // Overwritten below with the fixed customize label when sortBy is CUSTOM.
        binding.customOrderText.text = state.customOrderText

        // These listeners capture this render's state and binding, and each updateView replaces
        // them.
        binding.customOrderRow.setOnClickListener { sendAction(SortOrderCustomizeClick(state, binding)) }
        binding.customOrderText.setOnClickListener { sendAction(SortOrderCustomizeClick(binding, state)) }

        // An unrecognised sortBy checks nothing, leaving whichever radio was checked before.
        when (state.sortBy) {
            "RECENT" -> binding.recentRadio.isChecked = true
            "NAME" -> binding.nameRadio.isChecked = true
            "POSTS" -> binding.postsRadio.isChecked = true
            "CUSTOM" -> {
                binding.customRadio.isChecked = true
                binding.customOrderText.text = getString(R.string.customize_order_text)
            }
        }

        // Likewise, a sortDir other than ASC or DESC leaves the direction radios as they were.
        when (state.sortDir) {
            "ASC" -> binding.ascRadio.isChecked = true
            "DESC" -> binding.descRadio.isChecked = true
        }
    }

    /**
     * The first call with no wrapper creates it and reads the getContext-fix flag from the host
     * context; later calls do nothing.
     */
    fun initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // Reattaching to a different activity while an old wrapper exists fails here rather than
        // keeping a wrapper bound to the previous activity.
        StateChecks.checkState(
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
        when {
            // The host context is tried before the parent fragment, so a host implementing the
            // callback wins even if the parent does too; if neither does, only an error is logged.
            context is PostLabelsFiltersCallback -> callback = context
            parentFragment is PostLabelsFiltersCallback -> callback = parentFragment as PostLabelsFiltersCallback
            else -> AppLogger.instance.error("PostLabelsFiltersBottomDialogFragment should be displayed inside an activity/fragment that implement PostLabelsFiltersCallback: $context")
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * Double-checked locking: the volatile field lets the fast path skip the lock, and the recheck
     * inside stops two threads from each creating a manager.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }
}
