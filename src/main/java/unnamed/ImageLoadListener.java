/*
 * Callbacks for a Glide image load: one on failure with its exception and target, one when the
 * resource is ready.
 */
package unnamed;

import com.bumptech.glide.load.engine.GlideException;

public interface ImageLoadListener {
    void onLoadFailed(GlideException e, DrawableTarget drawableTarget);

    void onResourceReady(Object resource, Object model, q62 dataSource);
}
