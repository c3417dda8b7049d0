package unnamed

import com.valvodor.loyalfanscreator.imagestorelib.model.common.ImageUploadObject
import com.valvodor.loyalfanscreator.imagestorelib.model.request.CreateBundleBody
import com.valvodor.loyalfanscreator.imagestorelib.model.response.BundleResponse
import com.valvodor.loyalfanscreator.releaseformslib.model.TagsReleaseFormsBody
import kotlinx.coroutines.rx3.await

/** Creates and edits image bundles over the bundle service. */
class CreateBundleUseCase(val api: BundleApi) {

    /** Creates the bundle with its thumbnail and first image, scheduled when [schedulePostAt] is set. */
    suspend fun createBundleStep1(
        thumbnail: ImageUploadObject,
        image: ImageUploadObject,
        title: String,
        content: String,
        price: Double,
        hashtags: List<String>,
        selectedTagList: List<TagsReleaseFormsBody>?,
        schedulePostAt: String?,
        timezone: String?,
    ): BundleResponse = api.createBundle(
        CreateBundleBody(title, content, thumbnail, listOf(image), price, hashtags, schedulePostAt, timezone, selectedTagList)
    ).await()

    /** Replaces the bundle's thumbnail, images and texts. */
    suspend fun updateBundleContent(
        uid: String,
        thumbnail: ImageUploadObject,
        images: List<ImageUploadObject>,
        title: String,
        content: String,
        price: Double,
        hashtags: List<String>,
    ): BundleResponse = api.updateBundle(uid, CreateBundleBody(title, content, thumbnail, images, price, hashtags)).await()

    /** Deletes one image the user removed while editing the bundle. */
    suspend fun removeUploadImages(uid: String, imageUid: String) = api.removeBundleImage(uid, imageUid).await()
}
