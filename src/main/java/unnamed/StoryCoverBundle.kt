/*
 * Carries an untyped covers list and optional VideoSideData; toString labels them "Result".
 */
package unnamed

import com.valvodor.loyalfanscreator.medialib.model.VideoSideData

data class StoryCoverBundle(
    val coversList: ArrayList<*>,
    val videoSideData: VideoSideData?
) {
    override fun toString(): String =
        "Result(coversList=$coversList, videoSideData=$videoSideData)"
}
