package unnamed

/** The timeline's create-post row and its posting errors. */
interface PostingCallbacks {
    fun onCreatePostClick()
    fun postNotCreatedError()
}
