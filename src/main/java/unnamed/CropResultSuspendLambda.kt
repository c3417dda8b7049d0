/*
 * Hands a finished crop to the view obtained from the job, but only while the coroutine is active
 * and that view still exists. The worker's bitmap, uri, error and sample size are combined with
 * the view's crop geometry into a CropResult. Otherwise the bitmap is recycled.
 */
package unnamed

import com.canhub.cropper.CropImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.deliverCropResult(job: com.canhub.cropper.b, result: CropWorkerResult) {
    var completeCalled = false
    if (isActive) {
        val view: CropImageView? = job.s.get()
        if (view != null) {
            completeCalled = true
            view.I0 = null
            view.i()
            // A null listener drops the result without recycling the bitmap, because
            // completeCalled is already true.
            view.y0?.onCropImageComplete(
                view,
                CropResult(
                    view.f0,
                    view.z0,
                    result.bitmap,
                    result.uri,
                    result.error,
                    view.cropPoints,
                    view.wholeImageRect,
                    view.cropRect,
                    view.rotatedDegrees,
                    result.sampleSize
                )
            )
        }
    }
    // The bitmap is no longer needed when no view received it
    if (!completeCalled) {
        result.bitmap?.recycle()
    }
}
