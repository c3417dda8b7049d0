/*
 * Describes one picked signed-form file as a list item: its source Uri, size, name and type, plus
 * upload status, progress and result, which default to not started.
 */
package unnamed

import android.net.Uri

data class SelectedSignedFormModel(override val id: Int, val fileSelectedType: String,
                                   val fileSelectedUri: Uri, val status: UploadStatus = UploadStatus.NONE,
                                   val uploadProgress: Int = 0, val uploadValue: String? = null,
                                   val fileSize: Long, val originalFileName: String,
                                   val uploaded: Boolean = false,
                                   val uploadedFileType: String = ""
                                   ): ListItem(id)
