/*
 * Collects progress events for one image upload, keyed by mediaId, and folds each event into the
 * bundle view model's state flow with updateAndGet. While the upload runs, uploadingImages maps
 * mediaId to the fraction completed. On success the image moves into images and its entry is
 * dropped; on failure or cancellation the entry is only dropped. Only success marks unsaved
 * changes and then runs the view model's validity check again.
 */
package unnamed

import com.valvodor.loyalfanscreator.createimagestore.bundle.ui.viewmodel.CreateBundleViewModel
import com.valvodor.loyalfanscreator.imagestorelib.model.common.ImageUploadObject
import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.updateAndGet

/**
 * Flow collector that applies image upload progress to the bundle's `uploadingImages` map and
 * appends successfully uploaded images to `images`.
 */
internal class UploadMediaProgressCollector2(
    val viewModel: CreateBundleViewModel,
    val baseIndex: Int,
    val extraCount: Int,
    val mediaId: String?,
) : FlowCollector<UploadMediaProgress> {

    override suspend fun emit(uploadMediaProgress: UploadMediaProgress) {
        val viewState = viewModel.state
        when (uploadMediaProgress) {
            is UploadMediaProgress.UploadMediaUpdate -> {
                // Progress is scaled to a fraction, so 45 becomes 0.45f. Adding a pair with the
                // same key overwrites the earlier value for this media.
                viewState.updateAndGet { currentState ->
                    val uploadingImages = currentState.uploadingImages + mapOf(mediaId to uploadMediaProgress.progress / 100f)
                    currentState.copy(uploadingImages = uploadingImages)
                }
            }

            is UploadMediaProgress.UploadMediaSuccess -> {
                val filename =
                    StringUtils.join(uploadMediaProgress.filename,".",uploadMediaProgress.extension)

                logger.info("---> UploadMediaSuccess: image: $filename")

                // The index comes from the constructor values rather than the current list, so
                // baseIndex 3 and extraCount 2 give this image index 6.
                viewState.updateAndGet { currentState ->
                    // Append remote index as current max + 1
                    val maxRemoteIndex = baseIndex + extraCount

                    val image = ImageUploadObject(
                        type = "ADT",
                        image = filename,
                        index = maxRemoteIndex + 1,
                        forNext = false,
                        status = 0,
                        localId = mediaId,
                    )

                    currentState.copy(
                        images = currentState.images.plus(image),
                        hasUnsavedChanges = true,
                        uploadingImages = currentState.uploadingImages - mediaId,
                    )
                }
                // Runs after the state update so that the validity check sees the newly added
                // image.
                viewModel.updateValidity()
            }

            is UploadMediaProgress.UploadMediaFailed -> {
                // Removing a key that is absent leaves the map unchanged, so a failure that
                // arrives before any progress changes nothing.
                viewState.updateAndGet { currentState ->
                    val uploadingImages = currentState.uploadingImages - mediaId
                    currentState.copy(uploadingImages = uploadingImages)
                }
                logger.error("Image upload failed for $mediaId")
            }

            is UploadMediaProgress.UploadMediaCanceled -> {
                viewState.updateAndGet { currentState ->
                    val uploadingImages = currentState.uploadingImages - mediaId
                    currentState.copy(uploadingImages = uploadingImages)
                }
            }
        }
    }
}
