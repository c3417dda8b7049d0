/*
 * Declares an annotation with no members. With no @Retention, it gets the default class retention
 * and so cannot be read through reflection at runtime.
 */
package unnamed;

public @interface RuntimeMarker {
}
