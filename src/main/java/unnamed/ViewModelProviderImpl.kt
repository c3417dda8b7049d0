package unnamed

import android.content.ContentResolver

/**
 * The media picker that the DI root hands to the media editors and the message composer
 * (ServiceProvider.createViewModelProviderImpl: the session preferences, the resource helper and the
 * content resolver). The view models only hold it; the edit-video screen's picker callback
 * (MediaPickerCallback, still out) resolves the picked Uris through it, a call not written yet.
 */
class ViewModelProviderImpl(
    val sessionPreferences: AppPrefsCameraHelper,
    val resources: AndroidResourceHelper,
    val contentResolver: ContentResolver,
    val cameraPreferences: AppPrefsCameraHelper
)
