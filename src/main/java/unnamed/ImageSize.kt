package unnamed

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

/** The size, in pixels, that a picture is loaded at. */
data class ImageSize(val pixels: Int)

/** Shows the picture at url in this view, loaded at size (Glide). */
fun ImageView.load(url: String?, size: ImageSize) {
    Glide.with(this).load(url).override(size.pixels).into(this)
}

/** Hides this view (gone) when hide is true, and shows it otherwise. */
fun View.hideWhen(hide: Boolean) {
    visibility = if (hide) View.GONE else View.VISIBLE
}
