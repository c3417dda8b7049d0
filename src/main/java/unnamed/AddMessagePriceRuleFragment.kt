/*
 * Adds a message price rule by building its view model through Hilt's factory, wiring five price
 * blocks (text, image, video, audio, GIF) to callbacks in onBindingCreated, and repainting them
 * from AddNewMessagePriceRuleViewState in bindState. The text watchers made in onBindingCreated
 * are held in fields so bindState can pass each back to EditTextUtils when it sets that block's
 * text, which means onBindingCreated has to run before the first bindState. The view model's
 * stateView is observed only between onStart and onStop. Injection setup runs on attach and is
 * lazy: one component manager, one wrapped context, and an injected flag.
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
import com.valvodor.loyalfanscreator.settingsmessagesprices.ui.viewmodel.AddMessagePriceRuleViewModel

class AddMessagePriceRuleFragment : BindingFragment<RootViewProvider, Any>(AddMessagePriceRuleBindingInflater), GeneratedComponentHolder,
    GroupSelectionCallback {
    @Volatile
    var componentManager: FragmentComponentManager? = null
    /**
     * Set on the first onAttach so the injection step runs only once per fragment instance, even
     * though both onAttach overloads can run.
     */
    var injected = false
    val componentLock = Any()
    /**
     * Built lazily by initializeViewContext and then reused; getContext returns this wrapper
     * instead of the raw host context.
     */
    var viewContext: ContextWrapper? = null
    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled; when true, getContext keeps
     * returning the wrapper even after the host context is gone.
     */
    var hasParentContext = false
    /**
     * All five watchers are assigned in onBindingCreated and read by bindState; reading one before
     * onBindingCreated throws UninitializedPropertyAccessException.
     */
    lateinit var messagePriceTextWatcher: CallbackTextWatcher
    lateinit var imageMessagePriceTextWatcher: CallbackTextWatcher
    lateinit var videoMessagePriceTextWatcher: CallbackTextWatcher
    lateinit var audioMessagePriceTextWatcher: CallbackTextWatcher
    lateinit var gifMessagePriceTextWatcher: CallbackTextWatcher

    /** The group picked in the group picker (FragmentCallback kind 1 opens it) becomes the rule's group. */
    override fun onGroupSelected(index: Int) {
        val viewModel = getViewModel() as AddMessagePriceRuleViewModel
        // index must be a valid position in the current groupsList; an out-of-range value throws
        // before any state changes.
        val name = viewModel.viewState.groupsList[index].groupName
        @Suppress("UNCHECKED_CAST")
        viewModel.observeViewState(ComparatorSelectionFunction(name, 4) as (AddNewMessagePriceRuleViewState) -> Unit)
        // Back handling runs only after the chosen name has been passed to the view model.
        viewModel.onBackPressed()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val delegate = viewContext
        // Rejects a second attach to a different activity, since the wrapper already built belongs
        // to the old one.
        Preconditions.checkState(delegate == null || FragmentComponentManager.findActivity(delegate) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initializeViewContext()
        if (!injected) {
            injected = true
            // the generated component must be this fragment's injector
            (generatedComponent() as FragmentInjector)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeViewContext()
        if (!injected) {
            injected = true
            (generatedComponent() as FragmentInjector)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflation uses a clone whose context is the component manager's wrapper rather than the
        // host's own context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    override fun getContext(): Context? {
        // With no host context and the fix not disabled, the fragment reports itself detached by
        // returning null.
        if (super.getContext() == null && !hasParentContext) {
            return null
        }
        initializeViewContext()
        return viewContext
    }

    override fun onStop() {
        super.onStop()
        val viewModel = getViewModel() as AddMessagePriceRuleViewModel
        // removeObservers(this) drops every stateView observer owned by this fragment, matching
        // the single observe in onStart so repeated start and stop cycles do not stack observers.
        viewModel.stateView.removeObservers(this)
    }

    override fun onStart() {
        super.onStart()
        val viewModel = getViewModel() as AddMessagePriceRuleViewModel
        // Registered on every onStart and removed in onStop, so state values are handled only
        // while the fragment is started.
        viewModel.stateView.observe(this, CallbackWrapper(0,
            FragmentCallback(this, 1)
        ))
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the second check stops two threads from both creating one.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun createViewModel(): BaseViewModel<*> {
        val viewModelProvider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory,
            defaultViewModelCreationExtras)
        val reflectionHelper = AddMessagePriceRuleViewModel::class
        // qualifiedName is null for local and anonymous classes, which is why that case throws
        // instead of fetching.
        val canonicalName = reflectionHelper.qualifiedName
        return if (canonicalName != null) {
            // Uses the same key prefix ViewModelProvider uses by default, so this fetches the same
            // instance a plain get of the class would.
            viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, reflectionHelper)
        } else {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
    }

    override fun onBindingCreated(viewBinding: RootViewProvider, savedInstanceState: Bundle?) {
        val binding = viewBinding as AddMessagePriceRuleBinding
        binding.backButton.setOnClickListener(FragmentClickListener(this, 0))

        // Each block's watcher and checkbox listener carry their own kind number, and for one
        // block they need not match (audio: watcher 5, checkbox 0; GIF: watcher 0, checkbox 1), so
        // look each number up in FragmentCallback or FragmentCheckedListener before moving blocks.
        messagePriceTextWatcher = CallbackTextWatcher(2, FragmentCallback(this, 2))
        binding.textPriceBlock.input
            .addTextChangedListener(messagePriceTextWatcher)
        binding.textPriceBlock.checkBox
            .setOnCheckedChangeListener(FragmentCheckedListener(this, 2))

        imageMessagePriceTextWatcher = CallbackTextWatcher(2, FragmentCallback(this, 3))
        binding.imagePriceBlock.input
            .addTextChangedListener(imageMessagePriceTextWatcher)
        binding.imagePriceBlock.checkBox
            .setOnCheckedChangeListener(FragmentCheckedListener(this, 3))

        videoMessagePriceTextWatcher = CallbackTextWatcher(2, FragmentCallback(this, 4))
        binding.videoPriceBlock.input
            .addTextChangedListener(videoMessagePriceTextWatcher)
        binding.videoPriceBlock.checkBox
            .setOnCheckedChangeListener(FragmentCheckedListener(this, 4))

        audioMessagePriceTextWatcher = CallbackTextWatcher(2, FragmentCallback(this, 5))
        binding.audioPriceBlock.input
            .addTextChangedListener(audioMessagePriceTextWatcher)
        binding.audioPriceBlock.checkBox
            .setOnCheckedChangeListener(FragmentCheckedListener(this, 0))

        gifMessagePriceTextWatcher = CallbackTextWatcher(2,
            FragmentCallback(this, 0)
        )
        binding.gifPriceBlock.input
            .addTextChangedListener(gifMessagePriceTextWatcher)
        binding.gifPriceBlock.checkBox
            .setOnCheckedChangeListener(FragmentCheckedListener(this, 1))

        binding.saveButton.setOnClickListener(FragmentClickListener(this, 1))
    }

    override fun bindState(viewBinding: RootViewProvider, viewState: Any) {
        val binding = viewBinding as AddMessagePriceRuleBinding
        val state = viewState as AddNewMessagePriceRuleViewState
        // While loading, only the indicator shows; otherwise only the content shows.
        ViewUtils2.setVisible(binding.loadingIndicator, state.isLoading)
        ViewUtils2.setVisible(binding.contentContainer, !state.isLoading)
        binding.saveButton.setEnabled(state.isSaveButtonEnabled)
        // Rebuilt on every bind so the click handler holds the latest state rather than the first
        // one.
        binding.selectGroupField.setOnClickListener(ClickDispatcher3(state, 0))

        // One entry per price block: the block, its watcher, and Pair(hint, Triple(price, error,
        // enabled to free)) taken from the matching state fields.
        val priceViews = listOf(
            Triple(binding.textPriceBlock, messagePriceTextWatcher, Pair(
                    state.textMessagePriceHint,
                    Triple(state.textMessagePrice, state.errorTextMessagePrice, state.textMessagePriceEnabled to state.freeTextMessagePrice)
                )
            ),
            Triple(binding.imagePriceBlock, imageMessagePriceTextWatcher, Pair(
                    state.imageMessagePriceHint,
                    Triple(state.imageMessagePrice, state.errorImageMessagePrice, state.imageMessagePriceEnabled to state.freeImageMessagePrice)
                )
            ),
            Triple(binding.videoPriceBlock, videoMessagePriceTextWatcher, Pair(
                    state.videoMessagePriceHint,
                    Triple(state.videoMessagePrice, state.errorVideoMessagePrice, state.videoMessagePriceEnabled to state.freeVideoMessagePrice)
                )
            ),
            Triple(binding.audioPriceBlock, audioMessagePriceTextWatcher, Pair(
                    state.audioMessagePriceHint,
                    Triple(state.audioMessagePrice, state.errorAudioMessagePrice, state.audioMessagePriceEnabled to state.freeAudioMessagePrice)
                )
            ),
            Triple(binding.gifPriceBlock, gifMessagePriceTextWatcher, Pair(
                    state.gifMessagePriceHint,
                    Triple(state.gifMessagePrice, state.errorGifMessagePrice, state.gifMessagePriceEnabled to state.freeGifMessagePrice)
                )
            )
        )
        var i = 0
        val size = priceViews.size
        while (i < size) {
            val (block, watcher, data) = priceViews[i]
            val input = block.input
            val errorText = block.errorText
            input.setHint(data.first)
            // The block's own watcher is passed along with the new price text.
            EditTextUtils.setTextPreservingSelection(input, data.second.first, watcher)
            // A focused field gets its cursor moved to the end of the new price, so a price of
            // "15" puts it at position 2.
            if (input.isFocused) {
                input.setSelection(data.second.first.length)
            }
            // The error row shows only for non-empty text, so an empty error string hides it.
            ViewUtils2.setVisible(errorText, data.second.second.length > 0)
            errorText.setText(data.second.second)
            // The input follows the enabled flag, and the checkbox follows the free flag.
            input.setEnabled(data.second.third.first)
            block.checkBox.setChecked(data.second.third.second)
            i++
        }

        binding.selectedGroupNameText.setText(state.selectedGroupName)
        binding.toolbarTitleText.setText(state.toolbarTitle)
        ViewUtils2.setVisible(binding.groupLayout, state.groupLayoutVisibility)
        binding.selectGroupField.setEnabled(state.selectGroupFieldEnabled)
    }

    /**
     * Does its work only while viewContext is null, so the wrapper and hasParentContext are set
     * together from the same super.getContext() on first use.
     */
    fun initializeViewContext() {
        if (viewContext == null) {
            viewContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
        // Hilt's fragment factory wraps the default one; createViewModel reaches this getter when
        // it builds its ViewModelProvider.
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }
}
