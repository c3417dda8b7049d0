/*
 * Holds CamJam stream details, with a default height of 1280 and a default width of 720.
 */
package unnamed

data class WaitingCamJamStream(
    val streamUrl: String,
    val userSlug: String,
    val userId: String,
    val userName: String,
    val gameId: String,
    val height: Int = 1280,
    val width: Int = 720
)
