/*
 * An UploadState that carries the Uri of the upload, which can be reassigned.
 */
package unnamed

import android.net.Uri

data class IsUploading(var selectedUri: Uri) : UploadState()
