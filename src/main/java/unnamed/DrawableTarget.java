/*
 * Declares a drawable target that stores a ConnectionManager request, accepts SizeHolder
 * callbacks, and takes fallback, error and placeholder drawables plus a model object.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A target that holds its request and receives drawables.
 */
public interface DrawableTarget extends ManagedListener {
    ConnectionManager getRequest();

    void setRequest(ConnectionManager request);

    void setSize(SizeHolder callback);

    void setCallback(SizeHolder callback);

    void setFallbackDrawable(Drawable drawable);
    void setErrorDrawable(Drawable drawable);
    void setPlaceholder(Drawable drawable);

    void setModel(Object obj);
}
