package unnamed

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/**
 * The story's base image under its overlays: the medium's address and the scale it is shown at.
 */
class BackgroundImageView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    AppCompatImageView(context, attrs, defStyleAttr) {
    var imageUrl: String = ""
    var scale: Float = 1f

    /** Shows the image at [url] (a web address or a content uri) and keeps the address. */
    fun setInternalImage(url: String) {
        imageUrl = url
        Glide.with(this).load(url).into(this)
    }
}
