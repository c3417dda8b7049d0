/*
 * Anchor that also accepts a ViewStateListener through register.
 */
package unnamed;

public interface ResultListener extends AttachedAnchor {
	
	void register(ViewStateListener viewStateListener);
}
