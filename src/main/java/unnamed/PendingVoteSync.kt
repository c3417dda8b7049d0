/*
 * Keeps at most one pending ItemAddedEvent for a Modifier node. A main fetch with status 4 emits
 * and stores an add event if none is pending, and status 5 emits the matching ItemRemovedEvent and
 * clears it. Removal or detachment emits the removal through tryEmitEvent, so a pending add is
 * paired with a removal before the node goes.
 */
package unnamed

import androidx.compose.ui.Modifier

import kotlinx.coroutines.launch

class PendingVoteSync : Modifier.Node(), Node {
    lateinit var sender: EventEmitter2
    var pendingVote: ItemAddedEvent? = null

    override fun onRemoved() {
        clearPending()
    }

    override fun onDetached() {
        clearPending()
    }

    fun clearPending() {
        val vote = pendingVote
        if (vote != null) {
            sender.tryEmitEvent(ItemRemovedEvent(vote))
            pendingVote = null
        }
    }

    override fun onFetchComplete(node: FetchResult, method: FetchMode, startTime: Long) {
        // Fetch modes other than Main, and statuses other than 4 and 5, are ignored.
        if (method == FetchMode.Main) {
            when (node.status) {
                4 -> scope().launch {
                    // The null check stops a second status 4 from emitting another add event while
                    // one is still pending.
                    if (pendingVote == null) {
                        val event = ItemAddedEvent()
                        sender.emitEvent(event)
                        pendingVote = event
                    }
                }
                5 -> scope().launch {
                    val vote = pendingVote
                    if (vote != null) {
                        sender.emitEvent(ItemRemovedEvent(vote))
                        pendingVote = null
                    }
                }
            }
        }
    }
}
