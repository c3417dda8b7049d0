/*
 * Two constants, ASCENDING with ordinal 0 and DESCENDING with ordinal 1.
 */
package unnamed;

public enum SortOrder2 {
	ASCENDING,
	DESCENDING
}
