package unnamed

import androidx.viewbinding.ViewBindings

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.valvodor.loyalfanscreator.R
import com.github.chrisbanes.photoview.PhotoView

class ImageGalleryFragment : HiltBaseFragment() {

    lateinit var binding: BindingHolder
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
        // If the image view is missing, the error is reported and null is returned. Android then
        // skips onViewCreated, so binding is never read unset.
        val imageView = ViewBindings.findChildViewById<View>(view, R.id.imageMediaView) as PhotoView?
        if (imageView != null) {
            val layout = view as ConstraintLayout
            binding = BindingHolder(11, imageView, layout)
            return layout
        }
        ErrorHelper.nullPointer(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.imageMediaView)
        )
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageUrl:String = arguments?.getString(ARG_PARAM_URL) ?: ""
        val photoView = binding.content as PhotoView
        // Any URL containing "http", https included, loads as a remote model; everything else is
        // parsed as a Uri.
        val isRemote = imageUrl.contains("http")
        val cacheStrategy = CacheStrategy.STANDARD
        if (isRemote) {
            val request = Glide.with(photoView)
                .o(ImageUrls.toModel(imageUrl))
                .thumbnail(UrlLoadHandler(imageUrl, null))
            val options: BaseImageOptions = ImageOptions()
            val format = DecodeFormatType.PREFER_ARGB_8888
            NullChecks.checkNotNull(format)
            request
                .applyOptions(
                    (options.set(BitmapDecodeOptions.FORMAT, format)
                        .set(GifDecodeOptions.FORMAT, format) as ImageOptions).finalized()
                )
                .withFallback(Glide.with(photoView).o(ImageUrls.toModel(imageUrl)).applyOptions(ImageOptions().basic()))
                .withCacheStrategy(cacheStrategy)
                .into(photoView)
        } else {
            val uri = Uri.parse(imageUrl)
            val request = Glide.with(photoView)
                .p(uri)
                .thumbnail(UrlLoadHandler(imageUrl, null))
            val options: BaseImageOptions = ImageOptions()
            val format = DecodeFormatType.PREFER_ARGB_8888
            NullChecks.checkNotNull(format)
            request
                .applyOptions(
                    (options.set(BitmapDecodeOptions.FORMAT, format)
                        .set(GifDecodeOptions.FORMAT, format) as ImageOptions).finalized()
                )
                .withFallback(Glide.with(photoView).o(ImageUrls.toModel(imageUrl)).applyOptions(ImageOptions().basic()))
                .withCacheStrategy(cacheStrategy)
                .into(photoView)
        }

        // The fling listener is set only if the callback was assigned before this point. Returning
        // true consumes the fling.
        onFlingCallback?.let { callback ->
            (binding.content as PhotoView).setOnSingleFlingListener { _, _, _, _ ->
                callback()
                true
            }
        }
    }

    companion object {
        const val FRAGMENT_TAG = "ImageFragment"
        /**
         * The image URL is read from the fragment arguments under this key.
         */
        private const val ARG_PARAM_URL = "if.imageUrl.key"
    }



}
