/*
 * Shows a bottom-sheet dialog for blocking one user, whose id, name, slug and picture URL
 * newInstance puts into the fragment arguments. bindContent attaches click listeners to the
 * unblock button and four switches, and updateView draws each BlockUserDialogState onto the
 * binding. The view model's dialogState is observed from onStart and its observers are removed in
 * onStop, so states are rendered only while the dialog is started. The Hilt code wraps the context
 * and the layout inflater in a component context, builds the component manager lazily, and sets
 * the injected flag on the first attach.
 */
package unnamed

import android.content.ContextWrapper
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.blockuser.ui.BlockUserDialogViewModel
import com.valvodor.loyalfanscreator.userlib.model.DisplayableUser

class BlockUserDialog : BaseBindingFragment<RootViewProvider, Any?>(BlockUserBinding::inflate), GeneratedComponentHolder {
    companion object {
        /** The block dialog for [user] (a fan's statistics opens it so), on the keys its view model reads. */
        fun newInstance(user: DisplayableUser) = BlockUserDialog().apply {
            arguments = Bundle().apply {
                putString(".userId.key", user.uid)
                putString(".userName.key", user.name)
                putString(".userSlug.key", user.slug)
                putString(".userProfileUrl.key", user.profileImageUrl)
            }
        }
    }

    /**
     * Component-wrapped context that getContext returns; ensureContext creates it once and keeps
     * it.
     */
    private var componentContext: ContextWrapper? = null
    /**
     * Shared by both onAttach overloads, so the component step runs only on the first attach.
     */
    private var injected = false
    /**
     * Sends view-model creation through Hilt's fragment factory, with the default factory as its
     * fallback.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(
            this, super.defaultViewModelProviderFactory
        )

    override fun bindContent(binding: RootViewProvider, bundle: Bundle?) {
        // Click Events
        val blockBinding = binding as BlockUserBinding
        // The listeners differ only in the integer passed with this fragment, 0 for unblock
        // through 4 for the call switch.
        blockBinding.unblockButton.setOnClickListener(BlockUserDialogClickListener(this, 0))
        blockBinding.protectSwitch.setOnClickListener(BlockUserDialogClickListener(this, 1))
        blockBinding.giftSwitch.setOnClickListener(BlockUserDialogClickListener(this, 2))
        blockBinding.messageSwitch.setOnClickListener(BlockUserDialogClickListener(this, 3))
        blockBinding.callSwitch.setOnClickListener(BlockUserDialogClickListener(this, 4))
    }


    override fun createViewModel(): BaseViewModel<*>? {
        val store = viewModelStore
        val factory = defaultViewModelProviderFactory
        val extras = defaultViewModelCreationExtras
        // The key has the same form as the default key that ViewModelProvider builds for
        // get(Class), so the instance is the one a plain by-class lookup returns.
        val resolver = ViewModelProvider(store, factory, extras)
        val modelClass = BlockUserDialogViewModel::class
        val name = modelClass.qualifiedName
        if (name != null) {
            return resolver.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name,
                modelClass.java
            )
        }
        // Reached only when qualifiedName is null, which Kotlin returns for local and anonymous
        // classes.
        throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    }

    override fun getContext(): Context? {
        // Returns null only while the host context is missing and contextReady is false; with
        // contextReady true, the wrapper from an earlier attach is still returned after the host
        // context is gone.
        return if (super.getContext() == null && !contextReady) {
            null
        } else {
            ensureContext()
            componentContext
        }
    }

    private var contextReady: Boolean = false

    private fun ensureContext() {
        // The early return keeps the first wrapper, so repeated attaches do not replace it.
        if (componentContext != null) {
            return
        }

        componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
        // Saves whether Hilt's get-context fix is disabled, which decides what getContext returns
        // once super.getContext() is null.
        contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())

    }

    @Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A retained fragment that is reattached to another activity would keep a wrapper around
        // the old one, so the check throws IllegalStateException in that case.
        Preconditions.checkState(
            componentContext == null
                    || FragmentComponentManager.findActivity(componentContext!!) === activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained."
        )
        ensureContext()
        if (!injected) {
            injected = true
            generatedComponent() as FragmentInjector
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContext()
        if (!injected) {
            injected = true
            generatedComponent() as FragmentInjector
        }
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        // Views inflated through this inflater get the component-wrapped context instead of the
        // plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun updateView(binding: RootViewProvider, state: Any?) {
        val blockBinding = binding as BlockUserBinding
        val uiState = state as BlockUserDialogState
        with(blockBinding) {
            // Progress and content take opposite values of isLoading.
            progressView.setVisible(uiState.isLoading)
            contentView.setVisible(!uiState.isLoading)
            profilePicture.run {
                updateProfile(uiState.pictureUrl, uiState.userName, false, false)
            }
            nameView.setUserName(uiState.userName, uiState.userSlug)
            // The switches pair with the state fields as written here, not by name: call with
            // general, protect with social, gift with live, message with messaging.
            callSwitch.isChecked = uiState.isGeneralBlocked
            protectSwitch.isChecked = uiState.isSocialBlocked
            giftSwitch.isChecked = uiState.isLiveBlocked
            messageSwitch.isChecked = uiState.isMessagingBlocked
            statusText.text = uiState.timelineCommentsWarning
            noticeText.run {
                setVisible(uiState.showSubscriberPasswordDialog)
                text = uiState.subscribedWarning
            }

            // Each of these three switches accepts clicks only while its own warning flag is true;
            // callSwitch's clickability is not set here.
            protectSwitch.isClickable = uiState.showWarning
            giftSwitch.isClickable = uiState.showSecondWarning
            messageSwitch.isClickable = uiState.showThirdWarning

        }

    }

    override fun onStart() {
        super.onStart()
        val stateStream = (viewModel as BlockUserDialogViewModel).dialogState
        val adapter = LambdaAdapter(this, 12)
        stateStream.observe(this, ObserverAdapter(1, adapter))
    }


    override fun onStop() {
        super.onStop()
        val stateStream = (viewModel as BlockUserDialogViewModel).dialogState
        // Pairs with the observe call in onStart; without it each restart would add another
        // observer, and every state would be delivered more than once.
        stateStream.removeObservers(this)
    }

    /**
     * Monitor for the double-checked creation in generatedComponent.
     */
    private val lock = Any()

    /**
     * Volatile, so a manager assigned inside the lock is seen by threads that do the first check
     * without the lock.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null


    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                // Checked again under the lock, so two callers racing here create only one
                // manager.
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog = super.onCreateDialog(bundle)
        // The base dialog must be a BottomSheetDialog, or this cast throws ClassCastException.
        val sheetDialog = dialog as BottomSheetDialog
        // The listener gets the sheet and case 0, and it runs every time the dialog is shown.
        sheetDialog.setOnShowListener(ExpandOnShowListener(sheetDialog, 0))
        return dialog
    }

}
