/*
 * Holds one audio file's name, optional duration, optional MIME type and whether it comes from the
 * media cloud, with value-based equality, hashing and a readable string form. equals and hashCode
 * read the same four fields, so instances that are equal always hash equal.
 */
package unnamed

class AudioModel(
  isFromMediaCloud: Boolean,
  fileName: String,
  duration: Int?,
  mimeType: String?
) {
  val isFromMediaCloud: Boolean = isFromMediaCloud
  val fileName: String = fileName
  val duration: Int? = duration
  val mimeType: String? = mimeType
  /**
   * Compares fileName, mimeType, duration and then the cloud flag; the nullable fields use Kotlin
   * ==, so null matches only null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is AudioModel) {
      return false
    }
    val that = other
    if (this.fileName != that.fileName) {
      return false
    }
    if (this.mimeType != that.mimeType) {
      return false
    }
    if (this.duration != that.duration) {
      return false
    }
    return this.isFromMediaCloud == that.isFromMediaCloud
  }

  /**
   * Folds the fields with the usual 31 multiplier, null fields adding 0. Example: fileName hash h,
   * no MIME type or duration, flag false gives ((h*31 + 0)*31 + 0)*31 + 1237. Overflow wraps
   * silently.
   */
  override fun hashCode(): Int {
    val mimeTypeHash: Int
    val fileNameHash: Int = this.fileName.hashCode() * 31
    val mimeType: String? = this.mimeType
    var durationHash: Int = 0
    if (mimeType == null) {
      mimeTypeHash = 0
    } else {
      mimeTypeHash = mimeType!!.hashCode()
    }
    val withMimeType = (fileNameHash + mimeTypeHash) * 31
    val duration: Int? = this.duration
    if (duration == null) {
      durationHash = 0
    } else {
      durationHash = duration!!.hashCode()
    }
    val withDuration = (withMimeType + durationHash) * 31
    return withDuration + this.isFromMediaCloud.hashCode()
  }

  override fun toString(): String {
    // Prints fields in a different order from the constructor: fileName, mimeType, duration, flag.
    val builder: StringBuilder = StringBuilder("AudioModel(fileName=").append(this.fileName).append(", mimeType=").append(this.mimeType).append(", duration=")
    return builder.append(this.duration).append(", isFromMediaCloud=").append(this.isFromMediaCloud).append(")").toString()
  }
}
