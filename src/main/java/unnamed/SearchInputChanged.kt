/*
 * Search event carrying the typed text, which toString prints.
 */
package unnamed

data class OnSearchInputChanged(val input: String) :
    DiscoverHeaderSearchContract.Event {
    override fun toString(): String = "OnSearchInputChanged(input=$input)"
}
