/*
 * Marker combining ValueEmitter with disposable sink use; it declares no members.
 */
package unnamed;

public interface DisposableSink extends ValueEmitter {
}
