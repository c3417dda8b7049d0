/*
 * Holds chat settings copied from a MessageRepository when it is built; the boxed values may be
 * null.
 */
package unnamed;

public final class ChatSettings {

    public final Boolean blocked;
    public final Boolean muted;
    public final Boolean pinned;
    public final Long sessionId;
    public final RoomInfo roomInfo;

    /**
     * Each field is cast from the repository's field, so a value of another type throws
     * ClassCastException here.
     */
    public ChatSettings(MessageRepository messageRepository) {
        this.sessionId = (Long) messageRepository.sessionId;
        this.roomInfo = (RoomInfo) messageRepository.roomInfo;
        this.muted = (Boolean) messageRepository.muted;
        this.pinned = (Boolean) messageRepository.pinned;
        this.blocked = (Boolean) messageRepository.blocked;
    }
}
