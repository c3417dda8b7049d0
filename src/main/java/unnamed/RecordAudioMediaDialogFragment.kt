/*
 * Shows a non-cancelable dialog for recording audio inside MessageComposerFragment, and hands the
 * finished recording to that fragment's view model. Hilt setup works like the other dialog
 * fragments: one wrapped context, one injection, and an inflater cloned over a wrapper. The close
 * and record buttons share RecordAudioClickListener, and a granted microphone permission runs a
 * view-state action on RecordAudioMediaViewModel. bindState redraws the button and labels from
 * each state and dismisses on request. When a recorded URI appears, bindState adds it to the
 * composer's selected media once, then closes.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.mediarecord.ui.RecordAudioMediaViewModel
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerFragment
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel

class RecordAudioMediaDialogFragment : ViewBindingFragment(RecordAudioMediaBinding::inflate),
    GeneratedComponentHolder {
    @JvmField var componentContext: ContextWrapper? = null
    @Volatile @JvmField var componentManager: FragmentComponentManager? = null
    /**
     * Set only when the parent fragment is a MessageComposerFragment; reading it in bindState
     * without that parent throws UninitializedPropertyAccessException.
     */
    lateinit var recordAudioMediaDialogCallback: MessageComposerFragment
    @JvmField var disableGetContextFix = false
    @JvmField val componentManagerLock = Any()
    @JvmField var injected = false
    // The microphone permission's answer: once allowed, recording starts.
    @JvmField val resultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) (viewModel as RecordAudioMediaViewModel).let { model -> model.withViewState { TaggedLambda(model, 8).invoke(this) } }
        }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun initView(
        binding: RootViewProvider, savedInstanceState: Bundle?
    ) {
        binding as RecordAudioMediaBinding
        // Back presses and outside touches no longer close the dialog; only the close button, a
        // shouldDismiss state or a handed-over recording end it.
        isCancelable = false
        // Both buttons use the same listener class, told apart by the second argument.
        binding.closeButton.setOnClickListener(RecordAudioClickListener(this, 0))
        binding.recordButton.setOnClickListener(RecordAudioClickListener(this, 1))
    }

    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override fun bindState(
        binding: RootViewProvider,
        data: Any?
    ) {
        binding as RecordAudioMediaBinding
        val viewState = data as RecordAudioViewState
        // Every bind redraws the status text, icon and label; an isRecording of true shows the
        // stop icon and the stop label.
        binding.statusText.text = viewState.statusText
        binding.recordButton.setImageResource(
            if (viewState.isRecording) R.drawable.ic_white_record_stop else R.drawable.ic_white_record_start
        )
        binding.recordLabel.text = getString(if (viewState.isRecording) R.string.recording_stop else R.string.recording_start)
        // shouldDismiss wins over a recorded URI in the same state, because the early return skips
        // the handover.
        if (viewState.shouldDismiss) {
            dismiss()
            return
        }
        val uri = viewState.recordedUri
        if (uri != null) {
            val model = recordAudioMediaDialogCallback.viewModel as MessageComposerViewModel
            // The URI is handed over before dismissing: the recording joins the message as audio,
            // at once, so that the upload resetState starts finds it. A state bound again before the
            // dismissal still carries the URI: the recording joins once, with one upload.
            if (model.viewState.selectedMedias.none { it.uri == uri }) {
                // The new id is one more than the largest selected id, or 1 when nothing is
                // selected. Example: ids 3 and 7 give 8.
                model.updateState { state ->
                    val audio = SelectedMediaModel(id = (state.selectedMedias.maxOfOrNull { it.id } ?: 0) + 1, uri = uri, mediaType = "audio")
                    ListStateAction(listOf(audio), model, 0).invoke(state)
                }
                model.resetState()
            }
            // Runs even when the URI was already present, so a repeated bind only closes the
            // dialog.
            dismiss()
        }
    }

    /**
     * Only the first call builds the wrapper and reads the Hilt flag; later calls keep both.
     */
    fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // Throws IllegalStateException if an existing wrapper belongs to an activity other than
        // the one now attaching.
        Preconditions.checkState(
            context == null || FragmentComponentManager.findActivity(context) == activity,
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
        val parent = parentFragment
        // Unlike the duration dialog, only the parent fragment is checked, and it must be
        // MessageComposerFragment itself; the host context is never used as the callback.
        if (parent is MessageComposerFragment) {
            recordAudioMediaDialogCallback = parent
            return
        }
        // The warning is the only effect, so the callback stays uninitialised when this dialog is
        // shown elsewhere.
        AppLogger.instance.warn(
            "RecordAudioMediaDialogFragment should be displayed inside an activity/fragment " +
                    "that implement RecordAudioMediaDialogCallback : $context"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater get a Hilt wrapper around the base inflater's
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * Double-checked locking keeps a single component manager for each fragment instance.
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

    override fun createViewModel(): BaseViewModel<*>? {
        val store = viewModelStore
        val factory = defaultViewModelProviderFactory
        val extras = defaultViewModelCreationExtras
        val provider = ViewModelProvider(store, factory, extras)
        val modelClass = RecordAudioMediaViewModel::class
        val qualifiedName = modelClass.qualifiedName
        if (qualifiedName != null) {
            // Uses ViewModelProvider's default key, so this returns the instance that a plain
            // lookup for the class would return.
            return provider[
                "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
                modelClass.java
            ]
        }
        ErrorHelper.fail("Local and anonymous classes can not be ViewModels")
        return null
    }
}
