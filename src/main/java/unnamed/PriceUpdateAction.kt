package unnamed

/**
 * A change of the edit-profile state by a number: kind 2 takes the keyword with that id off the
 * keyword list (the backend removes it meanwhile).
 */
class PriceUpdateAction(private val value: Long, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        val viewState = state as EditProfileViewState
        viewState.keywordsList = viewState.keywordsList.filter { (it as KeywordItem).id != value }
    }
}
