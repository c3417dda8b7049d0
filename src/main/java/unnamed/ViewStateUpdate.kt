package unnamed

/**
 * A step on the tags and release forms picker's state: kind 21 shows the loading state while a post's
 * tags and release forms are saved.
 */
class ViewStateUpdate(@JvmField val kind: Int) : (ReleaseFormsState) -> Unit {
    override fun invoke(state: ReleaseFormsState) {
        when (kind) {
            21 -> state.loading = true
            else -> throw IllegalArgumentException("ViewStateUpdate: no kind $kind")
        }
    }
}
