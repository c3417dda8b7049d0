/*
 * Holds an audio id with a reaction. Its hash mixes both with a constant true, and its text form
 * lists them under AudioStoreReactionsChanged.
 */
package unnamed

data class AudioReactionChanged(
    val audioId: String,
    val reaction: String,
) {
    // singleTap is always true
    override fun hashCode(): Int {
        return (audioId.hashCode() * 31 + reaction.hashCode()) * 31 + true.hashCode()
    }

    override fun toString(): String {
        return "AudioStoreReactionsChanged(audioId=$audioId, reaction=$reaction, singleTap=true)"
    }
}
