/*
 * AttachedAnchor under its own name; it declares no members of its own.
 */
package unnamed;

public interface MarkerInterface extends AttachedAnchor {}
