package unnamed

import androidx.core.content.ContextCompat
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import androidx.camera.view.PreviewView
import androidx.fragment.app.activityViewModels
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel
import com.valvodor.loyalfanscreator.streaminglib.model.CameraType

/**
 * Shows a CameraX preview for the lens chosen in the shared view model. It binds to this
 * fragment's lifecycle and releases the camera in e2.
 */
class CameraPreviewFragment : BaseHiltFragment2(0) {
    lateinit var binding: LabeledRowBinding
    var cameraProviderFuture: CameraProviderFuture? = null
    var cameraAtomic: CameraBindingProvider? = null
    var cameraType: CameraType = CameraType.FRONT
    val viewModel: GoLiveViewModel by activityViewModels()
    val mainLoopHandler = Handler(Looper.getMainLooper())
    val permissionLauncher = i2(ResultCallback(this, 4), ResultAction(5)) as ResultLauncher

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_camera_preview, container, false)

        // If a required child is missing, this reports it and returns null. Binding then stays
        // uninitialized, so any later read of it throws UninitializedPropertyAccessException.
        val offlineFinishGameLayout: FrameLayout =
            ChildViewFinder.findChildViewById(view, R.id.offlineFinishGameLayout) as FrameLayout?
            ?: run {ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.offlineFinishGameLayout)}")
                return null}
        val offlineUserGameLayout: View = ChildViewFinder.findChildViewById(view, R.id.offlineUserGameLayout)
            ?: run {ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.offlineUserGameLayout)}")
                return null}
        val offlineUserGameWinBinding = UserGameWinBinding.bind(offlineUserGameLayout)
        val previewView: PreviewView = ChildViewFinder.findChildViewById(view, R.id.previewView) as PreviewView?
            ?: run {ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.previewView)}")
                return null}
        binding = LabeledRowBinding(
            view as RelativeLayout,
            offlineFinishGameLayout,
            offlineUserGameWinBinding,
            previewView,
            4
        )

        // PERFORMANCE lets CameraX render through a SurfaceView where it can. FILL_CENTER crops
        // the frame to fill the view instead of letterboxing.
        previewView.implementationMode = PreviewView.ImplementationMode.PERFORMANCE
        previewView.scaleType = PreviewView.ScaleType.FILL_CENTER

        return binding.root as RelativeLayout
    }

    override fun d2() {
        super.d2()
        // The lens is read once here. A later change in the view model takes effect only when d2
        // runs again.
        cameraType = viewModel.cameraType
        viewModel.cameraEvents.observe(this, PreviewFrameScheduler(2, CameraPreviewObserver(this, 0)))
        viewModel.previewEvents.observe(this, PreviewFrameScheduler(2, CameraPreviewObserver(this, 1)))
        requestPermissions()
    }

    override fun e2() {
        super.e2()
        // This drops every pending post on mainLoopHandler, so no queued work touches the view or
        // camera after stopping.
        mainLoopHandler.removeCallbacksAndMessages(null)
        viewModel.cameraEvents.removeObservers(this)
        viewModel.previewEvents.removeObservers(this)
        // This is a no-op when no provider has been obtained yet.
        cameraAtomic?.unbindAll()
    }

    fun bindCamera(cameraAtomic2: CameraBindingProvider) {
        val previewBuilder = PreviewBuilder(3)
        val previewConfig = PreviewUseCaseConfig(OptionsSnapshot.from(previewBuilder.options))
        OutputConfigValidator.validate(previewConfig)
        val cameraPreviewUseCase = PreviewUseCase(previewConfig)
        cameraPreviewUseCase.surfaceExecutor = PreviewUseCase.DEFAULT_SURFACE_EXECUTOR
        // Any camera type other than FRONT binds the back lens.
        val cameraSelector =
            if (cameraType == CameraType.FRONT) LensSelector.FRONT_CAMERA else LensSelector.BACK_CAMERA
        cameraPreviewUseCase.setSurfaceProvider((binding.previewView as PreviewView).surfaceProvider)
        // endSection sits in finally, so the trace section stays balanced even when binding
        // throws.
        Trace.beginSection(TraceTags.prefixed("CX:bindToLifecycle"))
        try {
            // Single-camera binding is refused while the provider runs in concurrent mode (2)
            var operatingMode = 0
            val cameraX = cameraAtomic2.cameraX
            if (cameraX != null) {
                val cameraFactory = cameraX.cameraFactory
                    ?: throw IllegalStateException("CameraX not initialized yet.")
                // When cameraX is null, the mode stays 0 and binding goes ahead.
                operatingMode = cameraFactory.coordinator.operatingMode
            }
            if (operatingMode == 2) {
                throw UnsupportedOperationException(
                    "bindToLifecycle for single camera is not supported in concurrent camera mode, call unbindAll() first"
                )
            }
            CameraBindingProvider.setOperatingMode(cameraAtomic2, 1)
            cameraAtomic2.bindUseCases(this@CameraPreviewFragment, cameraSelector, emptyList(), cameraPreviewUseCase)
        } finally {
            Trace.endSection()
        }
    }

    /**
     * The provider is requested only when both checks return false. In every other case, camera
     * and audio permissions are requested together.
     */
    fun requestPermissions() {
        val cameraPermissionCheck =
            FragmentNavigator.checkPermission(this, "android.permission.CAMERA")
        val audioPermissionCheck =
            FragmentNavigator.checkPermission(this, "android.permission.RECORD_AUDIO")
        if (!cameraPermissionCheck && !audioPermissionCheck) {
            val cameraProvider = CameraBindingProvider.Companion
            cameraProviderFuture = CameraProviderFactory.getInstance(k2())
            // The listener runs on the main executor, because binding use cases must happen on the
            // main thread.
            cameraProviderFuture?.addListener(TypingTimeout(this, 15), ContextCompat.getMainExecutor(k2()))
        } else {
            permissionLauncher.launch(
                arrayOf(
                    "android.permission.CAMERA",
                    "android.permission.RECORD_AUDIO"
                )
            )
        }
    }

    /**
     * The dialog has an empty title. Its body is the string resource passed in.
     */
    fun showPermissionDeniedDialog(@StringRes permissionType: Int) {
        val message = getString(permissionType)

        FragmentNavigator.createAlertDialog(
            this,
            "",
            message,
            R.string.settings_title,
            PermissionDialogAction(this, 0),
            R.string.cancel_button,
            PermissionDialogAction(this, 1),
            192
        ).show()
    }
}
