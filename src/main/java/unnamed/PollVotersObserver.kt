package unnamed

import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePollOption

/**
 * What the poll voters sheet does with its view model's values: [kind] 0 the loading state (the
 * placeholder rows show while the first page loads), 1 the option (its title, then its voters).
 */
class PollVotersObserver(private val fragment: PollVotersDialogFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> if (value == true) fragment.skeleton.showSkeleton() else fragment.skeleton.showOriginal()
            else -> {
                val option = value as DisplayablePollOption? ?: return
                fragment.binding.titlePoll.text = option.title
                // The first voters end the placeholder (a loaded page leaves the loading state as it is),
                // and with voters shown the list may ask for the next page.
                if (option.voters.isNotEmpty()) {
                    fragment.skeleton.showOriginal()
                    fragment.listReady = false
                }
                fragment.adapter?.submitList(option.voters)
            }
        }
    }
}
