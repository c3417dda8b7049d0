/*
 * Shows a tip amount line inside a message list row. The constructor inflates the tips layout and
 * binds its text view, failing if it is absent, and showTips fills in the text and makes the row
 * visible.
 */
package com.valvodor.loyalfanscreator.ui.view.list

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.data.database.entity.Message
import unnamed.ActivityMainBinding
import unnamed.ErrorReporter2

class TipsMessageView(
    context: Context,
    attrs: AttributeSet?,
) : RelativeLayout(context, attrs, 0) {

    private lateinit var binding: ActivityMainBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.list_item_tips_message, this, false)
        addView(view)
        val layout = view as RelativeLayout
        // The tips text view is required, and binding is assigned only when it is found.
        val tipsTextView = ViewBindings.findChildViewById<View>(view, R.id.tipsTextView) as AppCompatTextView?
        if (tipsTextView == null) {
            ErrorReporter2.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.tipsTextView))
        } else {
            binding = ActivityMainBinding(12, tipsTextView, layout)
        }
    }

    fun showTips(message: Message) {
        // A positive gross value picks the string with both the tip and gross amounts; zero or
        // negative uses the tip-only string.
        val text = if (message.tipsGrossValue > 0) {
            String.format(context.getString(R.string.tips_text_with_gross), message.tipsValue, message.tipsGrossValue)
        } else {
            String.format(context.getString(R.string.tips_text), message.tipsValue)
        }
        (binding.view as AppCompatTextView).text = text
        // Sets the view visible on every call, so a previously hidden row shows again.
        visibility = View.VISIBLE
    }
}
