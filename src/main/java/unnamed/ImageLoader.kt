package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide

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
}
