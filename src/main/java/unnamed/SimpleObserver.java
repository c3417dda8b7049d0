/*
 * A marker interface that narrows Subscriber2 without adding members.
 */
package unnamed;

public interface SimpleObserver extends Subscriber2 {
}
