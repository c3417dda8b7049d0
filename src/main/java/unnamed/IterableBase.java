/*
 * Abstract base combining ClosedFloatRange, Iterable and ReadOnlyCollection, with no members of
 * its own.
 */
package unnamed;

public abstract class IterableBase implements ClosedFloatRange, Iterable, ReadOnlyCollection {}
