/*
 * Turns a parameterless call into one event sent through callback, chosen by index and built from
 * the owner state read at call time. Indexes 0 and 3 send a reaction. Indexes 1 and 2 toggle the
 * owner's own audio. Any other index decides only by whether any audio is playing.
 */
package unnamed

class StateEventCallback(
    private val owner: AudioDetailsUiState,
    private val callback: (Any) -> Unit,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() {
        when (index) {
            0 -> {
                // With no recorded reaction the event carries "like".
                val reaction = owner.userReacted ?: "like"
                callback.invoke(OnReactToPost(reaction = reaction))
            }
            1 -> {
                val playing = owner.isAudioPlaying
                val url = owner.audioUrl
                // ActionDelete is sent only when audio is playing and the current id equals this
                // item's id; otherwise an empty URL sends nothing.
                if (playing && owner.currentAudioId == owner.audioId) {
                    callback.invoke(ActionDelete)
                } else if (url.isNotEmpty()) {
                    callback.invoke(PlayAudioEvent(url = url, duration = owner.totalDuration))
                }
            }
            2 -> {
                val playing = owner.isAudioPlaying
                val url = owner.audioUrl
                if (playing && owner.currentAudioId == owner.audioId) {
                    callback.invoke(ActionDelete)
                } else if (url.isNotEmpty()) {
                    callback.invoke(PlayAudioEvent(url = url, duration = owner.totalDuration))
                }
            }
            3 -> {
                val reaction = owner.userReacted ?: "like"
                callback.invoke(OnReactToPost(reaction = reaction))
            }
            else -> {
                if (owner.isAudioPlaying) {
                    callback.invoke(ActionDelete)
                } else {
                    // A null currentAudioUrl sends no event at all.
                    val audioUrl = owner.currentAudioUrl
                    if (audioUrl != null) {
                        callback.invoke(PlayAudioEvent(url = audioUrl, duration = owner.totalDuration))
                    }
                }
            }
        }
    }
}
