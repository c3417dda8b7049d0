/*
 * Kind 0 fills a HostCamJamFragment's adapter from a list state and clears hasPendingLoad; any
 * other kind selects the given id.
 */
package unnamed

class HostCamJamCallback(
    val host: HostCamJamFragment,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val state = it as CreatorListState?
                if (state != null) {
                    host.hostCamJamAdapter.setItems(state.camJamItems)
                    host.hasPendingLoad = false
                }
            }
            else -> {
                val id = it as String
                host.viewModel.select(id)
            }
        }
    }
}
