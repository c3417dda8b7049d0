/*
 * Two-argument test deciding whether a pair of objects matches.
 */
package unnamed;

public interface ObjectPairPredicate {
   boolean matches(Object first, Object second);
}
