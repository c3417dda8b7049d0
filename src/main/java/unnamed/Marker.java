/*
 * Package-private marker interface with no members, so implementers have nothing to provide.
 */
package unnamed;

interface Marker {}
