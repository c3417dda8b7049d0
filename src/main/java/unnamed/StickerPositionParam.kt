/*
 * Holds one sticker placement for a video, with position and size as strings and rotation as an
 * integer, and overrides hashCode and toString with a custom field order.
 */
package unnamed

data class StickerPositionParam(
    val x: String,
    val y: String,
    val rotation: Int,
    val width: String,
    val height: String,
    val videoId: String
) {

    // Hash and string follow the order x, y, width, height, rotation, videoId
    override fun hashCode(): Int {
        var result = x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        // rotation is added as its raw Int value.
        result = 31 * result + rotation
        return 31 * result + videoId.hashCode()
    }

    override fun toString(): String =
        "StickerPositionParam(x=$x, y=$y, width=$width, height=$height, rotation=$rotation, videoId=$videoId)"
}
