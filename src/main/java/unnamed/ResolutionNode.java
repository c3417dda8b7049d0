/*
 * Wraps an ImageHandle and reports a width, height and ImageConfig fixed at construction instead
 * of asking the wrapped image each time.
 */
package unnamed;

import android.util.Size;

public final class ResolutionNode extends LayoutNode2 {

    public final Object lock = new Object();

    public final int width;
    public final int height;
    public final ImageConfig config;

    public ResolutionNode(ImageHandle source,
                   Size resolution, ImageConfig config) {
        // super(source) must run first, because the null-resolution branch reads the inherited
        // image field.
        super(source);
        // Without an explicit resolution, the wrapped image's size is used
        if (resolution == null) {
            width = image.getWidth();
            height = image.getHeight();
        } else {
            width = resolution.getWidth();
            height = resolution.getHeight();
        }
        this.config = config;
    }

    @Override
    public final int getWidth() {
        return width;
    }

    @Override
    public final int getHeight() {
        return height;
    }

    @Override
    public final ImageConfig getImageConfig() {
        return config;
    }

}
