/*
 * Immutable pairing of a TextValue3 with its OffsetTextMapping.
 */
package unnamed

internal data class TransformedText(val text: TextValue3, val offsetMapping: OffsetTextMapping)
