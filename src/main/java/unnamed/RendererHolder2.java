/*
 * Holds a fixed array of renderers, stored as passed.
 */
package unnamed;

public final class RendererHolder2
implements RendererSource {
    public final Renderer[] renderers;

    public RendererHolder2(Renderer[] renderers) {
        this.renderers = renderers;
    }
}
