/*
 * A text style value that carries one verbatim string and nothing else.
 */
package unnamed

data class VerbatimTtsAnnotation(val verbatim: String) : TextStyleBase
