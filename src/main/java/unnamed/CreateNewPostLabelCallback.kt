package unnamed

/** Where the new post label dialog hands the name typed in (its host activity or parent fragment). */
interface CreateNewPostLabelCallback {
    fun onCreateLabel(label: String)
}
