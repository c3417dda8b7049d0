/*
 * Shows the cover editor's buttons and the picked video's cover. Each button is handed to
 * EditVideoClickListener with its own kind, and the cover image is reloaded from the view state
 * whenever state arrives. The rest wires the fragment into Hilt: a context wrapper made once on
 * first use and a component manager built lazily under a lock. A flag keeps the attach work to one
 * pass across both onAttach overloads, and view models come from Hilt's fragment factory.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.messagecomposer.ui.dialog.EditVideoMediaViewModel

/**
 * The message composer's cover editor for a picked video (MediaActionHandler's kind 4 opens it with
 * "videoSelectedMedia.key"): each change of the cover reaches the composer through the view model.
 */
class EditVideoMediaFragment : ViewBindingFragment(EditVideoMediaBinding::inflate),
    GeneratedComponentHolder {
    @JvmField var componentContext: ContextWrapper? = null
    @Volatile @JvmField var componentManager: FragmentComponentManager? = null
    /**
     * Read from FragmentGetContextFix when the wrapper is made. While false, getContext gives null
     * once the fragment has lost its host context.
     */
    @JvmField var disableGetContextFix = false
    @JvmField val componentManagerLock = Any()
    /**
     * androidx's onAttach(Context) also calls the deprecated onAttach(Activity), so this flag
     * keeps the component work to one pass.
     */
    @JvmField var injected = false

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun initView(
        binding: RootViewProvider, savedInstanceState: Bundle?
    ) {
        binding as EditVideoMediaBinding
        // Kinds passed: 0 close, 1 done, 2 original cover, 4 media cloud cover.
        binding.closeButton.setOnClickListener(EditVideoClickListener(this, 0))
        binding.doneButton.setOnClickListener(EditVideoClickListener(this, 1))
        binding.originalCoverButton.setOnClickListener(EditVideoClickListener(this, 2))
        binding.mediaCloudCoverButton.setOnClickListener(EditVideoClickListener(this, 4))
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
        binding as EditVideoMediaBinding
        val viewState = data as EditVideoMediaViewState
        // Runs for each new state, so the image follows every cover change the state carries.
        ImageLoader.loadImage(binding.coverImageView, viewState.videoMedia.coverUrl)
    }

    fun initializeComponentContext() {
        // Idempotent: only the first call sets both the wrapper and the fix flag.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // Throws if a wrapper already exists for a different activity, as when a retained fragment
        // is attached again.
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
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning with the wrapper makes views inflated by this fragment see the component-aware
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun generatedComponent(): Any {
        // Double-checked locking. The @Volatile field lets the unlocked first read see a fully
        // built manager, and the second check under the lock stops two threads from each making
        // one.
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
        // Scoped to this fragment's viewModelStore, so the same view model comes back for as long
        // as that store lives.
        val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        return provider[EditVideoMediaViewModel::class.java]
    }
}
