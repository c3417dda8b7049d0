/*
 * Holds one file picked for upload. The constructor sets its identity fields, and the mutable
 * fields track upload state: flag, returned type, status, progress and result value. Equality,
 * hashing and toString cover all ten fields.
 */
package unnamed

import android.net.Uri

public class SelectedImageDocumentModel(
  public val id: Int,
  public val fileSelectedType: String,
  public val fileSelectedUri: Uri,
  public val fileSize: Long,
  public val originalFileName: String
) {
  public var uploaded: Boolean = false

  public var uploadedFileType: String = ""

  public var status: UploadStatus = UploadStatus.NONE

  public var uploadProgress: Int = 0

  public var uploadValue: String? = null

  /**
   * Equality includes the current upload state, so the same file compared at progress 40 and at
   * progress 100 is not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SelectedImageDocumentModel) return false
    return id == other.id && fileSelectedType == other.fileSelectedType &&
        fileSelectedUri == other.fileSelectedUri && status == other.status &&
        uploadProgress == other.uploadProgress && uploadValue == other.uploadValue &&
        fileSize == other.fileSize && originalFileName == other.originalFileName &&
        uploaded == other.uploaded && uploadedFileType == other.uploadedFileType
  }

  /**
   * Mutable fields feed the hash, so an instance used as a hash key must keep its upload fields
   * unchanged while stored.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = result * 31 + fileSelectedType.hashCode()
    result = result * 31 + fileSelectedUri.hashCode()
    result = result * 31 + status.hashCode()
    result = result * 31 + uploadProgress.hashCode()
    // A null uploadValue contributes 0, consistent with equals treating two nulls as equal.
    result = result * 31 + (uploadValue?.hashCode() ?: 0)
    result = result * 31 + fileSize.hashCode()
    result = result * 31 + originalFileName.hashCode()
    result = result * 31 + uploaded.hashCode()
    result = result * 31 + uploadedFileType.hashCode()
    return result
  }

  override fun toString(): String =
    "SelectedImageDocumentModel(id=$id, fileSelectedType=$fileSelectedType, fileSelectedUri=$fileSelectedUri" +
        ", status=$status, uploadProgress=$uploadProgress, uploadValue=$uploadValue, fileSize=$fileSize" +
        ", originalFileName=$originalFileName, uploaded=$uploaded, uploadedFileType=$uploadedFileType)"
}
