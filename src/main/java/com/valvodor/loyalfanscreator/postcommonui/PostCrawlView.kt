/*
 * Builds a link-preview view by inflating post_crawl_layout as the single child of this
 * RelativeLayout. It then resolves thirteen required children in a fixed order and wraps them,
 * along with the root, in a PostCrawlLayoutBinding. If any child is missing, construction fails,
 * and the reported message names the first id that was not found. listener is a public slot that
 * starts null and is never read in this class.
 */
package com.valvodor.loyalfanscreator.postcommonui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.valvodor.loyalfanscreator.R

import unnamed.PostCrawlLayoutBinding
import unnamed.ErrorReporter2
import unnamed.PostCrawlListener

/**
 * Link-preview view that inflates post_crawl_layout and binds every child it needs into a
 * PostCrawlLayoutBinding.
 */
class PostCrawlView(
    context: Context, attrs: AttributeSet?
) : RelativeLayout(context, attrs, 0) {
    /**
     * Assigned exactly once, at the end of init; because it is a non-null val, init must either
     * set it or throw.
     */
    val binding: PostCrawlLayoutBinding
    /**
     * Null by default; callers set it after construction.
     */
    var listener: PostCrawlListener? = null
    init {
        // attachToRoot is false, so the layout's own root is returned rather than this view; with
        // true, the cast to ConstraintLayout below would get this RelativeLayout and fail.
        val rootView = LayoutInflater.from(context).inflate(R.layout.post_crawl_layout, this, false)
        addView(rootView)
        // Each required child is looked up in turn; missingId holds the id of the one being looked up.
        var missingId = R.id.changeToLeft
        // Stays null unless every lookup below succeeds.
        var result: PostCrawlLayoutBinding? = null
        // findChildViewById returns null when no descendant has the id; each later lookup runs
        // only if the one before it succeeded.
        val changeToLeft = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.changeToLeft)
        if (changeToLeft != null) {
            missingId = R.id.changeToRight
            val changeToRight = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.changeToRight)
            if (changeToRight != null) {
                missingId = R.id.crawlDescription
                val crawlDescription = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.crawlDescription)
                if (crawlDescription != null) {
                    missingId = R.id.crawlLinkUrl
                    val crawlLinkUrl = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.crawlLinkUrl)
                    if (crawlLinkUrl != null) {
                        missingId = R.id.crawlTitle
                        val crawlTitle = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.crawlTitle)
                        if (crawlTitle != null) {
                            missingId = R.id.imagesLayout
                            val imagesLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.imagesLayout)
                            if (imagesLayout != null) {
                                missingId = R.id.linkCrawlLayout
                                val linkCrawlLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.linkCrawlLayout)
                                if (linkCrawlLayout != null) {
                                    missingId = R.id.removeCrawlButton
                                    val removeCrawlButton = ViewBindings.findChildViewById<AppCompatImageButton>(rootView,
                                        R.id.removeCrawlButton)
                                    if (removeCrawlButton != null) {
                                        missingId = R.id.removeImagesCrawlButton
                                        val removeImagesCrawlButton = ViewBindings.findChildViewById<AppCompatImageButton>(rootView,
                                            R.id.removeImagesCrawlButton)
                                        if (removeImagesCrawlButton != null) {
                                            missingId = R.id.selectedCrawlImage
                                            val selectedCrawlImage = ViewBindings.findChildViewById<AppCompatImageView>(rootView,
                                                R.id.selectedCrawlImage)
                                            if (selectedCrawlImage != null) {
                                                missingId = R.id.videoCrawlImageView
                                                val videoCrawlImageView = ViewBindings.findChildViewById<AppCompatImageView>(rootView,
                                                    R.id.videoCrawlImageView)
                                                if (videoCrawlImageView != null) {
                                                    missingId = R.id.videoCrawlLayout
                                                    val videoCrawlLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView,
                                                        R.id.videoCrawlLayout)
                                                    if (videoCrawlLayout != null) {
                                                        missingId = R.id.videoCrawlLink
                                                        val videoCrawlLink = ViewBindings.findChildViewById<AppCompatTextView>(rootView,
                                                            R.id.videoCrawlLink)
                                                        if (videoCrawlLink != null) {
                                                            // The root of post_crawl_layout must be a
                                                            // ConstraintLayout, or this cast throws; the
                                                            // arguments must follow the binding constructor's
                                                            // order.
                                                            result = PostCrawlLayoutBinding(rootView as ConstraintLayout, changeToLeft,
                                                                changeToRight, crawlDescription, crawlLinkUrl, crawlTitle,
                                                                imagesLayout, linkCrawlLayout, removeCrawlButton,
                                                                removeImagesCrawlButton, selectedCrawlImage, videoCrawlImageView,
                                                                videoCrawlLayout, videoCrawlLink)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If any lookup failed, missingId still holds that id. Example: if crawlTitle is absent,
        // missingId was last set to R.id.crawlTitle, and the message names that resource.
        binding = result ?: run {
            // getResourceName gives the package:type/entry form; after fail returns, a
            // NullPointerException is thrown so the view is never left without a binding.
            ErrorReporter2.fail("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
            throw NullPointerException()
        }
    }
}
