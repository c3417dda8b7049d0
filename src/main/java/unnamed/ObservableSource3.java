/*
 * Single-method source contract: subscribe attaches a Subscriber2 to this source.
 */
package unnamed;

public interface ObservableSource3 {
    void subscribe(Subscriber2 subscriber);
}
