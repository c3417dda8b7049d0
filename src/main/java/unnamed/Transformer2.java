/*
 * Contract that produces an AttachedAnchor from an EventEmitter2.
 */
package unnamed;

public interface Transformer2 {
    AttachedAnchor apply(EventEmitter2 eventEmitter2);

    @Override
    int hashCode();
}
