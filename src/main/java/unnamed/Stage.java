/*
 * Six ordered stages, INITIALIZE through FINISHED; declaration order fixes each ordinal.
 */
package unnamed;

public enum Stage {
    INITIALIZE,
    RESOURCE_CACHE,
    DATA_CACHE,
    SOURCE,
    ENCODE,
    FINISHED
}
