package unnamed

import androidx.compose.runtime.internal.composableLambdaInstance

import android.content.ContextWrapper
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

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.valvodor.loyalfanscreator.createimagestore.bundle.ui.viewmodel.CreateBundleViewModel

import java.time.LocalDateTime

import kotlinx.coroutines.launch

class CreateBundleFragment : Fragment(), GeneratedComponentSource, TimePickerBottomSheetListener, OnBackPressedListener {

    var contextWrapper: ContextWrapper? = null

    @Volatile
    var componentManager: FragmentComponentManager? = null

    var appDependency: AppDependency? = null

    var pendingUri: Uri? = null

    var contextFixDisabled = false

    val componentManagerLock = Any()

    var injected = false

    val viewModel: CreateBundleViewModel by viewModels()

    var pendingLaunch: MediaPickerType = MediaPickerType.IMAGES

    /**
     * Launchers are registered as fields, because registerForActivityResult must run before the
     * fragment is created.
     */
    val imagePickerLauncher =
        registerForActivityResult(ResultContract(8), BundleResultCallback(this, 0)) as ResultLauncher
    val videoPickerLauncher =
        registerForActivityResult(MultiResultContract(50), BundleResultCallback(this, 1)) as ResultLauncher
    val audioPickerLauncher =
        registerForActivityResult(ResultContract(4), BundleResultCallback(this, 2)) as ResultLauncher
    val documentPickerLauncher =
        registerForActivityResult(ResultContract(6), BundleResultCallback(this, 3)) as ResultLauncher

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun getContext(): Context? {
        // Returns null only when there is no base context and the fix is not disabled. Otherwise
        // the wrapper is returned, even over a null base.
        if (super.getContext() == null && !contextFixDisabled) {
            return null
        }
        initializeComponentContext()
        return contextWrapper
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // A repeated attach is allowed only with the same activity the existing wrapper was built
        // from.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        // Both onAttach overloads can run, so this flag keeps injection to a single pass.
        if (!injected) {
            injected = true
            appDependency = ((generatedComponent() as FragmentInjector) as FragmentComponentImpl)
                .singletonComponent.appDependency()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            appDependency = ((generatedComponent() as FragmentInjector) as FragmentComponentImpl)
                .singletonComponent.appDependency()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        val content = BundleScreenContent(this, 1)
        view.setContent(composableLambdaInstance(-1457640083, true, content))
        return view
    }

    override fun onTimeSelected(time: LocalDateTime) {
        viewModel.setScheduledTime(time)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated by this fragment get the component wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onBackPressed(): Boolean {
        // The back press is consumed only when the current state intercepts it. Otherwise false
        // lets the host handle it.
        if ((viewModel.uiState.value as BundleUiState).interceptsBack) {
            viewModel.onAction(BackPressedAction)
            return true
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to the view lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = BundleEventCollector(this, null))
    }

    override fun generatedComponent(): Any {
        // Double-checked locking. componentManager is @Volatile, so the unlocked first read sees a
        // fully built instance.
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
        // The wrapper and contextFixDisabled are set together, once, on first use.
        if (contextWrapper == null) {
            val context = super.getContext()
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this)
            contextFixDisabled = ContextFix.isDisabled(super.getContext())
        }
    }
}
