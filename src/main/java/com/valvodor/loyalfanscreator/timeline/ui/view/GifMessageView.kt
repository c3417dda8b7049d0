/*
 * Inflates a GIF list item into this layout and binds its four child views, stopping with the
 * resource name of the first one that is missing. showGifPreview sets the root to full width and
 * gifHeight tall, shows the play icon and loads the medium image into gifPlayerView. A click on
 * the root then runs playGif, which shows gifImageView and the spinner, hides the play icon and
 * loads the animated GIF. resetViews goes back to the preview state. binding is set in init, so
 * every method relies on construction having finished.
 */
package com.valvodor.loyalfanscreator.timeline.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import unnamed.AudioPlayerBinding
import unnamed.ErrorReporter2
import unnamed.ImageLoader
import unnamed.ResultFunction

class GifMessageView(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs, 0) {

    /**
     * Pixel height read once from R.dimen.timeline_gif_height; showGifPreview writes it into the
     * root's layout params.
     */
    val gifHeight: Int
    lateinit var binding: AudioPlayerBinding

    init {
        gifHeight = context.resources.getDimensionPixelSize(R.dimen.timeline_gif_height)
        context.resources.getDimensionPixelSize(R.dimen.double_images_layout_height)
        resources.getDimensionPixelSize(R.dimen.single_image_width)
        context.resources.getDimensionPixelSize(R.dimen.message_layout_corner_radius)
        /* Left out: ViewDefaults stands in no file, and these reads of it do nothing.
        ViewDefaults.DEFAULT
        ViewDefaults.DEFAULT
        ViewDefaults.DEFAULT
        */

        val view: View = LayoutInflater.from(context).inflate(R.layout.list_item_gif_message, this, false)
        // The layout is inflated with attachToRoot false and then added by hand, so its root
        // becomes a child of this view.
        addView(view)
        // Look up every required child view; the first one missing aborts with its resource name
        binding = run {
            // missingId is updated before each lookup, so when a lookup returns null it already
            // names that view for the error message.
            var missingId = R.id.gifImageView
            val gifImageView = ViewBindings.findChildViewById(view, R.id.gifImageView) as AppCompatImageView?
            if (gifImageView != null) {
                missingId = R.id.gifPlayerView
                val gifPlayerView = ViewBindings.findChildViewById(view, R.id.gifPlayerView) as AppCompatImageView?
                if (gifPlayerView != null) {
                    // The inflated root is passed to the binding twice, as the root view and again
                    // as a layout argument.
                    val rootLayout = view as RelativeLayout
                    missingId = R.id.loadingGif
                    val loadingGif = ViewBindings.findChildViewById(view, R.id.loadingGif) as ProgressBar?
                    if (loadingGif != null) {
                        missingId = R.id.playGifImageView
                        val playGifImageView =
                            ViewBindings.findChildViewById(view, R.id.playGifImageView) as AppCompatImageView?
                        if (playGifImageView != null) {
                            return@run AudioPlayerBinding(
                                rootLayout,
                                gifImageView,
                                gifPlayerView,
                                rootLayout,
                                loadingGif,
                                playGifImageView,
                                12
                            )
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; the throw that follows means the block
            // never yields a partial binding.
            ErrorReporter2.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            throw NullPointerException()
        }
    }

    fun showGifPreview(model: PostModel) {
        val layoutParams: ViewGroup.LayoutParams = (binding.rootView as RelativeLayout).layoutParams
        val params = layoutParams as RelativeLayout.LayoutParams
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT
        // For example, with a 200 px gifHeight the item becomes full width and 200 px tall,
        // whatever size it had before.
        params.height = gifHeight
        (binding.rootView as RelativeLayout).layoutParams = params
        (binding.playGifImageView as AppCompatImageView).visibility = View.VISIBLE
        (binding.gifImageView as AppCompatImageView).visibility = View.GONE
        (binding.gifPlayerView as AppCompatImageView).layout(0, 0, 0, 0)
        // If gifObject or images is null, the load still runs with a null source.
        ImageLoader.load(
            binding.gifPlayerView as AppCompatImageView,
            model.gifObject?.images?.medium,
            null,
            6
        )
        (binding.rootView as RelativeLayout).setOnClickListener { playGif(model) }
    }

    /**
     * model may be null; the loader then gets a null GIF source.
     */
    fun playGif(model: PostModel?) {
        (binding.gifImageView as AppCompatImageView).visibility = View.VISIBLE
        (binding.loadingGif as ProgressBar).visibility = View.VISIBLE
        (binding.playGifImageView as AppCompatImageView).visibility = View.GONE

        ImageLoader.load(binding.gifImageView as AppCompatImageView, model?.gifObject?.images?.gif,
            ResultFunction(
                this,
                21
            ), 2)
    }

    fun resetViews() {
        (binding.gifImageView as AppCompatImageView).visibility = View.GONE
        // Clears what playGif loaded into gifImageView, so the next preview does not show the old
        // animation.
        ImageLoader.clear(binding.gifImageView as AppCompatImageView)
        (binding.loadingGif as ProgressBar).visibility = View.GONE
        (binding.playGifImageView as AppCompatImageView).visibility = View.VISIBLE
    }

    /**
     * DEFAULT_STYLE_ATTR equals the 0 that the constructor passes as the style attribute.
     */
    companion object {
        @JvmField
        val DEFAULT_STYLE_ATTR = 0
    }
}
