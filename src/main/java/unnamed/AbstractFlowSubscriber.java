/*
 * Abstract BaseFlow that also takes on FlowPublisher and SimpleObserver, adding no members.
 */
package unnamed;

public abstract class AbstractFlowSubscriber extends BaseFlow implements FlowPublisher, SimpleObserver {
}
