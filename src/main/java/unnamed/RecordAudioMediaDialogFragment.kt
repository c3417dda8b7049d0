package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.mediarecord.ui.RecordAudioMediaViewModel
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerFragment
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel

/**
 * Dialog that records audio and passes the recorded URI to the parent composer. Unless the parent
 * is a MessageComposerFragment, the callback stays unset and delivering a URI throws.
 */
class RecordAudioMediaDialogFragment : ViewBindingFragment(RecordAudioBindingInflater.INSTANCE),
    ComponentHolder {
    @JvmField var componentContext: HiltFragmentContext? = null
    @Volatile @JvmField var componentManager: FragmentComponentStore? = null
    lateinit var recordAudioMediaDialogCallback: MessageComposerFragment
    @JvmField var disableGetContextFix = false
    @JvmField val componentManagerLock = Any()
    @JvmField var injected = false
    @JvmField val resultLauncher: ResultLauncher =
        registerForActivityResult(ActivityResultHandler(this, 20), ActivityResultSpec(6)) as ResultLauncher

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactories.fragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun initView(
        binding: LayoutBinding, savedInstanceState: Bundle?
    ) {
        binding as RecordAudioMediaBinding
        // Not cancelable, so only the close button or state can close it.
        isCancelable = false
        binding.closeButton.setOnClickListener(RecordAudioClickListener(this, 0))
        binding.recordButton.setOnClickListener(RecordAudioClickListener(this, 1))
    }

    override fun getContext(): Context? {
        // Before attach this returns null unless the fix is disabled. Otherwise it returns the
        // wrapped context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override fun bindState(
        binding: LayoutBinding,
        data: Any?
    ) {
        binding as RecordAudioMediaBinding
        val viewState = data as RecordAudioViewState
        binding.statusText.text = viewState.statusText
        binding.recordButton.setImageResource(
            if (viewState.isRecording) R.drawable.ic_white_record_stop else R.drawable.ic_white_record_start
        )
        binding.recordLabel.text = getString(if (viewState.isRecording) R.string.recording_stop else R.string.recording_start)
        // Dismissal wins, so a URI in the same state is not delivered.
        if (viewState.shouldDismiss) {
            dismiss()
            return
        }
        val uri = viewState.recordedUri
        if (uri != null) {
            val model = recordAudioMediaDialogCallback.viewModel as MessageComposerViewModel
            // The URI is handed over before dismissing.
            model.updateState(ComposerUpdate(27, uri, model))
            dismiss()
        }
    }

    fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = HiltFragmentContext(super.getContext(), this)
            // Set once, together with the wrapped context.
            disableGetContextFix = GetContextFix.isDisabled(super.getContext())
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // Fails if the fragment is re-attached to a different activity.
        StateChecks.checkState(
            context == null || FragmentComponentStore.findActivity(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        // Injection runs once across both onAttach overloads.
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
        val parent = parentFragment
        if (parent is MessageComposerFragment) {
            recordAudioMediaDialogCallback = parent
            return
        }
        AppLogger.instance.warn(
            LogText.withPrefix(
                context,
                "RecordAudioMediaDialogFragment should be displayed inside an activity/fragment " +
                        "that implement RecordAudioMediaDialogCallback : "
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views get the wrapped context.
        return inflater.cloneInContext(HiltFragmentContext(inflater, this))
    }

    override fun generatedComponent(): Any {
        // Double-checked locking. Volatile makes the store visible to other threads once built.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentStore(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun createViewModel(): BaseViewModel? {
        val store = viewModelStore
        val factory = defaultViewModelProviderFactory
        val extras = defaultViewModelCreationExtras
        val provider = ViewModelResolver(store, factory, extras)
        val modelClass = RecordAudioMediaViewModel::class
        val qualifiedName = modelClass.qualifiedName
        if (qualifiedName != null) {
            // This key matches ViewModelProvider's default key, so a default lookup returns the
            // same instance.
            return provider.getViewModel(
                modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName"
            ) as RecordAudioMediaViewModel
        }
        // qualifiedName is null only for local and anonymous classes.
        ViewModelErrors.fail("Local and anonymous classes can not be ViewModels")
        return null
    }
}
