/*
 * Binds one RecyclerView row for an adapter whose row kind is fixed by the viewType given at
 * construction. bindViewHolder switches on that value, casts the holder and the item from getItem
 * to the matching types, and fills text, images, visibility and click listeners. Chat rows branch
 * again on the runtime kind of the chat item, and three cases hand off to bindFileEvent,
 * bindNotification and bindMyEvent. Click handling goes to listener objects built on each bind
 * from the adapter, item or holder and an integer tag. Many branches set a view's state for both
 * outcomes, so a recycled holder does not keep values from its previous row.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserNameView
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView
import com.valvodor.loyalfanscreator.massmessagelib.model.DisplayableMmFollower
import com.valvodor.loyalfanscreator.model.view.fans.DisplayableUserTransaction
import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableFolder
import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableMediaCloudFile
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePromo
import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.android.material.card.MaterialCardView
import java.util.Locale

// Adapter that binds data to item views for each view type.
class ItemTypeResolver(
    val viewType: Int,
    val inflater: LayoutInflater,
) : ListAdapterBase() {
    /**
     * Holds an extra object that some branches read as their listener: the promo branch casts it
     * to ShowCampaignsListener and the group branch casts it to AddUserToGroupListener. It must be
     * set to that type before those rows are bound, because a null or other value makes the cast
     * throw.
     */
    var payload: Any? = null

    companion object {
        @JvmField
        val EVENT_CALLBACK_A = SwitchLambda0(3)

        @JvmField
        val EVENT_CALLBACK_C = SwitchLambda0(6)

        @JvmField
        val EVENT_CALLBACK_D = SwitchLambda0(10)
    }

    /**
     * The holder and the item are cast without checks, so the holder created for this adapter must
     * be the class that the current viewType expects. Otherwise a ClassCastException is thrown
     * here. Where the item cast is nullable, as for users and promos, a null item is tolerated.
     */
    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // viewType comes from the constructor and not from the item, so one adapter binds every
        // row through the same branch. Any value other than 0 to 10 falls through to the
        // transaction branch at the end.
        when (viewType) {
            0 -> {
                // The nullable cast lets a missing user skip all view updates while still
                // attaching the click listener below.
                val user = getItem(position) as User?
                val userBinding = (holder as UserViewHolder).binding
                if (user != null) {
                    val profilePicture = userBinding.profilePicture as LFUserProfilePictureView
                    // The third argument is true when either of the two block flags is true, so a
                    // user counts as blocked if either flag is set.
                    profilePicture.updateProfile(
                        user.profilePhoto?.images?.small,
                        user.name,
                        user.isBlock == true || user.isBlocked == true,
                        user.isMute == true,
                    )
                    (userBinding.userName as LFUserNameView).setUserName(user.name, user.slug)
                    // Both outcomes set visibility explicitly, so a recycled row never keeps the
                    // indicator from a user who was online.
                    val onlineIndicator = userBinding.onlineIndicator as AppCompatImageView
                    if (user.isOnline) {
                        onlineIndicator.visibility = View.VISIBLE
                    } else {
                        onlineIndicator.visibility = View.GONE
                    }
                    (userBinding.subscribedBadge as AppCompatTextView)
                        .setVisible(user.subscriptionStatus?.isSubscribedTo == true)
                }
                // The listener is attached even when user is null, so it receives a null item in
                // that case.
                holder.itemView.setOnClickListener(ItemClickListener(24, this, user))
            }

            1 -> {
                // Each chat item kind needs its own holder class, so the holder cast inside each
                // branch must match the item at this position. Any item kind not listed here goes
                // to ErrorReporter.fail().
                when (val chatItem = getItem(position) as ChatItem?) {
                    is GoLiveMessage -> {
                        val messageHolder = holder as GoLiveMessageViewHolder
                        // These action objects are created on every bind and are captured by the
                        // sender and tip click listeners set further down.
                        val itemAction = ChatItemAction(this, 0)
                        val tipAction = ChatAction(this, 0)
                        val view = messageHolder.itemView
                        val iconRes = chatItem.iconRes
                        val senderName = chatItem.senderName
                        val isHighlighted = chatItem.isHighlighted
                        val binding = messageHolder.binding
                        val tipButton = binding.tipButton as AppCompatTextView
                        val replyUserName = binding.replyUserName as LFUserNameView
                        val senderNameView = binding.senderName as LFUserNameView
                        val badgeIcon = binding.badgeIcon as AppCompatImageView
                        val messageText = binding.messageText as AppCompatTextView
                        val message = chatItem.message
                        // The message is lowercased with Locale.ROOT so the keyword checks below
                        // do not depend on the device language. As an example, "Send me $5"
                        // becomes "send me $5", which contains "send" and "$". On a non-reply
                        // message that makes the tip button visible.
                        val lowerMessage = message.lowercase(Locale.ROOT)
                        val isReply = chatItem.isReply
                        // The tip button is offered for messages that ask for a tip or surprise with an amount
                        tipButton.setVisible(
                            !isReply &&
                                (
                                    lowerMessage.contains("tip", false) || lowerMessage.contains("tlp", false) ||
                                        lowerMessage.contains("t|p", false) || lowerMessage.contains("surprise", false) ||
                                        lowerMessage.contains("surprlse", false) || lowerMessage.contains("surpr|se", false) ||
                                        lowerMessage.contains("top", false) || lowerMessage.contains("sent", false) ||
                                        lowerMessage.contains("send", false) || lowerMessage.contains("charge", false) ||
                                        lowerMessage.contains("credit", false) || lowerMessage.contains("gift", false)
                                ) &&
                                lowerMessage.contains("$", false),
                        )
                        (binding.tipButton as AppCompatTextView).setOnClickListener(CallbackClickListener(tipAction, 28))
                        // Highlighted messages drop the container background. All other messages
                        // get the black message background.
                        val container = binding.container as ConstraintLayout
                        if (isHighlighted) {
                            container.setBackgroundResource(0)
                        } else {
                            container.setBackgroundResource(R.drawable.go_live_message_black_bg)
                        }
                        // minWidth is reset to 0 before the highlighted branch may raise it to
                        // 200, so a recycled holder does not keep the wider minimum.
                        messageText.minWidth = 0
                        messageText.visibility = View.VISIBLE
                        // The whole sender name is bolded, from index 0 to its length.
                        val senderText = SpannableString(senderName)
                        senderText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            senderName.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                        // Highlighted messages get black text on the reply background and a
                        // minimum width of 200. Other messages get white text and no background.
                        // Both paths set the color and background, so recycled rows are reset.
                        if (isHighlighted) {
                            val context = view.context
                            messageText.setTextColor(ContextColors.getColor(context, R.color.black_lf))
                            messageText.setBackgroundResource(R.drawable.goal_message_reply_background)
                            messageText.minWidth = 200
                        } else {
                            val context = view.context
                            messageText.setTextColor(ContextColors.getColor(context, R.color.white))
                            messageText.setBackgroundResource(0)
                        }
                        // The badge is shown only for a non-zero resource id. setImageResource is
                        // still called with 0, which leaves the image empty.
                        badgeIcon.setVisible(iconRes != 0)
                        badgeIcon.setImageResource(iconRes)
                        // The subtitle's visibility follows whether the slug is null or empty. Its
                        // text is still formatted from user_name_slug on every bind.
                        val senderSlug = chatItem.senderSlug
                        (senderNameView.binding.title as AppCompatTextView).text = senderText
                        (senderNameView.binding.subtitle as AppCompatTextView).setVisible(!senderSlug.isNullOrEmpty())
                        val slugView = senderNameView.binding.subtitle as AppCompatTextView
                        val slugText = senderNameView.context.getString(R.string.user_name_slug, senderSlug)
                        slugView.text = slugText
                        messageText.text = message.trim()
                        // A missing reply name is passed as an empty string. The view is filled
                        // even when it ends up hidden.
                        replyUserName.setUserName(chatItem.replyToName ?: "", chatItem.replyToSlug)
                        // The reply name and reply label appear only for highlighted replies. The
                        // creator label appears for every highlighted message.
                        replyUserName.setVisible(isHighlighted && isReply)
                        (binding.replyLabel as AppCompatTextView).setVisible(isHighlighted && isReply)
                        (binding.creatorLabel as AppCompatTextView).setVisible(isHighlighted)
                        // The sender click listener carries both the chat item and the item action
                        // built above.
                        senderNameView.setOnClickListener(ItemClickListener(29, chatItem, itemAction))
                    }

                    is GoLiveKiss -> {
                        // The kiss text is looked up once and reused. It serves as a format
                        // argument and also as the search key for its bold span.
                        val kissHolder = holder as GoLiveKissViewHolder
                        val userName = chatItem.userName
                        val view = kissHolder.itemView
                        // The label comes from the go_live_kiss_back format, filled with the kiss
                        // text and then the user name.
                        val kissText = ViewStrings.getString(view, R.string.go_live_kiss_text)
                        val text = String.format(
                            ViewStrings.getString(view, R.string.go_live_kiss_back),
                            kissText,
                            userName,
                        )
                        val spannable = SpannableString(text)
                        // indexOf finds the first place the kiss text appears in the formatted
                        // label, and the bold span covers exactly its length from there.
                        val kissStart = text.indexOf(kissText)
                        spannable.setSpan(
                            StyleSpan(Typeface.BOLD),
                            kissStart,
                            kissText.length + kissStart,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                        // The second bold span starts at the first occurrence of the user name and
                        // runs to the end of the label. Any characters after the name are
                        // therefore bold too.
                        val nameStart = text.indexOf(userName)
                        spannable.setSpan(
                            StyleSpan(Typeface.BOLD),
                            nameStart,
                            text.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                        kissHolder.binding.label.text = spannable
                    }

                    is GoLiveSessionStatus -> {
                        // Session status rows show their text fully bold, with no click handling.
                        val sessionHolder = holder as GoLiveSessionViewHolder
                        val text = chatItem.text
                        val spannable = SpannableString(text)
                        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        sessionHolder.binding.label.text = spannable
                    }

                    is GoLiveTips -> {
                        // The item action is captured by the kiss button listener at the end of
                        // this branch.
                        val tipsHolder = holder as GoLiveTipsViewHolder
                        val itemAction = ChatItemAction(this, 1)
                        val view = tipsHolder.itemView
                        val recipientName = chatItem.recipientName
                        val senderName = chatItem.senderName
                        val message = chatItem.message
                        val tip = chatItem.tip
                        val binding = tipsHolder.binding
                        val icon = binding.detail as AppCompatImageView
                        val kissButton = binding.subtitle as AppCompatTextView
                        // The tip carries the icon, the amount, the title resource and the kissed
                        // and anonymous flags. The chat item carries the names and the message.
                        val iconRes = tip.iconRes
                        val amount = tip.amount
                        val titleRes = tip.titleRes
                        icon.setImageResource(iconRes)
                        // Anonymous tips show a fixed anonymous string instead of the sender. The
                        // kiss button still uses senderName further down.
                        val isAnonymous = tip.isAnonymous
                        val displayName: String = if (isAnonymous) {
                            view.context.getString(R.string.go_live_tips_anonymous)
                        } else {
                            senderName
                        }
                        // The currency text is passed as a format argument and is also used as the
                        // search key for the amount span.
                        val currency = view.context.getString(R.string.go_live_tips_currency)
                        val text: String
                        // A non-empty recipient selects the format that names the recipient. A
                        // null or empty recipient selects the plain tip format. In both, a
                        // non-empty message is appended after a newline, and an empty message adds
                        // nothing.
                        if (recipientName != null && recipientName.length != 0) {
                            val format = ViewStrings.getString(view, R.string.go_live_tips_other_message)
                            text = String.format(
                                format,
                                displayName,
                                chatItem.recipientName,
                                view.context.getString(titleRes),
                                currency,
                                amount.toString(),
                                if (message.length != 0) "\n" + message else "",
                            )
                        } else {
                            val format = ViewStrings.getString(view, R.string.go_live_tips_message)
                            text = String.format(
                                format,
                                displayName,
                                view.context.getString(titleRes),
                                currency,
                                amount.toString(),
                                if (message.length == 0) "" else "\n" + message,
                            )
                        }
                        // The first bold span runs from 0 to the display name's length, so it
                        // falls on the name only when the chosen format begins with the display
                        // name.
                        val spannable = SpannableString(text)
                        spannable.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            displayName.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                        // The title is found by its first occurrence in the text, and the bold
                        // span covers the title string's length from there.
                        val titleStart = text.indexOf(ViewStrings.getString(view, titleRes))
                        spannable.setSpan(
                            StyleSpan(Typeface.BOLD),
                            titleStart,
                            view.context.getString(titleRes).length + titleStart,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                        // The amount span starts at the currency and ends after the amount digits,
                        // on the assumption that the amount directly follows the currency. For
                        // example, a one-character currency at index 10 with amount 25 gives
                        // amountStart 11 and a span from 10 to 13.
                        val currencyStart = text.indexOf(currency)
                        val span = StyleSpan(Typeface.BOLD)
                        val amountStart = currency.length + currencyStart
                        spannable.setSpan(
                            span,
                            currencyStart,
                            amount.toString().length + amountStart,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                        (binding.title as AppCompatTextView).text = spannable
                        // The kiss button shows only for a non-anonymous tip with no recipient,
                        // which is the same empty-recipient case that picks the plain message
                        // format above.
                        kissButton.setVisible((recipientName == null || recipientName.length == 0) && !isAnonymous)
                        val kissText: String
                        // An unkissed tip gets the kiss background and the go_live_tips_kiss text.
                        // A kissed tip loses the background and gets the go_live_tips_kissed text.
                        // Both are formatted with the real sender name, even when the display name
                        // is anonymous.
                        if (!tip.isKissed) {
                            kissButton.setBackgroundResource(R.drawable.go_live_message_tips_kiss_bg)
                            val format = view.context.getString(R.string.go_live_tips_kiss)
                            kissText = String.format(format, senderName)
                        } else {
                            kissButton.setBackgroundResource(0)
                            val format = view.context.getString(R.string.go_live_tips_kissed)
                            kissText = String.format(format, senderName)
                        }
                        kissButton.text = kissText
                        // The listener receives the tip, the item action and the chat item, so a
                        // click acts on this specific tip.
                        kissButton.setOnClickListener(TripleClickListener(tip, itemAction, chatItem, 2))
                    }

                    is GoLiveTopic -> {
                        // Three separate actions are built, one each for the edit, create and
                        // leave buttons bound at the end of this branch.
                        val topicHolder = holder as GoLiveTopicViewHolder
                        val editTopicAction = ChatAction(this, 1)
                        val createTopicAction = ChatAction(this, 2)
                        val leaveTopicAction = ChatAction(this, 3)
                        val view = topicHolder.itemView
                        val binding = topicHolder.binding
                        val topic = chatItem.topic
                        val topicText: CharSequence
                        // A non-empty topic is formatted as either changed or current, depending
                        // on isChanged. An empty topic shows the no-topic string and gets no bold
                        // span.
                        if (topic.length != 0) {
                            val text = if (chatItem.isChanged) {
                                view.context.getString(R.string.go_live_chat_changed_topic, topic)
                            } else {
                                view.context.getString(R.string.go_live_chat_current_topic, topic)
                            }
                            // The spannable built here serves as the displayed text, and it is
                            // then bolded in place.
                            val spannable = SpanUtils.toSpannable(text, text)
                            topicText = spannable
                            // Bold the quoted topic, from the first to the last quote
                            val span = StyleSpan(Typeface.BOLD)
                            // The span starts at the first double quote and ends, exclusively, at
                            // the last one. The opening quote and the topic are bolded, but the
                            // closing quote is not.
                            val firstQuote = spannable.indexOfFirst { it == '"' }
                            val lastQuote = spannable.indexOfLast { it == '"' }
                            spannable.setSpan(span, firstQuote, lastQuote, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        } else {
                            topicText = ViewStrings.getString(view, R.string.go_live_no_topic_set)
                        }
                        // The topic row reuses binding fields with user-row names. Here
                        // onlineIndicator holds the topic text, and the other three fields are the
                        // create, leave and edit buttons.
                        val topicView = binding.onlineIndicator as AppCompatTextView
                        val createButton = binding.profilePicture as AppCompatTextView
                        val leaveButton = binding.userName as AppCompatTextView
                        val editButton = binding.subscribedBadge as AppCompatTextView
                        topicView.text = topicText
                        // Edit and leave show only when a topic exists, and create shows only when
                        // none exists, so exactly one of the two states is offered.
                        editButton.setVisible(topic.length != 0)
                        leaveButton.setVisible(topic.length != 0)
                        createButton.setVisible(topic.length == 0)
                        (binding.actionsLayout as LinearLayout).setVisible(chatItem.showActions)
                        // The integer tags on these listeners differ per button. Each listener is
                        // paired with its own action built above.
                        editButton.setOnClickListener(CallbackClickListener(editTopicAction, 23))
                        leaveButton.setOnClickListener(CallbackClickListener(leaveTopicAction, 24))
                        createButton.setOnClickListener(CallbackClickListener(createTopicAction, 25))
                    }

                    is GoLiveError -> {
                        // Error rows copy the item's text into the label as plain text, without
                        // spans.
                        val errorHolder = holder as GoLiveErrorViewHolder
                        errorHolder.binding.label.text = chatItem.text
                    }

                    else -> ErrorReporter.fail()
                }
            }

            2 -> {
                // The item cast is non-nullable, so a null entry at this position throws.
                val liveHolder = holder as LiveUserViewHolder
                val liveUser = getItem(position) as LiveUser
                val selectAction = AdapterAction(this, 15)
                val binding = liveHolder.binding
                val overlay = binding.overlay
                // The select action is created on each bind and paired with this live user in the
                // click listener.
                binding.profilePicture.setOnClickListener(HolderClickListener(0, selectAction, liveUser))
                val profilePicture = binding.profilePicture
                profilePicture.updateProfile(liveUser.imageUrl, liveUser.name, false, false)
                // A selected user gets the primary-stroked circle background, and any other user
                // gets the plain white circle.
                if (liveUser.isSelected) {
                    profilePicture.setBackgroundResource(R.drawable.white_circle_stroke_primary)
                } else {
                    profilePicture.setBackgroundResource(R.drawable.white_circle)
                }
                // The overlay pulses only for a user who is live and not selected. In every other
                // case the overlay is hidden.
                if (liveUser.isLive && !liveUser.isSelected) {
                    overlay.visibility = View.VISIBLE
                    // Any animator left on this recycled holder is cancelled before a new one is
                    // made. Without that, an old infinite animation would keep running on the same
                    // overlay.
                    liveHolder.pulseAnimator?.cancel()
                    liveHolder.pulseAnimator = null
                    // The overlay scales to 1.2 on both axes over 310 ms. With infinite repeats in
                    // reverse mode it then scales back, so it pulses between its start size and
                    // 1.2.
                    val animator = ObjectAnimator.ofPropertyValuesHolder(
                        overlay,
                        PropertyValuesHolder.ofFloat("scaleX", 1.2f),
                        PropertyValuesHolder.ofFloat("scaleY", 1.2f),
                    )
                    liveHolder.pulseAnimator = animator
                    animator?.duration = 310L
                    liveHolder.pulseAnimator?.repeatCount = ValueAnimator.INFINITE
                    liveHolder.pulseAnimator?.repeatMode = ValueAnimator.REVERSE
                    liveHolder.pulseAnimator?.start()
                } else {
                    // Cancelling and clearing the animator stops the pulse left from an earlier
                    // bind before the overlay is hidden.
                    liveHolder.pulseAnimator?.cancel()
                    liveHolder.pulseAnimator = null
                    overlay.visibility = View.GONE
                }
            }

            3 -> {
                // Follower rows bind only the picture. The click listener sits on the overlay and
                // carries a follower action built with the same tag and item.
                val fan = getItem(position) as DisplayableMmFollower
                val fanHolder = holder as BoundContentHolder
                val followerAction = FollowerAction(22, fan, this)
                val binding = fanHolder.binding
                binding.profilePicture.updateProfile(fan.imageUrl, fan.name, false, false)
                binding.overlay.setOnClickListener(ActionClickListener(22, followerAction, fan))
            }

            4 -> {
                // The cast of payload below throws if payload is not a ShowCampaignsListener when
                // a promo row is bound.
                val promoHolder = holder as CampaignPromoViewHolder
                val promo = getItem(position) as DisplayablePromo?
                val listener = payload as ShowCampaignsListener
                val binding = promoHolder.binding
                // A null promo leaves every view as the recycled holder last showed it.
                if (promo != null) {
                    // The visibility word is chosen from isPrivate and becomes the first argument
                    // of the plural title.
                    val visibilityText = if (promo.isPrivate) {
                        (binding.root as FrameLayout).context.getString(R.string.campaign_promo_private)
                    } else {
                        (binding.root as FrameLayout).context.getString(R.string.campaign_promo_public)
                    }
                    val titleView = binding.titleView as AppCompatTextView
                    val shareButton = binding.shareButton as AppCompatButton
                    val slugButton = binding.slugButton as AppCompatButton
                    val subscribeInfoView = binding.subscribeInfoView as AppCompatTextView
                    val divider = binding.divider
                    val daysLeftView = binding.daysLeftView as AppCompatTextView
                    val offersLeftView = binding.offersLeftView as AppCompatTextView
                    val messageView = binding.messageView as AppCompatTextView
                    val subscribeButton = binding.subscribeButton as AppCompatButton
                    val root = binding.root as FrameLayout
                    // useCount serves as the plural quantity and also as the second format
                    // argument. For example, 3 selects the plural form and fills in 3.
                    titleView.text = promoHolder.itemView.context.resources.getQuantityString(
                        R.plurals.campaign_promo_type,
                        promo.useCount,
                        visibilityText,
                        promo.useCount,
                    )
                    // The button is made visible first, so that only the final fallback branch
                    // below hides it.
                    subscribeButton.visibility = View.VISIBLE
                    // A positive duration shows free days, with the duration as both quantity and
                    // argument. Otherwise a discount shows the discounted price. With neither, the
                    // button is hidden.
                    if (promo.duration != null && promo.duration!! > 0) {
                        subscribeButton.text = root.resources.getQuantityString(
                            R.plurals.campaign_promo_free_days,
                            promo.duration!!,
                            promo.duration,
                        )
                    } else if (promo.discountPercent != null) {
                        // The discounted price is the full price minus discountPercent percent of
                        // it. For example, a price of 10 with 20 percent gives 10 - 20 * 10 /
                        // 100.0 = 8.0.
                        val discountPercent = promo.discountPercent!!
                        val subscriptionPrice = promo.subscriptionPrice
                        subscribeButton.text = root.context.getString(
                            R.string.campaign_promo_subscribe_now,
                            subscriptionPrice - discountPercent * subscriptionPrice / 100.0,
                        )
                    } else {
                        subscribeButton.visibility = View.GONE
                    }
                    // The message view shows only for a non-null, non-empty message.
                    val message = promo.message
                    if (message != null && message.length != 0) {
                        messageView.visibility = View.VISIBLE
                        messageView.text = promo.message
                    } else {
                        messageView.visibility = View.GONE
                    }
                    // The divider is reset to visible on every bind, because the discount case
                    // below may hide it.
                    divider.visibility = View.VISIBLE
                    val duration = promo.duration
                    // A null duration gives no subscribe info. A duration of 0 with a discount
                    // shows the discounted and full prices and hides the divider. Any other
                    // duration, including 0 without a discount, uses the free-days plural with
                    // that number.
                    val subscribeInfo: String? = if (duration != null) {
                        val days = duration
                        if (days == 0 && promo.discountPercent != null) {
                            val discountPercent = promo.discountPercent!!
                            val subscriptionPrice = promo.subscriptionPrice
                            divider.visibility = View.GONE
                            root.context.getString(
                                R.string.campaign_promo_subscribe_now_discount,
                                subscriptionPrice - discountPercent * subscriptionPrice / 100.0,
                                promo.subscriptionPrice,
                            )
                        } else {
                            root.resources.getQuantityString(R.plurals.campaign_promo_subscribe_now_free, days, days)
                        }
                    } else {
                        null
                    }
                    // The info view is hidden whenever the branch above produced null.
                    if (subscribeInfo != null) {
                        subscribeInfoView.visibility = View.VISIBLE
                        subscribeInfoView.text = subscribeInfo
                    } else {
                        subscribeInfoView.visibility = View.GONE
                    }
                    // The offers-left and days-left views show only for values above zero. Null
                    // and zero both hide them.
                    if (promo.remainingOffers != null && promo.remainingOffers!! > 0) {
                        offersLeftView.visibility = View.VISIBLE
                        offersLeftView.text = root.context.getString(
                            R.string.campaign_promo_offers_left,
                            promo.remainingOffers,
                        )
                    } else {
                        offersLeftView.visibility = View.GONE
                    }
                    if (promo.remainingDays != null && promo.remainingDays!! > 0) {
                        daysLeftView.visibility = View.VISIBLE
                        daysLeftView.text = root.context.getString(
                            R.string.campaign_promo_days_left,
                            promo.remainingDays,
                        )
                    } else {
                        daysLeftView.visibility = View.GONE
                    }
                    // The slug and share buttons show only when their value is non-null. Each
                    // button's listener gets the value and its own tag.
                    val slug = promo.slug
                    if (slug != null) {
                        slugButton.visibility = View.VISIBLE
                        slugButton.setOnClickListener(LinkClickListener(listener, slug, 2))
                    } else {
                        slugButton.visibility = View.GONE
                    }
                    val shareLink = promo.shareLink
                    if (shareLink != null) {
                        shareButton.visibility = View.VISIBLE
                        shareButton.setOnClickListener(LinkClickListener(listener, shareLink, 3))
                    } else {
                        shareButton.visibility = View.GONE
                    }
                }
            }

            // File event rows are bound by bindFileEvent with the same holder and position.
            5 -> bindFileEvent(holder, position)

            6 -> {
                // Both casts are non-nullable, so this row requires a DisplayableMediaCloudFile
                // item and a MediaCloudCallback holder.
                val cloudFile = getItem(position) as DisplayableMediaCloudFile
                val cloudHolder = holder as MediaCloudCallback
                val model = cloudFile.file
                val view = cloudHolder.itemView
                // A file with no model binds nothing, and its listeners keep whatever the recycled
                // holder had.
                if (model != null) {
                    val binding = cloudHolder.binding
                    val filePaths = model.filePaths
                    // A null path list leaves the location text unchanged. An empty list shows
                    // only the root text.
                    if (filePaths != null) {
                        val pathView = binding.detail as TextView
                        val locationText: String
                        if (filePaths.isEmpty()) {
                            locationText = view.context.getString(R.string.file_exists_location_root_text)
                        } else {
                            // Each folder name is appended with a leading slash. For example, the
                            // names A and B give "/A/B", which follows the root text.
                            var path = ""
                            for (pathFile in filePaths) {
                                val name = pathFile.name
                                path = path + "/" + name
                            }
                            locationText = view.context.getString(R.string.file_exists_location_root_text) + path
                        }
                        pathView.text = locationText
                    }
                    (binding.title as TextView).setOnClickListener(FileClickListener(cloudHolder, model, 0))
                    (binding.subtitle as ImageView).setOnClickListener(FileClickListener(cloudHolder, model, 1))
                }
            }

            7 -> {
                // Folder rows set the name label and attach a root click listener with the holder
                // and the folder.
                val folderHolder = holder as FolderViewHolder
                val folder = getItem(position) as DisplayableFolder
                val binding = folderHolder.binding
                binding.label.text = folder.folderName
                binding.root.setOnClickListener(HolderClickListener(11, folderHolder, folder))
            }

            // Notification rows are bound by bindNotification.
            8 -> bindNotification(holder, position)

            // These rows are bound by bindMyEvent.
            9 -> bindMyEvent(holder, position)

            10 -> {
                // Each bind hides the progress bar and shows the check box, which resets any state
                // a recycled holder carried.
                val groupHolder = holder as UserGroupViewHolder
                val group = getItem(position) as DisplayableUserGroup
                // The cast of payload throws if payload is not an AddUserToGroupListener when a
                // group row is bound.
                val listener = payload as AddUserToGroupListener
                val binding = groupHolder.binding
                (binding.progressBar as ProgressBar).visibility = View.GONE
                (binding.checkBox as CheckBox).visibility = View.VISIBLE
                val nameView = binding.nameView as AppCompatTextView
                val checkBox = binding.checkBox as CheckBox
                nameView.text = group.name
                val fansCountView = binding.fansCountView as AppCompatTextView
                val context = (binding.root as ConstraintLayout).context
                // The fans count is formatted into the fans_amount string.
                fansCountView.text = context.getString(R.string.fans_amount, group.fansCount)
                // The check box state comes from the item's isSelected on every bind.
                checkBox.isChecked = group.isSelected
                // The listener gets the holder, the listener and the group, so a click can act on
                // this group's row.
                checkBox.setOnClickListener(TripleClickListener(groupHolder, listener, group, 14))
            }

            else -> {
                // This branch handles every viewType not matched above, and it expects a
                // TransactionViewHolder and a DisplayableUserTransaction.
                val transactionHolder = holder as TransactionViewHolder
                val userTransaction = getItem(position) as DisplayableUserTransaction
                val view = transactionHolder.itemView
                val binding = transactionHolder.binding
                val transactionType = userTransaction.transactionType
                // Each known transaction type maps to a label resource. An unknown or null type
                // maps to null.
                val labelRes: Int? = when (transactionType) {
                    "referral" -> R.string.referral_text
                    "lcm_audio" -> R.string.locked_audio_message_text
                    "lcm_image" -> R.string.locked_image_message_text
                    "lcm_video" -> R.string.locked_video_message_text
                    "reimbursement" -> R.string.refund_text
                    "shoutout" -> R.string.shoutout_text
                    "private" -> R.string.live_private_text
                    "tip" -> R.string.surprises_text
                    "lcm_gif" -> R.string.locked_gif_message_text
                    "bonus" -> R.string.bonus_text
                    "lcm_text" -> R.string.locked_message_text
                    "subscription" -> R.string.subscription_income_text
                    "post_gif" -> R.string.gif_post_text
                    "audio_store" -> R.string.audio_store_item_text
                    "message" -> R.string.message_text
                    "offline_tip" -> R.string.tip_text
                    "videocall" -> R.string.video_call_text
                    "chargeback" -> R.string.charge_back_text
                    "clip_store" -> R.string.video_from_store_text
                    "post_photo" -> R.string.photo_post_text
                    else -> null
                }
                // The label string is resolved only when a resource was found.
                val label: String? = if (labelRes != null) {
                    view.context.getString(labelRes)
                } else {
                    null
                }
                // A type missing from the label table, or a null type, gives no label. In that
                // case typeView is cleared.
                val typeText: SpannableStringBuilder? = if (label != null && transactionType != null) {
                    when (transactionType) {
                        "referral" -> transactionHolder.buildLabel(label, false).append(" from a referred")
                        "lcm_audio", "lcm_image", "lcm_video", "shoutout", "lcm_gif", "lcm_text" ->
                            transactionHolder.buildLabel(label, false).append(" sold to")
                        "reimbursement", "bonus" -> transactionHolder.buildLabel(label, false)
                        "private", "subscription", "message", "videocall", "chargeback" ->
                            transactionHolder.buildLabel(label, false).append(" from")
                        "tip", "offline_tip" -> transactionHolder.buildLabel(label, false).append(" from")
                        "post_gif", "audio_store", "clip_store", "post_photo" ->
                            transactionHolder.buildLabel(label, true).append(" sold to")
                        else -> null
                    }
                } else {
                    null
                }
                // An empty string is set when there is no type text, so a recycled row does not
                // show the previous transaction's type.
                if (typeText != null) {
                    (binding.typeView as AppCompatTextView).text = typeText
                } else {
                    (binding.typeView as AppCompatTextView).text = ""
                }
                // The user name is shown for non-anonymous transactions and hidden for anonymous
                // ones.
                if (!userTransaction.anonymousTransaction) {
                    (binding.userNameView as AppCompatTextView).visibility = View.VISIBLE
                    (binding.userNameView as AppCompatTextView).text = userTransaction.transactionUser.name
                } else {
                    (binding.userNameView as AppCompatTextView).visibility = View.GONE
                }
                // Only transactions with a storeItemId are clickable. Setting a null listener
                // otherwise removes any listener left by a recycled row.
                if (userTransaction.storeItemId != null) {
                    (binding.card as MaterialCardView).setOnClickListener(
                        TransactionClickListener(17, transactionHolder, userTransaction),
                    )
                } else {
                    (binding.card as MaterialCardView).setOnClickListener(null)
                }
                (binding.dateView as AppCompatTextView).text = userTransaction.transactionDateTime
                (binding.amountView as AppCompatTextView).text =
                    view.context.getString(R.string.message_price_tag_text, userTransaction.transactionAmount)
                (binding.feeView as AppCompatTextView).text =
                    view.context.getString(R.string.message_price_tag_text, userTransaction.transactionFee)
                (binding.netView as AppCompatTextView).text =
                    view.context.getString(R.string.message_price_tag_text, userTransaction.transactionNet)
            }
        }
    }
}
