/*
 * Creates an AppStateListener from the given RequestParams2.
 */
package unnamed;

public interface ResultFactory {
   AppStateListener create(RequestParams2 params);
}
