package unnamed

/**
 * The generated-cover picker's state: the video's media id and its covers (the chosen one is marked
 * selected); loading while new covers are generated. Fields are mutable: state blocks change them in place.
 */
data class CoversState(
    @JvmField var isLoading: Boolean = false,
    @JvmField var mediaId: Int = 0,
    @JvmField var covers: List<GeneratedCoverModel> = emptyList(),
)
