/*
 * Shows one image in a zoomable PhotoView, loading it with Glide from the URL string passed in the
 * fragment arguments. onCreateView inflates the layout and binds it, and onViewCreated then
 * chooses a remote or URI load and attaches the optional fling callback, so binding must exist
 * before that.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions
import com.valvodor.loyalfanscreator.databinding.ListItemImageGalleryBinding
import com.valvodor.loyalfanscreator.R
import com.github.chrisbanes.photoview.PhotoView

class ImageGalleryFragment : HiltBaseFragment() {

    /**
     * Set only in onCreateView once the PhotoView is found; reading it after a failed inflate
     * throws.
     */
    lateinit var binding: ListItemImageGalleryBinding
    /**
     * Read only in onViewCreated, so it must be assigned before the view is created to take
     * effect.
     */
    var onFlingCallback: (() -> Unit)? = null

    override fun getScreenName(): String {
        return FRAGMENT_TAG
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = layoutInflater.inflate(R.layout.list_item_image_gallery, container, false)
        // A layout without the PhotoView is reported and returns no view.
        val imageView = ViewBindings.findChildViewById<View>(view, R.id.imageMediaView) as PhotoView?
        if (imageView != null) {
            val layout = view as ConstraintLayout
            binding = ListItemImageGalleryBinding.bind(layout)
            return layout
        }
        ErrorHelper.nullPointer(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.imageMediaView)
        )
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty string, which takes the URI branch.
        val imageUrl:String = arguments?.getString(ARG_PARAM_URL) ?: ""
        val photoView = binding.imageMediaView
        // Any string containing "http" anywhere, https included, counts as remote.
        val isRemote = imageUrl.contains("http")
        val cacheStrategy = DiskCacheStrategy.AUTOMATIC
        if (isRemote) {
            val request = Glide.with(photoView)
                .load(imageUrl)
            val options = RequestOptions()
            val format = DecodeFormat.PREFER_ARGB_8888
            NullChecks.checkNotNull(format)
            // Bitmaps and GIFs both decode as ARGB_8888; on error the same string is loaded again
            // with no transformation.
            request
                .apply(
                    options.set(Downsampler.DECODE_FORMAT, format)
                        .set(GifOptions.DECODE_FORMAT, format).lock()
                )
                .error(Glide.with(photoView).load(imageUrl).apply(RequestOptions().dontTransform()))
                .diskCacheStrategy(cacheStrategy)
                .into(photoView)
        } else {
            val uri = Uri.parse(imageUrl)
            val request = Glide.with(photoView)
                .load(uri)
            val options = RequestOptions()
            val format = DecodeFormat.PREFER_ARGB_8888
            NullChecks.checkNotNull(format)
            request
                .apply(
                    options.set(Downsampler.DECODE_FORMAT, format)
                        .set(GifOptions.DECODE_FORMAT, format).lock()
                )
                .error(Glide.with(photoView).load(imageUrl).apply(RequestOptions().dontTransform()))
                .diskCacheStrategy(cacheStrategy)
                .into(photoView)
        }

        // Without a callback no fling listener is set; with one, the listener returns true to
        // consume the fling.
        onFlingCallback?.let { callback ->
            binding.imageMediaView.setOnSingleFlingListener { _, _, _, _ ->
                callback()
                true
            }
        }
    }

    companion object {
        /**
         * Also returned as the screen name.
         */
        const val FRAGMENT_TAG = "ImageFragment"
        const val ARG_PARAM_URL = "if.imageUrl.key"
    }



}
