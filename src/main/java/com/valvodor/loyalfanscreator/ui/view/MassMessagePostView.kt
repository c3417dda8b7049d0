/*
 * Inflates the mass message post layout into this view and builds a CampaignOffersBinding from
 * four required children, reporting and throwing if any of them is missing. The children are
 * looked up in a fixed order, each only after the previous one was found. missingId always names
 * the lookup that is about to run.
 */
package com.valvodor.loyalfanscreator.ui.view

import androidx.viewbinding.ViewBindings
import android.view.View

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.loyalfanscreator.R
import unnamed.CampaignOffersBinding
import unnamed.ErrorReporter2

/**
 * A custom view that holds the layout for a mass message post
 */
class MassMessagePostView(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs, 0) {
    val binding: CampaignOffersBinding

    init {
        // The layout is inflated with attachToRoot false and then added by hand, so view is the
        // layout root itself, which the binding later casts to ConstraintLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_mass_message_post, this, false)
        this.addView(view)
        binding = run {
            // id of the child view that could not be found, reported on failure
            var missingId = R.id.postCrawlUrl
            val postCrawlUrl = ViewBindings.findChildViewById<View>(view, R.id.postCrawlUrl) as AppCompatTextView?
            if (postCrawlUrl != null) {
                missingId = R.id.postDescription
                val postDescription = ViewBindings.findChildViewById<View>(view, R.id.postDescription) as AppCompatTextView?
                if (postDescription != null) {
                    missingId = R.id.postImageView
                    val postImageView = ViewBindings.findChildViewById<View>(view, R.id.postImageView) as AppCompatImageView?
                    if (postImageView != null) {
                        missingId = R.id.postTitle
                        val postTitle = ViewBindings.findChildViewById<View>(view, R.id.postTitle) as AppCompatTextView?
                        if (postTitle != null) {
                            return@run CampaignOffersBinding(view as ConstraintLayout, postCrawlUrl, postDescription, postImageView, postTitle, 8)
                        }
                    }
                }
            }
            // Reached on the first null lookup. For example, if postImageView is absent, missingId
            // is R.id.postImageView and its resource name goes into the message.
            ErrorReporter2.fail("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
            // Throwing here stops construction from finishing without a binding.
            throw NullPointerException()
        }
    }
}
