/*
 * Passes its constructor argument straight to DayViewContainer and adds nothing else.
 */
package unnamed;

public final class ObjectWrapperException extends DayViewContainer {
    public ObjectWrapperException(final Object o) {
        super(o);
    }
}
