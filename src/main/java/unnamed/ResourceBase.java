/*
 * Abstract subclass of ResourceParent that adds no members of its own.
 */
package unnamed;

public abstract class ResourceBase extends ResourceParent {}
