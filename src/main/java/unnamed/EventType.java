/*
 * Three event kinds, each carrying the fixed integer that getNumber returns for ProtoEnum.
 */
package unnamed;

public enum EventType implements ProtoEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    @Override
    public int getNumber() {
        return number_;
    }

    private final int number_;

    EventType(int number_) {
        this.number_ = number_;
    }
}
