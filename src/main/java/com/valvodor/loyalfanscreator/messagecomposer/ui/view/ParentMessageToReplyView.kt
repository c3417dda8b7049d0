/*
 * Shows a compact preview of the message a reply refers to, built from a layout that this
 * ConstraintLayout inflates into itself. Construction requests a Hilt component through
 * generatedComponent(), inflates the layout, checks that each required child exists with the
 * expected widget type, and stores the children in binding. bindModel then sets each bound view's
 * visibility and text from a SelectedMessageToReplyModel; a deleted message shows only
 * subtitleView.
 */
package com.valvodor.loyalfanscreator.messagecomposer.ui.view

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.expandabletextview.ExpandableTextViewNew
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.messagecomposerlib.model.SelectedMessageToReplyModel
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.internal.managers.ViewComponentManager
import unnamed.GeneratedComponentHolder
import unnamed.MessageViewBinding
import unnamed.ReplyViewEntryPoint
import unnamed.setVisible

class ParentMessageToReplyView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0),
    GeneratedComponentHolder {
    /**
     * Created lazily on the first request for the injection component.
     * */
    private var componentManager: ViewComponentManager? = null

    /**
     * Keeps init from requesting the component twice, and stays false in the layout editor.
     */
    private var injected = false

    /**
     * Assigned as the last step of init, so bindModel may be called once the constructor returns.
     */
    private lateinit var binding: MessageViewBinding

    /**
     * Kotlin runs property initializers and init blocks in source order, so the fields above are
     * set first. Declaring componentManager below this block would reset it to null after
     * generatedComponent() had created it.
     */
    init {
        if (!isInEditMode) {
            if (!injected) {
                injected = true
                (generatedComponent() as ReplyViewEntryPoint)
            }
        }

        // With attachToRoot false, the call returns the layout's own root, which is added here as
        // the single child. The cast when binding is created requires that root to be a
        // ConstraintLayout.
        val rootView = LayoutInflater.from(context).inflate(R.layout.parent_message_to_reply_view, this, false)
        addView(rootView)

        // Looks up a required child of the inflated layout and fails with its resource name when it is absent
        fun requireChild(id: Int): View =
            ViewBindings.findChildViewById<View>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // Each cast throws ClassCastException if the layout declares that id with another widget
        // class.
        val callDetails = requireChild(R.id.callDetails) as AppCompatTextView
        val messageDeletedText = requireChild(R.id.messageDeletedText) as AppCompatTextView
        requireChild(R.id.messageDetailsLayout) as LinearLayoutCompat
        val nrMediaText = requireChild(R.id.nrMediaText) as AppCompatTextView
        val personalDiscount = requireChild(R.id.personalDiscount) as AppCompatTextView
        val storyReply = requireChild(R.id.storyReply) as AppCompatTextView
        val subscriptionBundle = requireChild(R.id.subscriptionBundle) as AppCompatTextView
        val textMessage = requireChild(R.id.textMessage) as ExpandableTextViewNew
        val tipsTextView = requireChild(R.id.tipsTextView) as AppCompatTextView
        val userName = requireChild(R.id.userName) as AppCompatTextView
        binding = MessageViewBinding(
            rootView as ConstraintLayout, callDetails, messageDeletedText, nrMediaText, personalDiscount,
            storyReply, subscriptionBundle, textMessage, tipsTextView, userName, 6
        )
    }

    fun bindModel(model: SelectedMessageToReplyModel) {
        with(binding) {
            titleView.apply {
                context.apply {
                    if (model.isVideoCall || model.isMissedCall) {
                        setVisible(!model.isDeleted)
                    } else {
                        setVisible(false)
                    }
                }
                // A video call wins when both call flags are set. A missed call shows createdAt as
                // a clock time in the device's current time zone and hour setting: a call at 14:05
                // local reads 14:05, or 02:05 PM in 12-hour mode with an English locale.
                text = when {
                    model.isVideoCall -> model.videoCallDuration
                    model.isMissedCall -> {
                        context.let {
                            DateTimeFormatter.ofPattern(
                                if (DateFormat.is24HourFormat(it)) "HH:mm" else "hh:mm a"
                            ).format(
                                Instant.ofEpochMilli(model.createdAt)
                                    .atZone(ZoneId.of(Calendar.getInstance().timeZone.id)).toLocalDateTime()
                            )
                        }
                    }
                    else -> ""
                }
            }

            footerView.apply {
                context.apply {
                    // Visible only with tips. closeView uses the opposite hasTips test, so the two
                    // never show together.
                    setVisible(model.hasTips && !model.isDeleted)
                }
                // A gross value of zero or below falls back to the string that formats only
                // tipsValue.
                text = if (model.tipsGrossValue > 0) {
                    String.format(context.getString(R.string.reply_tips_text_with_gross), model.tipsValue, model.tipsGrossValue)
                } else {
                    String.format(context.getString(R.string.reply_tips_text), model.tipsValue)
                }
            }

            extraView.apply {
                // Hidden for any call message, whose textMessage goes to closeView instead; the
                // text is set even while hidden.
                setVisible(model.textMessage.isNotEmpty() && !model.isMissedCall && !model.isVideoCall && !model.isDeleted)
                setExpandableText(model.textMessage)
            }

            contentView.apply {
                context.apply {
                    setVisible(model.messageMedia.isNotEmpty() && !model.isDeleted)
                }
                text = context.resources.run {
                    val nrOfItems = model.messageMedia.size
                    // Each test asks whether any item differs from a type, so its else branch
                    // means all items share that type. All images give message_images, all audio,
                    // gif or video give their own plurals, and any mix gives message_items; for
                    // example, [image, video] gives message_items with 2. Types must match
                    // exactly, including case.
                    when {
                        model.messageMedia.any { it.mediaType != "image" } -> {
                            when {
                                model.messageMedia.any { it.mediaType != "audio" } -> {
                                    when {
                                        model.messageMedia.any { it.mediaType != "gif" } -> {
                                            when {
                                                model.messageMedia.any { it.mediaType != "video" } -> {
                                                    getQuantityString(R.plurals.message_items, nrOfItems, nrOfItems)
                                                }
                                                else -> {
                                                    getQuantityString(R.plurals.message_videos, nrOfItems, nrOfItems)
                                                }
                                            }
                                        }
                                        else -> {
                                            getQuantityString(R.plurals.message_gifs, nrOfItems, nrOfItems)
                                        }
                                    }
                                }
                                else -> {
                                    getQuantityString(R.plurals.message_audios, nrOfItems, nrOfItems)
                                }
                            }
                        }
                        else -> {
                            getQuantityString(R.plurals.message_images, nrOfItems, nrOfItems)
                        }
                    }
                }
            }

            closeView.apply {
                context.apply {
                    setVisible(!model.hasTips && !model.isDeleted)
                }
                // Call messages put textMessage here. Otherwise the sender label is the literal
                // You for own messages, or else the user's name.
                text = when {
                    model.isVideoCall || model.isMissedCall -> model.textMessage
                    model.own -> "You"
                    else -> model.user.name
                }
            }

            with(binding) {
                // Each add-on badge needs an exact addonsType match and stays hidden for deleted
                // messages.
                iconView.setVisible(model.addonsType == "SUBSCRIPTION_DISCOUNT" && !model.isDeleted)
                actionButton.setVisible(model.addonsType == "SUBSCRIPTIONS_BUNDLES" && !model.isDeleted)
                imageView.setVisible(model.addonsType == "story" && !model.isDeleted)
                subtitleView.setVisible(model.isDeleted)
            }
        }
    }

    /**
     * Creates the manager on the first call and reuses it, so later calls take the component from
     * the same ViewComponentManager.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            componentManager = ViewComponentManager(this, false)
        }
        return componentManager!!.generatedComponent()
    }
}
