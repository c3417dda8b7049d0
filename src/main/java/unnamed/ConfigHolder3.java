/*
 * Holds one shared EmptyMarker instance built with the argument 14.
 */
package unnamed;

public final class ConfigHolder3 {

    public static final EmptyMarker settings = new EmptyMarker(14);
}
