/*
 * Lays out a post's photos inside a custom ConstraintLayout by inflating one layout that holds
 * four alternative containers and showing only the one that matches the photo count. bindImages
 * hides every container, picks a single image, a pair, a full-width image over a pair, or a
 * two-by-two grid, and sizes it. It then hands each photo's medium image to ImageLoader with a
 * target size taken from dimension resources and the screen width. Last, it gives every image view
 * a click listener carrying a fixed number per view, whichever container is shown.
 */
package com.valvodor.loyalfanscreator.timeline.ui.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import unnamed.ImageIndexClickListener
import unnamed.ImageLoader
import unnamed.ListItemImageMessageBinding

class ImagesMessageView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {
    /**
     * Inflating with this view as parent but without attaching makes the inflater create
     * ConstraintLayout.LayoutParams for the root, which the cast in bindImages depends on; the
     * root is then added by hand.
     */
    val binding = ListItemImageMessageBinding.bind(
        LayoutInflater.from(context)
            .inflate(R.layout.list_item_image_message, this, false).also {
                addView(it)
            }
    )

    companion object {
        const val NO_POSITION = 0

    }

    /**
     * These dimension values are read once at construction and converted to whole pixels, so all
     * image targets use the same heights for the life of the view.
     */
    val singleImageHeight =
        resources.getDimensionPixelSize(R.dimen.timeline_full_single_image_height)
    val twoImagesHeight =
        resources.getDimensionPixelSize(R.dimen.timeline_two_images_height)
    val threeImagesFirstImageHeight =
        resources.getDimensionPixelSize(R.dimen.timeline_three_images_first_image_height)
    /**
     * Width comes from the whole display, not from this view's measured width, so image targets
     * ignore any padding or margin around the view.
     */
    val screenWidth = Resources.getSystem().displayMetrics.widthPixels

    fun bindImages(postModel: PostModel, photoClickListener: (Int) -> Unit) {
        // Forces the inflated root to span the parent width each time images are bound.
        with(binding.root.layoutParams as LayoutParams) {
            width = LayoutParams.MATCH_PARENT
            binding.root.layoutParams = this
        }
        // All four containers are hidden first, so on a repeated bind only the container picked
        // below stays visible.
        binding.singleImageView.visibility = View.GONE
        binding.doubleImagesLayout.visibility = View.GONE
        binding.tripleImagesLayout.visibility = View.GONE
        binding.threeImagesLayout.visibility = View.GONE
        // A null photo holder or a null list both count as zero photos.
        val imageCount = postModel.timelinePhotos?.photos?.size ?: 0
        // With zero photos nothing inside is shown, yet the view itself is still made visible
        // further down.
        if (imageCount == 0) {
            // don't show images
        } else if (imageCount == 1) {
            // one photo in a row
            with(binding.singleImageView.layoutParams as LayoutParams) {
                width = LayoutParams.MATCH_PARENT
                height = singleImageHeight
                binding.singleImageView.layoutParams = this
            }
            binding.singleImageView.visibility = View.VISIBLE
            // The medium image reference may be null, because firstOrNull and the safe calls pass
            // null through to ImageLoader unchanged.
            ImageLoader.img(
                binding.singleImageView,
                postModel.timelinePhotos?.photos?.firstOrNull()?.images?.medium,
                screenWidth,
                singleImageHeight
            )
        } else if (imageCount in 1..2) {
            // two photos in a row
            with(binding.doubleImagesLayout.layoutParams as LayoutParams) {
                width = LayoutParams.MATCH_PARENT
                // Each tile gets half the screen width, for example 1080 pixels gives 540, with
                // integer division dropping any odd pixel.
                val itemWidth = screenWidth / 2
                height = twoImagesHeight
                binding.doubleImagesLayout.layoutParams = this
                binding.doubleImagesLayout.visibility = View.VISIBLE
                // Here height is the container's layout height set just above, so both tiles are
                // requested at twoImagesHeight.
                ImageLoader.img(
                    binding.doubleImageView1,
                    postModel.timelinePhotos?.photos?.get(0)?.images?.medium,
                    itemWidth,
                    height
                )
                ImageLoader.img(
                    binding.doubleImageView2,
                    postModel.timelinePhotos?.photos?.get(1)?.images?.medium,
                    itemWidth,
                    height
                )
            }
        } else if (imageCount == 3) {
            // three photos: one full-width image above two half-width images.
            with(binding.threeImagesLayout.layoutParams as LayoutParams) {
                width = LayoutParams.MATCH_PARENT
                // The container is tall enough to stack the full-width first image above one
                // half-width row.
                height = threeImagesFirstImageHeight + twoImagesHeight
                binding.threeImagesLayout.layoutParams = this

                binding.threeImagesLayout.visibility = View.VISIBLE
                ImageLoader.img(
                    binding.threeImageView1,
                    postModel.timelinePhotos?.photos?.get(0)?.images?.medium,
                    screenWidth,
                    threeImagesFirstImageHeight
                )
                ImageLoader.img(
                    binding.threeImageView2,
                    postModel.timelinePhotos?.photos?.get(1)?.images?.medium,
                    screenWidth / 2,
                    twoImagesHeight
                )
                ImageLoader.img(
                    binding.threeImageView3,
                    postModel.timelinePhotos?.photos?.get(2)?.images?.medium,
                    screenWidth / 2,
                    twoImagesHeight
                )
            }
        } else {
            // four or more photos.
            with(binding.tripleImagesLayout.layoutParams as LayoutParams) {
                width = LayoutParams.MATCH_PARENT
                val itemWidth = screenWidth / 2
                // The grid holds two rows of half-width tiles, so its height is twice the single
                // row height.
                height = twoImagesHeight * 2
                binding.tripleImagesLayout.layoutParams = this

                binding.tripleImagesLayout.visibility = View.VISIBLE
                // Only the first four photos are loaded; any beyond that are only counted in the
                // label below.
                ImageLoader.img(
                    binding.tripleImageView1,
                    postModel.timelinePhotos?.photos?.get(0)?.images?.medium,
                    itemWidth,
                    twoImagesHeight
                )
                ImageLoader.img(
                    binding.tripleImageView2,
                    postModel.timelinePhotos?.photos?.get(1)?.images?.medium,
                    itemWidth,
                    twoImagesHeight
                )

                ImageLoader.img(
                    binding.tripleImageView3,
                    postModel.timelinePhotos?.photos?.get(2)?.images?.medium,
                    itemWidth,
                    twoImagesHeight
                )

                ImageLoader.img(
                    binding.tripleImageView4,
                    postModel.timelinePhotos?.photos?.get(3)?.images?.medium,
                    itemWidth,
                    twoImagesHeight
                )
                // With exactly four photos every one is already shown, so the label stays hidden.
                if (imageCount > 4) {
                    binding.tripleMoreImagesTextView.visibility = View.VISIBLE
                    binding.tripleMoreImagesTextView.setBackgroundResource(R.drawable.black_bg_50_corner)
                    // The count excludes three photos, so six photos give a quantity of three
                    // passed to the plural string, which is shown after a leading plus sign.
                    val moreCount = imageCount - 3
                    val text = resources.getQuantityString(R.plurals.photo_tag_string, moreCount, moreCount)
                    binding.tripleMoreImagesTextView.text = "+ $text"
                } else {
                    binding.tripleMoreImagesTextView.visibility = View.GONE
                }
            }
        }
        visibility = View.VISIBLE

        // click listeners.
        binding.singleImageView.setOnClickListener(ImageIndexClickListener(0, photoClickListener))
        // Listeners are set on every image view, including those in hidden containers; the numbers
        // run from zero to nine in view order and do not restart for each layout.
        binding.doubleImageView1.setOnClickListener(ImageIndexClickListener(1, photoClickListener))
        binding.doubleImageView2.setOnClickListener(ImageIndexClickListener(2, photoClickListener))


        binding.tripleImageView1.setOnClickListener(ImageIndexClickListener(3, photoClickListener))
        binding.tripleImageView2.setOnClickListener(ImageIndexClickListener(4, photoClickListener))
        binding.tripleImageView3.setOnClickListener(ImageIndexClickListener(5, photoClickListener))
        binding.tripleImageView4.setOnClickListener(ImageIndexClickListener(6, photoClickListener))


        binding.threeImageView1.setOnClickListener(ImageIndexClickListener(7, photoClickListener))
        binding.threeImageView2.setOnClickListener(ImageIndexClickListener(8, photoClickListener))
        binding.threeImageView3.setOnClickListener(ImageIndexClickListener(9, photoClickListener))

    }


}
