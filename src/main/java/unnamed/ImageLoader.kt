package unnamed

import android.graphics.Bitmap
import android.widget.ImageView
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Loads pictures from their URLs into image views (Glide). */
object ImageLoader {
    /** Shows the picture at url in view; placeholder, when given, shows until it has loaded. */
    @JvmStatic
    @JvmOverloads
    fun loadImage(view: ImageView, url: String?, placeholder: Int? = null) {
        var request = Glide.with(view).load(url)
        if (placeholder != null) {
            request = request.placeholder(placeholder)
        }
        request.into(view)
    }

    /** Shows the picture at resource in image; loadingDrawable, when given, shows until it has loaded. */
    @JvmStatic
    fun load(image: ImageView, resource: String?, loadingDrawable: Int?) = loadImage(image, resource, loadingDrawable)

    /** Shows the picture at resource in image, transformed (rounded corners, for one). */
    @JvmStatic
    fun loadTransformed(image: ImageView, resource: String?, transformation: Transformation<Bitmap>) {
        Glide.with(image).load(resource).transform(transformation).into(image)
    }

    /**
     * Shows the picture (or animated GIF, which Glide tells from the data) at resource in image and
     * runs onLoaded once the load has ended, loaded or failed. The mode the callers pass (6 a still
     * preview, 2 the playing GIF) needs nothing more here.
     */
    @JvmStatic
    fun load(image: ImageView, resource: String?, onLoaded: (() -> Any?)?, mode: Int) {
        Glide.with(image).load(resource).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                onLoaded?.invoke()
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                onLoaded?.invoke()
                return false
            }
        }).into(image)
    }

    /** Shows the picture at url in view, loaded at width x height pixels (a post's photo grid). */
    @JvmStatic
    fun img(view: ImageView, url: String?, width: Int, height: Int) {
        Glide.with(view).load(url).override(width, height).into(view)
    }

    /** Stops any load into view and frees what it shows. */
    @JvmStatic
    fun clear(view: ImageView) {
        Glide.with(view).clear(view)
    }
}
