/*
 * Shows a dialog that lists duration options and passes the chosen duration back to whoever opened
 * it. On attach, Hilt setup wraps the base context once and runs injection once. The layout
 * inflater is cloned over a wrapped context, so inflated views see that wrapper. initView must run
 * before bindState, because bindState feeds the lateinit adapter that initView creates. A pick
 * from the list reaches onDurationSelected, which relays it to the callback found in onAttach and
 * then closes the dialog.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.camjamdurationselect.ui.CamJamDurationSelectViewModel

class CamJamDurationSelectDialogFragment : ViewBindingFragment(CamJamDurationSelectBinding::inflate),
    DurationSelectCallback, GeneratedComponentHolder {

    /**
     * Built lazily by initializeComponentContext and kept afterwards, so the check in onAttach can
     * compare a later activity against the one it wraps.
     */
    @JvmField var componentContext: ContextWrapper? = null
    /**
     * Written only under componentManagerLock; volatile so the unlocked first null check in
     * generatedComponent sees a manager another thread has already published.
     */
    @Volatile @JvmField var componentManager: FragmentComponentManager? = null
    /**
     * Created in initView with this fragment as the selection callback; bindState submits every
     * new option list to it.
     */
    lateinit var durationSelectAdapter: ColorAdapter
    /**
     * Stays null when neither the host context nor the parent fragment implements the interface;
     * selections then only dismiss the dialog.
     */
    @JvmField var callback: DurationSelectCallback? = null
    @JvmField var disableGetContextFix = false
    @JvmField val componentManagerLock = Any()
    /**
     * Keeps injection to a single run when both onAttach overloads fire or the fragment attaches
     * again.
     */
    @JvmField var injected = false

    /**
     * Wraps the default factory with Hilt's, so the provider built in createViewModel can create
     * injected view models.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun initView(
        binding: RootViewProvider,
        savedInstanceState: Bundle?
    ) {
        // The smart cast throws ClassCastException if the base class hands in any other binding
        // type.
        binding as CamJamDurationSelectBinding
        durationSelectAdapter = ColorAdapter(layoutInflater, this, 1)
        binding.durationList.apply {
            adapter = durationSelectAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    override fun getContext(): Context? {
        // Before attach this returns null unless the Hilt flag has disabled the fix; otherwise it
        // returns the wrapper, never the raw base context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override fun bindState(binding: RootViewProvider, data: Any?) {
        binding as CamJamDurationSelectBinding
        val viewState = data as DurationSelectViewState
        binding.subtitleText.text = viewState.durationSubtitle
        durationSelectAdapter.submitList(viewState.durationOptions)
    }

    /**
     * The body runs only on the first call, so the first wrapper and flag are kept even if the
     * base context changes later.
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
        // Throws IllegalStateException when an existing wrapper belongs to an activity other than
        // the one now attaching.
        Preconditions.checkState(
            context == null || FragmentComponentManager.findActivity(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            // Fetching the component creates it on first use; the cast throws if the component is
            // not a FragmentInjector.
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
        // The host context takes precedence over the parent fragment; when neither qualifies, a
        // warning is logged and callback keeps its earlier value.
        if (context is DurationSelectCallback){
            callback = context
            return
        }
        val parent = parentFragment
        if (parent is DurationSelectCallback) {
            callback = parent
            return
        }
        AppLogger.instance.warn("CamJamDurationSelectDialogFragment has no callback handling")
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Any view inflated through this inflater gets a Hilt wrapper around the base inflater's
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onDurationSelected(duration: Int) {
        // With a null callback the pick is dropped, but the dialog still closes.
        callback?.onDurationSelected(duration)
        dialog?.dismiss()
    }

    /**
     * Double-checked locking creates a single manager even if several threads call this at once.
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
        val modelClass = CamJamDurationSelectViewModel::class
        val qualifiedName = modelClass.qualifiedName
        if (qualifiedName != null) {
            // The key matches ViewModelProvider's default key, so this returns the same instance a
            // plain provider lookup for the class would.
            return provider[
                "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
                modelClass.java
            ]
        }
        // Reached only when the class has no qualified name, which happens for local and anonymous
        // classes; null is returned after the failure is reported.
        ErrorHelper.fail("Local and anonymous classes can not be ViewModels")
        return null
    }

}
