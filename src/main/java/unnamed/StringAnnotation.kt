/*
 * Wraps one string as a TextAnnotation with value-based equality.
 */
package unnamed

data class StringAnnotation(
    val value: String
) : TextAnnotation
