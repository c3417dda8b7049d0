/*
 * A class with only a private constructor, so no outside code can create one.
 */
package unnamed

class ConstructorMarker2 private constructor()
