package unnamed

/**
 * The profile's post and media counts (ResponseMapper4 code 15); allMedia sums the four media kinds.
 */
data class PostCounters(
    val totalPosts: Int,
    val allMedia: Int,
    val photos: Int,
    val videos: Int,
    val audios: Int,
    val gifs: Int,
)
