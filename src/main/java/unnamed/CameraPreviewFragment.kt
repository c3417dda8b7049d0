/*
 * Shows a live camera preview for going live and overlays camera events and battle results from
 * the activity's shared GoLiveViewModel. On each start it reads the camera side from the view
 * model, observes both LiveData streams and checks the camera and microphone permissions. With
 * both granted, it resolves ProcessCameraProvider asynchronously and binds a new Preview use case
 * to this fragment's lifecycle. Otherwise it launches the permission request, and that callback
 * either re-enters requestPermissions or offers app settings. onStop reverses the start: it drops
 * pending handler work, removes the observers and unbinds the camera.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.viewbinding.ViewBindings
import com.google.common.util.concurrent.ListenableFuture
import androidx.fragment.app.activityViewModels
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel
import com.valvodor.loyalfanscreator.streaminglib.model.CameraType

class CameraPreviewFragment : BaseHiltFragment2(0) {
    /**
     * Assigned only by a successful onCreateView, and bindCamera reads it, so touching it before
     * then throws.
     */
    lateinit var binding: LabeledRowBinding
    var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null
    /**
     * Set on the main executor once the provider future resolves, and onStop uses it to unbind
     * every use case.
     */
    var cameraAtomic: ProcessCameraProvider? = null
    /**
     * FRONT is only the default, because onStart overwrites it from the view model before any
     * binding.
     */
    var cameraType: CameraType = CameraType.FRONT
    val viewModel: GoLiveViewModel by activityViewModels()
    /**
     * onStop passes a null token, which clears every callback and message queued on this handler.
     */
    val mainLoopHandler = Handler(Looper.getMainLooper())
    // Both granted: the camera comes up; else the dialog names the first one denied.
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        when {
            // The camera is tested first, so when both permissions are denied only the camera
            // message is shown.
            results["android.permission.CAMERA"] != true -> showPermissionDeniedDialog(R.string.go_live_camera_permission)
            results["android.permission.RECORD_AUDIO"] != true -> showPermissionDeniedDialog(R.string.go_live_mic_permission)
            else -> requestPermissions()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_camera_preview, container, false)

        // For each required child, a missing view is reported and onCreateView returns null, which
        // leaves the fragment with no view and binding uninitialized.
        val offlineFinishGameLayout: FrameLayout =
            ViewBindings.findChildViewById<View>(view, R.id.offlineFinishGameLayout) as FrameLayout?
            ?: run {ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.offlineFinishGameLayout)}")
                return null}
        val offlineUserGameLayout: View = ViewBindings.findChildViewById<View>(view, R.id.offlineUserGameLayout)
            ?: run {ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.offlineUserGameLayout)}")
                return null}
        val offlineUserGameWinBinding = GameTagViews.bind(offlineUserGameLayout)
        val previewView: PreviewView = ViewBindings.findChildViewById<View>(view, R.id.previewView) as PreviewView?
            ?: run {ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.previewView)}")
                return null}
        binding = LabeledRowBinding(
            view as RelativeLayout,
            offlineFinishGameLayout,
            offlineUserGameWinBinding.root,
            previewView,
            4
        )

        // PERFORMANCE lets PreviewView use a SurfaceView where the device allows it, and
        // FILL_CENTER fills the view by cropping the frame instead of letterboxing it.
        previewView.implementationMode = PreviewView.ImplementationMode.PERFORMANCE
        previewView.scaleType = PreviewView.ScaleType.FILL_CENTER

        return binding.root as RelativeLayout
    }

    override fun onStart() {
        super.onStart()
        // Re-read on every start, so a camera switch made while the fragment was stopped takes
        // effect at the next bind.
        cameraType = viewModel.cameraType
        // Observers are added with this fragment as owner on each start and removed in onStop, so
        // they never pile up across restarts.
        viewModel.cameraEvents.observe(this, ObserverAdapter(11, CameraPreviewObserver(this, 0)))
        // A battle's result, which the view model keeps as camJamResult, shows over the preview.
        viewModel.camJamResult.observe(this, ObserverAdapter(11, CameraPreviewObserver(this, 1)))
        // Runs on every start, so coming back from the settings screen retries the camera once
        // permission has been granted.
        requestPermissions()
    }

    override fun onStop() {
        super.onStop()
        mainLoopHandler.removeCallbacksAndMessages(null)
        viewModel.cameraEvents.removeObservers(this)
        viewModel.camJamResult.removeObservers(this)
        // Frees the camera while stopped, and the next onStart binds again through
        // requestPermissions.
        cameraAtomic?.unbindAll()
    }

    fun bindCamera(cameraAtomic2: ProcessCameraProvider) {
        // Builds a new Preview each time and sends its frames to the PreviewView surface, then
        // binds it with the front or back selector chosen by cameraType.
        val cameraPreviewUseCase = Preview.Builder().build()
        val cameraSelector =
            if (cameraType == CameraType.FRONT) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
        cameraPreviewUseCase.setSurfaceProvider((binding.previewView as PreviewView).surfaceProvider)
        // The provider traces the binding ("CX:bindToLifecycle") and refuses a single camera while it
        // runs in concurrent camera mode.
        cameraAtomic2.bindToLifecycle(this@CameraPreviewFragment, cameraSelector, cameraPreviewUseCase)
    }

    fun requestPermissions() {
        val cameraPermissionCheck =
            FragmentNavigation.isPermissionDenied(requireActivity(), "android.permission.CAMERA")
        val audioPermissionCheck =
            FragmentNavigation.isPermissionDenied(requireActivity(), "android.permission.RECORD_AUDIO")
        // Only when neither permission is denied is the provider fetched, and future.get() inside
        // the listener does not block because the future is already complete.
        if (!cameraPermissionCheck && !audioPermissionCheck) {
            val future = ProcessCameraProvider.getInstance(requireContext())
            cameraProviderFuture = future
            future.addListener({ cameraAtomic = future.get().also { bindCamera(it) } }, ContextCompat.getMainExecutor(requireContext()))
        } else {
            // Both permissions are requested even if only one was denied, and the launcher
            // callback then decides what happens next.
            permissionLauncher.launch(
                arrayOf(
                    "android.permission.CAMERA",
                    "android.permission.RECORD_AUDIO"
                )
            )
        }
    }

    fun showPermissionDeniedDialog(@StringRes permissionType: Int) {
        val message = getString(permissionType)

        // Shows a dialog with an empty title and the denied permission's message, a settings
        // button that opens this app's settings, and a cancel button with no listener.
        FragmentNavigation.createAlertDialog(
            requireActivity() as AppCompatActivity,
            "",
            message,
            R.string.settings_title,
            { _, _ -> FragmentNavigation.openAppSettings(requireActivity() as AppCompatActivity) },
            R.string.cancel_button,
            null,
            true
        ).show()
    }
}
