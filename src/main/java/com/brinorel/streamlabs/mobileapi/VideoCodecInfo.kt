/*
 * Describes one video codec: whether it encodes, its name, MIME type, hardware acceleration value,
 * color formats and profile levels. A data class compares array properties by reference, so equals
 * and hashCode are written out to handle colorFormats by content.
 */
package com.brinorel.streamlabs.mobileapi

data class VideoCodecInfo(
    val isEncoder: Boolean,
    val codecName: String,
    val mimeType: String,
    val hwAccel: Int,
    val colorFormats: IntArray,
    val profileLevel: List<ProfileLevel>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoCodecInfo) return false

        if (isEncoder != other.isEncoder) return false
        if (codecName != other.codecName) return false
        if (mimeType != other.mimeType) return false
        if (hwAccel != other.hwAccel) return false
        // contentEquals makes two infos with the same formats in distinct arrays equal, where
        // plain != on IntArray compares references.
        if (!colorFormats.contentEquals(other.colorFormats)) return false
        if (profileLevel != other.profileLevel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isEncoder.hashCode()
        result = 31 * result + codecName.hashCode()
        result = 31 * result + mimeType.hashCode()
        result = 31 * result + hwAccel.hashCode()
        // contentHashCode keeps hashCode consistent with the content-based equals above.
        result = 31 * result + colorFormats.contentHashCode()
        result = 31 * result + profileLevel.hashCode()
        return result
    }
}
