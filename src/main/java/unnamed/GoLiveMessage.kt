/*
 * Represents one chat line in a live room as an immutable ChatItem, carrying the sender, the text,
 * the whisper target and the mute state. Equality, hashing and the text form each cover all twelve
 * properties, so a message whose sender was muted compares unequal to its unmuted copy. copy
 * rebuilds the message with every other property kept, changing at most the muted flag.
 */
package unnamed

class GoLiveMessage(
    val newMessage: String,
    val userName: String,
    val userSlug: String,
    val ownMessage: Boolean,
    val userId: String,
    val userPictureUrl: String?,
    val isUserGuest: Boolean,
    val isWhisper: Boolean,
    val whisperToUserName: String?,
    val whisperToUserSlug: String?,
    val userMarkColor: Int,
    val isUserMuted: Boolean
) : ChatItem() {

    /**
     * Returns false at the first property that differs, checked in declaration order; nullable
     * picture and whisper fields count as equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoLiveMessage) return false

        if (newMessage != other.newMessage) return false
        if (userName != other.userName) return false
        if (userSlug != other.userSlug) return false
        if (ownMessage != other.ownMessage) return false
        if (userId != other.userId) return false
        if (userPictureUrl != other.userPictureUrl) return false
        if (isUserGuest != other.isUserGuest) return false
        if (isWhisper != other.isWhisper) return false
        if (whisperToUserName != other.whisperToUserName) return false
        if (whisperToUserSlug != other.whisperToUserSlug) return false
        if (userMarkColor != other.userMarkColor) return false
        if (isUserMuted != other.isUserMuted) return false

        return true
    }

    /**
     * Uses the same 31-multiplier scheme over the same properties as equals, so equal messages
     * hash equally; null fields add 0, userMarkColor is added as its raw Int, and overflow wraps.
     */
    override fun hashCode(): Int {
        var result = newMessage.hashCode()
        result = 31 * result + userName.hashCode()
        result = 31 * result + userSlug.hashCode()
        result = 31 * result + ownMessage.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + (userPictureUrl?.hashCode() ?: 0)
        result = 31 * result + isUserGuest.hashCode()
        result = 31 * result + isWhisper.hashCode()
        result = 31 * result + (whisperToUserName?.hashCode() ?: 0)
        result = 31 * result + (whisperToUserSlug?.hashCode() ?: 0)
        result = 31 * result + userMarkColor
        result = 31 * result + isUserMuted.hashCode()
        return result
    }

    /**
     * Prints every property, including the whisper targets even when isWhisper is false.
     */
    override fun toString(): String {
        return "GoLiveMessage(newMessage=$newMessage, userName=$userName, userSlug=$userSlug, " +
                "ownMessage=$ownMessage, userId=$userId, userPictureUrl=$userPictureUrl, " +
                "isUserGuest=$isUserGuest, isWhisper=$isWhisper, whisperToUserName=$whisperToUserName, " +
                "whisperToUserSlug=$whisperToUserSlug, userMarkColor=$userMarkColor, " +
                "isUserMuted=$isUserMuted)"
    }

    /** A copy with only the muted flag changed, as the room's mute updates need. */
    fun copy(isUserMuted: Boolean = this.isUserMuted): GoLiveMessage = GoLiveMessage(
        newMessage, userName, userSlug, ownMessage, userId, userPictureUrl, isUserGuest, isWhisper,
        whisperToUserName, whisperToUserSlug, userMarkColor, isUserMuted
    )
}
