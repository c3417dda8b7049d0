/*
 * A card view for one media bundle gallery item: bindViews inflates and binds the layout, and
 * setMediaItem fills it from item data. bindViews must run before setMediaItem, because binding is
 * a lateinit property that setMediaItem reads at once and nothing in the constructor assigns it.
 * setMediaItem loads the cover or resource image and picks colours and a type icon. It then shows
 * or hides the duration, lock, download and video indicators according to the item.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.valvodor.loyalfanscreator.R

class MediaBundleGalleryItemView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var binding: DateTimePickerBinding
    fun bindViews(context: Context) {
        // The layout is inflated without attaching and then added by addView, so it gets layout
        // parameters generated from this view.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_media_bundle_gallery_item, this, false)
        addView(view)

        val rootView = view as CardView
        // Each required child is looked up by id. If one is missing, the resource name is reported
        // through ErrorHelper.fail and the method returns before binding is assigned.
        val iconMediaType =
            ViewBindings.findChildViewById<View>(view, R.id.iconMediaType) as AppCompatImageView? ?: run {
                val missingId = R.id.iconMediaType
                ErrorHelper.fail("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
                return
            }
        val isDownloadableImageView =
            ViewBindings.findChildViewById<View>(view, R.id.isDownloadableImageView) as AppCompatImageView? ?: run {
                val missingId = R.id.isDownloadableImageView
                ErrorHelper.fail("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
                return
            }
        val mediaDurationTextView =
            ViewBindings.findChildViewById<View>(view, R.id.mediaDurationTextView) as AppCompatTextView? ?: run {
                val missingId = R.id.mediaDurationTextView
                ErrorHelper.fail("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
                return
            }
        val mediaImageView =
            ViewBindings.findChildViewById<View>(view, R.id.mediaImageView) as AppCompatImageView? ?: run {
                val missingId = R.id.mediaImageView
                ErrorHelper.fail("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
                return
            }
        val mediaLockedIcon =
            ViewBindings.findChildViewById<View>(view, R.id.mediaLockedIcon) as AppCompatImageView? ?: run {
                val missingId = R.id.mediaLockedIcon
                ErrorHelper.fail("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
                return
            }
        val playButton =
            ViewBindings.findChildViewById<View>(view, R.id.playButton) as AppCompatImageView? ?: run {
                val missingId = R.id.playButton
                ErrorHelper.fail("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
                return
            }

        // The card serves as both of the first two binding arguments.
        binding = DateTimePickerBinding(
            rootView,
            rootView,
            iconMediaType,
            isDownloadableImageView,
            mediaDurationTextView,
            mediaImageView,
            mediaLockedIcon,
            playButton,
            14,
        )
    }

    fun setMediaItem(om: GalleryItemData) {
        val duration = om.duration
        val coverImageUrl = om.coverImageUrl
        val locked = om.locked
        val itemType = om.itemType
        val binding = binding
        // The views are read back from binding properties and cast to the widget types used below.
        val mediaLockedIcon =
            binding.doneView as AppCompatImageView
        val iconMediaType =
            binding.dateLabelView as AppCompatImageView
        val mediaDurationTextView =
            binding.pickerView as AppCompatTextView
        val mediaImageView =
            binding.cancelView as AppCompatImageView

        // White text and icon tint are set first for every item, so only the audio branch without
        // a cover replaces them.
        mediaDurationTextView.setTextColor(ContextCompat.getColor(context, R.color.white))
        iconMediaType.setColorFilter(ContextCompat.getColor(context, R.color.white))

        // Item types other than gif, audio, image and video load no image, and gif is the only
        // type loaded from pathToResource instead of coverImageUrl.
        when (itemType) {
            "gif" -> {
                ImageLoader.loadImage(mediaImageView, om.pathToResource)
            }

            "audio" -> {
                val cardView = binding.contentView as CardView
                // An audio item without a cover uses a placeholder image, secondary text colours
                // and the audio card background. With a cover, it loads the cover on the app
                // background.
                val mediaBackgroundColor = if (coverImageUrl.isEmpty()) {
                    mediaImageView.setImageResource(R.drawable.media_audio_placeholder)
                    mediaDurationTextView.setTextColor(ContextCompat.getColor(context, R.color.app_text_color_secondary))
                    iconMediaType.setColorFilter(ContextCompat.getColor(context, R.color.app_text_color_secondary))
                    ContextCompat.getColor(context, R.color.message_audio_card_background)
                } else {

                    ImageLoader.loadImage(mediaImageView, coverImageUrl, null)
                    ContextCompat.getColor(context, R.color.app_background)
                }
                cardView.setCardBackgroundColor(mediaBackgroundColor)
            }

            "image" -> {

                ImageLoader.loadImage(mediaImageView, coverImageUrl, null)
            }

            "video" -> {

                ImageLoader.loadImage(mediaImageView, coverImageUrl, null)
            }
        }

        // The view in timeView is shown only for video items.
        ViewUtils2.setVisible(
            binding.timeView as AppCompatImageView,
            itemType == "video"
        )


        // Unknown types get 0 instead of an icon resource.
        val mediaTypeIcon = when (itemType) {
            "gif" -> R.drawable.ic_gif_icon_solid_small
            "audio" -> R.drawable.ic_audio_wave_small
            "image" -> R.drawable.ic_image_solid_small
            "video" -> R.drawable.ic_video_camera_solid_smallest
            else -> 0
        }

        iconMediaType.setImageResource(mediaTypeIcon)


        // An empty duration string hides the label, although the text is still set.
        ViewUtils2.setVisible(mediaDurationTextView, duration.isNotEmpty())
        mediaDurationTextView.setText(duration)


        // locked is nullable: null hides the icon, false shows the unlock icon and true shows the
        // lock icon.
        ViewUtils2.setVisible(mediaLockedIcon, locked != null)
        if (locked == false) {
            mediaLockedIcon.setImageResource(R.drawable.ic_unlock_solid_small)
        } else if (locked == true) {
            mediaLockedIcon.setImageResource(R.drawable.ic_lock_solid_small)
        }


        // The view in secondaryView is shown only when the item is downloadable.
        ViewUtils2.setVisible(binding.secondaryView as AppCompatImageView, om.downloadable)
    }
}
