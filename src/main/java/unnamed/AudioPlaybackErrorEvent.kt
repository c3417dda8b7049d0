/*
 * An app event that carries an audio playback error message. Two events are equal exactly when
 * their messages match, and the hash code follows the message.
 */
package unnamed

class AudioPlaybackErrorEvent(@JvmField val message: String) : AppEvent {
    override fun equals(other: Any?): Boolean {
        return this === other || other is AudioPlaybackErrorEvent && message == other.message
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "OnAudioPlaybackErrorEvent(message=" + message + ")"
    }
}
