/*
 * Holds whether an update exists, whether it is forced, and where to download it.
 */
package unnamed

data class DisplayableAppUpdate(
    val updateAvailable: Boolean,
    val forced: Boolean,
    val downloadUrl: String
)
