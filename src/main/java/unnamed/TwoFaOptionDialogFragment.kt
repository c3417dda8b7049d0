/*
 * A bottom sheet dialog with two action views, wired to TwoFaOptionClickListener with codes 0 and
 * 1 and backed by TwoFaOptionActionsViewModel. Hilt injection is wired by hand: attaching wraps
 * the base context through injectComponent, and generatedComponent creates the
 * FragmentComponentManager lazily and only once. getContext then returns the wrapped context.
 * bindState calls updateState(false, false) whenever the state asks for a refresh. createViewModel
 * takes the view model from the fragment's ViewModelStore under a key built from the class's
 * qualified name.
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
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.TwoFaOptionActionsViewModel

class TwoFaOptionDialogFragment() :
    BaseBottomSheetDialogFragment<TwoFaOptionDialogBinding, TwoFaOptionState, TwoFaOptionActionsViewModel>(
        TwoFaOptionDefaults.INSTANCE
    ), GeneratedComponentOwner {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
        // Hilt's fragment factory wraps the inherited default factory so that Hilt view models can
        // be created.
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun initView(binding: TwoFaOptionDialogBinding, savedInstanceState: Bundle?) {
        binding.firstActionView.setOnClickListener(TwoFaOptionClickListener(this, 0))
        binding.secondActionView.setOnClickListener(TwoFaOptionClickListener(this, 1))
    }

    override fun getContext(): Context? {
        // Returns null while there is no base context and injected is false. Otherwise it makes
        // sure the wrapper exists and returns it.
        return if ((super.getContext() != null || this.injected)) {
            this.injectComponent()
            viewComponentManager
        } else null
    }

    override fun bindState(binding: TwoFaOptionDialogBinding, state: TwoFaOptionState) {
        if (state.shouldRefresh) {
            this.updateState(false, false)
        }
    }


    // region Hilt setup
    @JvmField
    var viewComponentManager: ContextWrapper? = null

    /**
     * The lock guarding the one-time creation of componentManager in generatedComponent.
     */
    @JvmField
    val componentLock = Any()

    @Volatile
    @JvmField
    var componentManager: FragmentComponentManager? = null

    /**
     * Copied from FragmentGetContextFix in injectComponent. When true, getContext keeps returning
     * the wrapper even after the base context is gone.
     */
    @JvmField
    var injected = false

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            // Double-checked locking. componentManager is volatile, so the re-check under the lock
            // sees another thread's write, and only one FragmentComponentManager is ever created.
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        // Cannot be null here, because the block above assigns it whenever it was null.
        return componentManager!!.generatedComponent()
    }

    fun injectComponent() {
        // Runs its body once. After the wrapper exists, later calls change neither the wrapper nor
        // injected.
        if (viewComponentManager == null) {
            viewComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        // This overload does not call super.onAttach, so it sets mCalled itself.
        mCalled = true
        val componentContext = viewComponentManager
        // Throws IllegalStateException if a wrapper already exists for a different activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        this.injectComponent()
        // hiltInjected makes the component lookup run only once, even though both onAttach
        // overloads may run.
        if (!hiltInjected) {
            hiltInjected = true
            (this.generatedComponent() as FragmentInjector)
        }
    }

    @JvmField
    var hiltInjected = false
    override fun onAttach(context: Context) {
        // The base attach runs first, then the context is wrapped.
        super.onAttach(context)
        this.injectComponent()
        if (!hiltInjected) {
            hiltInjected = true
            (this.generatedComponent() as FragmentInjector)
        }
    }
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTheme(R.style.CustomDialogTheme)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val lInflater = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned with a Hilt context wrapper so that views inflated here can reach
        // the fragment's component.
        return lInflater.cloneInContext(FragmentComponentManager.createContextWrapper(lInflater, this))
    }

    @JvmField
    val viewModelLazy: Lazy<*> = lazy(DeferredAction2(this, 0))

    @JvmField
    var viewModelFactory: () -> Any? = ProvidedValueFactory(22)

    override fun createViewModel(): BaseViewModel {
        val provider = ScopedViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )
        val modelClass = TwoFaOptionActionsViewModel::class
        val qualifiedName = modelClass.qualifiedName
        if (qualifiedName != null) {
            // The key matches ViewModelProvider's default key format, for example the prefix
            // followed by the full TwoFaOptionActionsViewModel class name, so the store returns
            // one shared instance.
            return provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName) as TwoFaOptionActionsViewModel
        }
        // qualifiedName is null only for local or anonymous classes. The function's return type
        // means this call cannot return normally.
        ErrorHelper.illegalArgument("Local and anonymous classes can not be ViewModels")
    }
}
