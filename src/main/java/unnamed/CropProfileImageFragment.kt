/*
 * Loads an image from a URI passed in the arguments into an oval cropper, lets the user rotate it
 * in quarter turns and crop it, and hands the result to a view model shared at activity scope.
 * Loading and cropping finish asynchronously in the two listener callbacks, which are registered
 * when the binding is created and cleared when the view is destroyed. A successful crop is
 * optionally masked to an oval, and its content URI is copied into a cache file whose path is
 * logged. The bitmap is then passed to prepareImageForUpdate, and true is sent on cropResult. A
 * failed load or crop shows a dialog, and dismissing it closes the screen.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.imagecrop.ui.fragment.CropProfileImageViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CropProfileImageFragment : HiltBaseFragment7<RootViewProvider, Any>(CropImageHolder::inflate),
    CropImageView.OnCropImageCompleteListener, CropImageView.OnSetImageUriCompleteListener {
    /**
     * The provider is scoped to the activity, so the activity and its other fragments get this
     * same view model instance and can react to cropResult.
     */
    override fun createViewModel(): BaseViewModel<out Any>  =
        ViewModelProvider(requireActivity()).get(CropProfileImageViewModel::class.java)

    override fun onBindingCreated(viewBinding: RootViewProvider, savedInstanceState: Bundle?){
        val binding = viewBinding as CropImageHolder
        // The URI string comes from the ".ImageForCrop.key" argument; the load is asynchronous and
        // reports back through onSetImageUriComplete.
        binding.cropImageView.setImageUriAsync(Uri.parse(arguments?.getString(".ImageForCrop.key")))

        (binding as CropImageHolder?)?.cropImageView?.cropRect =
            Rect(
                300,
                300,
                300,
                300
            )

        (binding as CropImageHolder?)?.cropImageView?.setImageCropOptions(
            CropImageOptions(
                cropShape = CropImageView.CropShape.OVAL,
                guidelines = CropImageView.Guidelines.OFF,
            )
        )

        // Closing goes through the back dispatcher, so it behaves the same as a system back press.
        binding.btnClose.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.btnRotateLeft.setOnClickListener {
            // A 270 degree rotation is a quarter turn in the opposite direction from the 90
            // degrees used by btnRotateRight.
            binding.cropImageView.rotateImage(270)
        }
        // The crop runs asynchronously, and its outcome arrives in onCropImageComplete.
        binding.btnCrop.setOnClickListener {
            (binding as CropImageHolder?)?.cropImageView?.croppedImageAsync()
        }
        binding.btnRotateRight.setOnClickListener {
            binding.cropImageView.rotateImage(90)
        }

        binding.cropImageView.setOnSetImageUriCompleteListener(this)
        binding.cropImageView.setOnCropImageCompleteListener(this)
    }

    /**
     * Listeners are cleared so that the cropper keeps no reference to this fragment once its view
     * is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (binding as CropImageHolder?)?.cropImageView?.setOnSetImageUriCompleteListener(null)
        (binding as CropImageHolder?)?.cropImageView?.setOnCropImageCompleteListener(null)
    }

    /**
     * Only the failure case is handled here; a successful load needs no further action.
     */
    override fun onSetImageUriComplete(view: CropImageView, uri: Uri, error: Exception?) {
        if (error != null) {
            AppLogger.instance.error("Failed to load image by URI")

            (binding as CropImageHolder?)?.let { binding ->
                showError(
                    cropImageView = binding.cropImageView,
                    message = getString(R.string.crop_operation_failed, error.message.toString()),
                    onDismiss = ::clearTaskError
                )
            }

        }
    }

    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        val error = result.error

        if (error == null) {
            // The shape is read from the view when the crop completes, not from the options set at
            // bind time.
            val shape = (binding as CropImageHolder?)?.cropImageView?.cropShape
            var bitmap = result.bitmap


            if (shape == CropImageView.CropShape.RECTANGLE) {
                // masks the cropped bitmap with an oval and recycles the source bitmap
                bitmap = bitmap?.let {
                    val width = it.width
                    val height = it.height
                    // ARGB_8888 gives the output an alpha channel, so the corners outside the oval
                    // can stay transparent after drawARGB clears the canvas.
                    val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(output)
                    val paint = Paint()
                    paint.isAntiAlias = true
                    canvas.drawARGB(0, 0, 0, 0)
                    paint.color = -12434878
                    canvas.drawOval(RectF(0f, 0f, width.toFloat(), height.toFloat()), paint)
                    // SRC_IN keeps the source bitmap's pixels only where the oval was already
                    // drawn; everything else stays transparent.
                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                    canvas.drawBitmap(it, 0f, 0f, paint)
                    it.recycle()
                    output
                }
            }

            AppLogger.debug(
                "Original bitmap: " + result.originalBitmap
            )
            AppLogger.debug(
                "Original uri: " + result.originalUri
            )
            AppLogger.debug(
                "Output bitmap: $bitmap"
            )

            // copies the result content into a cache file to get a file path for it
            val context = view.context
            val uri = result.uriContent
            var outputPath: String? = null
            if (uri != null) {
                val path = uri.path
                if (path != null && path.contains("file://")) {
                    outputPath = uri.path!!
                } else {
                    // For content URIs the extension comes from the resolver's MIME type;
                    // otherwise it comes from the path's file name; when neither gives one, it is
                    // an empty string.
                    val extension = if (uri.scheme == "content") {
                        MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))
                    } else {
                        uri.path?.let { MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(it)).toString()) }
                    } ?: ""
                    // the timestamp is formatted but not used in the file name
                    SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                    // The name is fixed, so each crop overwrites the previous copy. For example,
                    // an image/jpeg content URI gives "temp_file_.jpg", and an empty extension
                    // gives "temp_file_.".
                    val file = File(context.cacheDir, "temp_file_.$extension")
                    // If the file already exists, createNewFile returns false, but opening the
                    // FileOutputStream below truncates the file anyway.
                    file.createNewFile()
                    var output: FileOutputStream? = null
                    var input: InputStream? = null
                    try {
                        output = FileOutputStream(file)
                        input = context.contentResolver.openInputStream(uri)
                        if (input != null) {
                            // The content is copied in 8192-byte chunks until read returns -1 at
                            // the end of the stream (or 0).
                            val buffer = ByteArray(8192)
                            while (true) {
                                val read = input.read(buffer)
                                if (read <= 0) {
                                    break
                                }
                                output.write(buffer, 0, read)
                            }
                        }
                        output.flush()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // Both streams are closed in finally whether or not the copy succeeded;
                        // the input is closed first.
                        input?.close()
                        output?.close()
                    }
                    outputPath = file.path
                }
            }
            AppLogger.debug(
                "Output uri: $outputPath"
            )
            (getViewModel() as CropProfileImageViewModel).prepareImageForUpdate(bitmap!!)
            (getViewModel() as CropProfileImageViewModel).cropResult.send(true)
        } else {
            AppLogger.instance.error("Failed to crop image")

            (binding as CropImageHolder?)?.let { binding ->
                showError(
                    cropImageView = binding.cropImageView,
                    message = getString(R.string.crop_operation_failed, error.message.toString()),
                    onDismiss = ::clearTaskError
                )
            }
        }
    }

    /** Shows [message] over the cropper; [onDismiss] runs when the dialog goes away. */
    private fun showError(cropImageView: CropImageView, message: String, onDismiss: () -> Unit) {
        // The OK button has no listener of its own; it only dismisses the dialog, which triggers
        // onDismiss just as a cancel or back press does.
        AlertDialog.Builder(cropImageView.context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onDismiss() }
            .show()
    }

    /** After a failed load or crop there is nothing left to crop: the screen closes. */
    private fun clearTaskError() {
        // Running the back dispatcher closes the screen the same way the close button does.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Both casts throw ClassCastException if the base class passes some other binding or state
     * type.
     */
    override fun bindState(viewBinding: RootViewProvider, uiState: Any) {
        val binding = viewBinding as CropImageHolder
        val state = uiState as CropProfileImageState
    }

}
