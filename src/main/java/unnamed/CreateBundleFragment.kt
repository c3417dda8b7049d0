/*
 * Hosts a Compose screen for building a media bundle, with Hilt supplying its component and view
 * models. On attach, a context wrapper is built once and the component is created lazily;
 * getContext and the layout inflater then hand out that wrapper. Four picker launchers are
 * registered at construction and all report to BundleResultCallback, which tells them apart by an
 * index. After the view is created, an event collector runs in the view lifecycle scope, while
 * time picks and back presses go to CreateBundleViewModel.
 */
package unnamed

import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider

import com.valvodor.loyalfanscreator.createimagestore.bundle.ui.viewmodel.CreateBundleViewModel

import java.time.LocalDateTime

import kotlinx.coroutines.launch

class CreateBundleFragment : Fragment(), GeneratedComponentHolder, TimePickerBottomSheetListener, BackPressHandler {

    var contextWrapper: ContextWrapper? = null

    /**
     * Volatile, so the unlocked first check in generatedComponent sees a manager only once another
     * thread has fully built it.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null

    var pendingUri: Uri? = null

    /**
     * Read once from the Hilt flag. When true, getContext no longer returns null after the host
     * context is gone and hands back the cached wrapper instead.
     */
    var contextFixDisabled = false

    val componentManagerLock = Any()

    /**
     * Shared by both onAttach overloads, so the component is requested at most once even if attach
     * runs twice.
     */
    var injected = false

    val viewModel: CreateBundleViewModel by viewModels()

    var pendingLaunch: MediaPickerType = MediaPickerType.IMAGES

    /**
     * Registration runs in field initializers, before the fragment is created, as the Activity
     * Result API requires. The index 0 to 3 tells the callback which picker answered, and only the
     * video picker returns several URIs.
     */
    val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent(), BundleResultCallback(this, 0)) as ActivityResultLauncher<String>
    val videoPickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents(), BundleResultCallback(this, 1)) as ActivityResultLauncher<String>
    val audioPickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent(), BundleResultCallback(this, 2)) as ActivityResultLauncher<String>
    val documentPickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent(), BundleResultCallback(this, 3)) as ActivityResultLauncher<String>

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun getContext(): Context? {
        // With no host context and the fix enabled, null is returned as for a detached fragment.
        // Otherwise the cached component wrapper is returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null
        }
        initializeComponentContext()
        return contextWrapper
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // Attaching again to a different activity fails here, because the wrapper and component
        // stay tied to the first context.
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

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as FragmentInjector
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        view.setContent { BundleScreenContent(this, 1) }
        return view
    }

    override fun onTimeSelected(time: LocalDateTime) {
        viewModel.applyScheduledTime(time)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onBackPressed(): Boolean {
        // While there are unsaved changes, the back press is consumed and ToggleEvent goes to the
        // view model. Returning false lets normal back navigation continue.
        if (viewModel.uiState.value.hasUnsavedChanges) {
            viewModel.handleAction(ToggleEvent)
            return true
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the view lifecycle, so collection stops at onDestroyView and starts again with
        // each new view.
        viewLifecycleOwner.lifecycleScope.launch(block = BundleEventCollector(this, null))
    }

    override fun generatedComponent(): Any {
        // Double-checked locking takes the lock only while the manager is unset, and the inner
        // check stops two threads from each building one.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    fun initializeComponentContext() {
        // The body runs only while the wrapper is unset, so later calls reuse the first wrapper.
        if (contextWrapper == null) {
            val context = super.getContext()
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this)
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
}
