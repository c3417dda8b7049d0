/*
 * Holds a sticker's placement and turns it into a request parameter by appending "%" to each
 * float, so a posX of 12.5 becomes "12.5%"; rotation and videoId pass through unchanged.
 */
package unnamed

data class PreparedSticker(
    val posX: Float,
    val posY: Float,
    val width: Float,
    val height: Float,
    val rotation: Int,
    val videoId: String
) {
    fun toPercentages(): StickerPositionParam {
        return StickerPositionParam(
            "${posX}%",
            "${posY}%",
            rotation,
            "${width}%",
            "${height}%",
            videoId,
        )
    }

    override fun toString(): String {
        return "CreateStoryPreparedStickers(pX=$posX, pY=$posY, pWidth=$width, pHeight=$height, " +
                "rotation=$rotation, videoId=$videoId)"
    }
}
