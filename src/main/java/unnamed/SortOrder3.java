/*
 * Two sort directions, ASCENDING and DESCENDING, with no attached behaviour.
 */
package unnamed;

public enum SortOrder3 {
    ASCENDING,
    DESCENDING
}
