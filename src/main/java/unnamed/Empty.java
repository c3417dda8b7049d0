/*
 * A StoryState subtype with no fields or behaviour of its own.
 */
package unnamed;

public final class Empty extends StoryState {}
