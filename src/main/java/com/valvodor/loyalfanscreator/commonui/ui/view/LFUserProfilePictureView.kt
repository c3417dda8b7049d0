/*
 * Shows a user avatar as either a loaded image or a text of initials, with a pair of state icons
 * laid over it. The constructor inflates the layout, checks that its four child views exist, wraps
 * them in a binding and then applies any XML text size and color to the initials view. After that,
 * updateProfile switches between image and initials and sets the state icons, and setTextSizeRes
 * can resize the initials at any time.
 */
package com.valvodor.loyalfanscreator.commonui.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.valvodor.loyalfanscreator.R
import unnamed.CampaignOffersBinding
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import unnamed.ErrorReporter2
import unnamed.ImageLoader
import unnamed.StringHelper
import unnamed.TextUtils2

class LFUserProfilePictureView : RelativeLayout {

	/**
	 * Set once in initView, which the constructor calls; every public method reads it, so none may
	 * run before construction ends.
	 */
	private lateinit var binding : CampaignOffersBinding;

	/**
	 * defaultValue (0) is passed as defStyleAttr, so no theme attribute supplies default styling.
	 */
	constructor(
		context : Context,
		attrs: AttributeSet?
	) : super(context, attrs, defaultValue) {
		initView(context, attrs)
	}

	fun updateProfile(imageUrl: String?, name: String, isBlocked: Boolean, isActive: Boolean) {
		// A null or empty URL, or one such as ".../default/user_default.png", falls back to
		// initials instead of loading an image.
		if(imageUrl == null || imageUrl.isEmpty() || imageUrl.contains("default/user_default")) {
			(binding.secondView as AppCompatImageView).visibility = View.GONE
			(binding.firstView as AppCompatTextView).visibility = View.VISIBLE
			(binding.firstView as AppCompatTextView).text = if(name == "Anonymous") {
				// The exact name "Anonymous" yields only its first letter, "A", rather than the
				// result of getInitials.
				StringHelper.firstLetter(name).toString()
			} else {
				TextUtils2.getInitials(name)
			}
		} else {
			(binding.secondView as AppCompatImageView).visibility = View.VISIBLE
			(binding.firstView as AppCompatTextView).visibility = View.GONE
			// The placeholder drawable is shown while the image loads.
			ImageLoader.loadImage(binding.secondView as AppCompatImageView, imageUrl, R.drawable.ic_placeholder)
		}

		(binding.thirdView as AppCompatImageView).setImageResource(0)
		(binding.fourthView as AppCompatImageView).setImageResource(0)

		// Both icons were just cleared, so a reused view drops its previous state when neither
		// flag is set.
		if(isActive) {
			(binding.thirdView as AppCompatImageView).setImageResource(R.drawable.ic_ellipse_green)
			(binding.fourthView as AppCompatImageView).setImageResource(R.drawable.ic_microphone_off_solid_white)
		}

		// This check runs after isActive, so when both flags are true the red blocked icons
		// overwrite the green active ones.
		if(isBlocked) {
			(binding.thirdView as AppCompatImageView).setImageResource(R.drawable.ic_ellipse_red)
			(binding.fourthView as AppCompatImageView).setImageResource(R.drawable.ic_block_solid)
		}
	}

	fun setTextSizeRes(res: Int) {
		// The dimension resource is resolved to pixels and applied with the PX unit, so the size
		// is not scaled a second time.
		val dimen : Int = resources.getDimensionPixelSize(res)
		(binding.firstView as AppCompatTextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen.toFloat())
		(binding.firstView as AppCompatTextView).requestLayout()
	}

	private fun initView(
		context: Context,
		attrs: AttributeSet?
	) {
		// The layout is inflated without attaching and then added, so its root becomes a single
		// child of this view.
		val parentView: View =
			LayoutInflater.from(context).inflate(R.layout.layout_user_profile_picture_view, this, false)
		addView(parentView)

		// Holds the last ID looked up, so if a lookup fails the error message names the first
		// missing view.
		var viewId : Int
		binding = parentView.let {
			viewId = R.id.placeholderUserImageView
			val placeholderUserImageView = ViewBindings.findChildViewById<AppCompatTextView>(it, viewId)
			if (placeholderUserImageView != null) {
				viewId = R.id.profileUserImageView
				val profileUserImageView = ViewBindings.findChildViewById<AppCompatImageView>(it, viewId)
				if (profileUserImageView != null) {
					viewId = R.id.stateBackgroundImageView
					val stateBackgroundImageView = ViewBindings.findChildViewById<AppCompatImageView>(it, viewId)
					if (stateBackgroundImageView != null) {
						viewId = R.id.stateImageView
						val stateImageView = ViewBindings.findChildViewById<AppCompatImageView>(it, viewId)
						if (stateImageView != null) {
							// Reached only when all four children exist; any missing one makes the
							// chain yield null.
							CampaignOffersBinding(
								it as RelativeLayout,
								placeholderUserImageView,
								profileUserImageView,
								stateBackgroundImageView,
								stateImageView,
								10
							)
						} else {
							null
						}
					} else {
						null
					}
				} else {
					null
				}
			} else {
				null
			}
		} ?: ErrorReporter2.throwNullPointer("Missing required view with ID: " + parentView.resources.getResourceName(viewId))

		// Without attrs the initials keep the layout's own size and color; with attrs, absent
		// values fall back to text_size_big and app_text_color.
		if(attrs != null) {
			val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.LFUserProfilePictureView)
			val textSize : Int = typedArray.getDimensionPixelSize(R.styleable.LFUserProfilePictureView_textSize, resources.getDimensionPixelSize(R.dimen.text_size_big))
			val textColor : Int = typedArray.getColor(R.styleable.LFUserProfilePictureView_textColor, ContextCompat.getColor(this.context, R.color.app_text_color))
			(binding.firstView as AppCompatTextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
			(binding.firstView as AppCompatTextView).setTextColor(textColor)
			// Releases the TypedArray once both values are read; it must not be used afterwards.
			typedArray.recycle()
		}
	}

	companion object {
		const val defaultValue = 0;
	}
}
