/*
 * Holds a list of covers, with optional video side data.
 */
package unnamed

import com.valvodor.loyalfanscreator.medialib.model.VideoSideData

data class CoversResult(
    val coversList: ArrayList<*>,
    val videoSideData: VideoSideData?
) {
    /**
     * The printed name is Result, not CoversResult.
     */
    override fun toString(): String = "Result(coversList=$coversList, videoSideData=$videoSideData)"
}
