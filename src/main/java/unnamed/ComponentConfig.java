/*
 * Snapshot of a MediaDao's eleven display fields, copied once into final typed fields.
 */
package unnamed;

public final class ComponentConfig {
    public final String title;
    public final String subtitle;
    public final String description;
    public final String url;
    public final ComponentKind kind;
    public final String label;
    public final Boolean enabled;
    public final Boolean visible;
    public final Boolean clickable;
    public final Integer width;
    public final Integer height;

    /**
     * Each cast throws ClassCastException if the source field holds another type. The Boolean and
     * Integer fields stay boxed, so a null in the source stays null here and is not turned into a
     * default.
     */
    public ComponentConfig(final MediaDao media) {
        this.title = (String) media.title;
        this.subtitle = (String) media.subtitle;
        this.description = (String) media.description;
        this.url = (String) media.url;
        this.kind = (ComponentKind) media.kind;
        this.label = (String) media.label;
        this.enabled = (Boolean) media.enabled;
        this.visible = (Boolean) media.visible;
        this.clickable = (Boolean) media.clickable;
        this.width = (Integer) media.width;
        this.height = (Integer) media.height;
    }
}
