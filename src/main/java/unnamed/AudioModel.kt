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
   * All four fields take part in equality, matching hashCode below.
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
   * This is a multiply-by-31 hash over fileName, mimeType, duration and isFromMediaCloud in that
   * order, with null counting as 0. Changing the order or the fields changes every hash.
   */
  override fun hashCode(): Int {
    val j: Int
    val i: Int = this.fileName.hashCode() * 31
    val companion: String? = this.mimeType
    var i2: Int = 0
    if (companion == null) {
      j = 0
    } else {
      j = companion!!.hashCode()
    }
    val i3 = (i + j) * 31
    val duration: Int? = this.duration
    if (duration == null) {
      i2 = 0
    } else {
      i2 = duration!!.hashCode()
    }
    val i4 = (i3 + i2) * 31
    return i4 + this.isFromMediaCloud.hashCode()
  }

  override fun toString(): String {
    val str: StringBuilder = StringBuilder("AudioModel(fileName=").append(this.fileName).append(", mimeType=").append(this.mimeType).append(", duration=")
    return str.append(this.duration).append(", isFromMediaCloud=").append(this.isFromMediaCloud).append(")").toString()
  }
}
