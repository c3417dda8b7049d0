/*
 * Shows an emoji picker as a bottom-sheet dialog tied into Hilt. The context, the layout inflater
 * and the view-model factory all pass through a FragmentComponentManager that is created on first
 * use. bindContent builds an EmojiPanelController over the inflated binding and calls setUp, and
 * each updateView then hands the new EmojiListState to that controller to render. A picked emoji
 * reaches onEmojiSelected, which passes it to the optional callback and dismisses the sheet.
 * bindContent must run before updateView, because emojiDelegate is lateinit.
 */
package unnamed

import android.app.Activity
import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.emojilib.ui.EmojiViewModel

class EmojiBottomSheetFragment :
    BaseBindingFragment<RootViewProvider, Any?>(EmojiSheetBinding::inflate),
    EmojiPanelListener,
    GeneratedComponentHolder {

    var componentContext: ContextWrapper? = null

    /**
     * The field is volatile so the double-checked locking in generatedComponent never lets another
     * thread see the manager before it is fully constructed.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null

    lateinit var emojiDelegate: EmojiPanelController

    var callback: StateUpdateLambda? = null

    var disableGetContextFix = false

    val componentManagerLock = Any()

    /**
     * Both onAttach overloads can run, and this flag makes the component lookup happen only once.
     */
    var injected = false

    val delegateRegistry = VariantHelper(17)

    /**
     * The base factory is wrapped by Hilt's fragment factory, so createViewModel obtains
     * EmojiViewModel through Hilt.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun createViewModel(): BaseViewModel<*> {
        val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        return provider[EmojiViewModel::class.java]
    }

    override fun getContext(): Context? {
        // When the fragment has no base context and the fix is not disabled, this returns null.
        // Otherwise it returns the Hilt wrapper, creating it lazily.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override fun bindContent(binding: RootViewProvider, savedInstanceState: Bundle?) {
        val emojiBinding = binding as EmojiSheetBinding
        val onSelected = ResultFunction(this, 17)
        emojiDelegate = EmojiPanelController(this, emojiBinding, delegateRegistry, this, onSelected)
        emojiDelegate.setUp()
    }

    override fun updateView(binding: RootViewProvider, state: Any?) {
        binding as EmojiSheetBinding
        val viewState = state as EmojiListState
        emojiDelegate.render(viewState)
    }

    fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentContext
        // The wrapper must belong to the activity now attaching, so a fragment reattached to a
        // different activity fails here.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as FragmentInjector
        }
    }

    override fun onEmojiSelected(emoji: String) {
        // With no callback set the emoji is dropped, but the sheet is still dismissed.
        callback?.invoke(emoji)
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as FragmentInjector
        }
        // A host that does not implement EmojiPanelListener only causes a warning, and attaching
        // continues.
        if (context is EmojiPanelListener) {
            return
        }
        AppLogger.instance.warn("EmojiBottomSheet: no callback handling")
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned into a component-wrapped context, so views inflated through it
        // see the Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    // Creates the component manager once, with double-checked locking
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

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(DialogShowListener(this, 1))
        return dialog
    }
}
