package unnamed

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

/**
 * The create-bundle screen's picker results, by kind: 0 the picked thumbnail, 1 the picked images,
 * 2 and 3 a single picked file, which joins the images. A cancelled pick (null or empty) changes nothing.
 */
class BundleResultCallback<T>(private val fragment: CreateBundleFragment, private val kind: Int) : ActivityResultCallback<T> {

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: T) {
        when (kind) {
            0 -> (result as Uri?)?.let { fragment.viewModel.handleAction(PickImageEvent(it)) }
            1 -> (result as List<Uri>?)?.takeIf { it.isNotEmpty() }?.let { fragment.viewModel.handleAction(AddImagesEvent(it)) }
            else -> (result as Uri?)?.let { fragment.viewModel.handleAction(AddImagesEvent(listOf(it))) }
        }
    }
}
