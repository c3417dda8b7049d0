/*
 * Binds one timeline post into a list row. bind reads a PostModel and sets the visibility, text,
 * spans, icons and click handlers of the row's views, sending taps to the PostActionListener it
 * receives. The scheduled flag switches the row between two layouts. The preview layout has no
 * reactions, metrics or more-actions button. The live layout shows the date, privacy icon and
 * price in one line. The labels and tags lists each use an adapter built once per holder and
 * refilled on every bind. unbind removes the touch listener that bind adds to the labels list, and
 * releaseCrawl releases the link preview on its own.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import java.time.LocalDateTime

/**
 * Open so that subclasses can override bind, releaseCrawl and unbind; the binding's root layout
 * becomes the item view.
 */
open class PostViewHolder(private val binding: ListItemTimelineBinding): RecyclerView.ViewHolder(binding.rootLayout) {
    /**
     * Post from the last bind, kept even when it was null; only bind writes it.
     */
    var post: PostModel? = null
        private set
    /**
     * Listener from the last bind; unbind sets it to null, but the click lambdas already set keep
     * the listener they captured as bind's parameter.
     */
    var actions: PostActionListener? = null
        private set

    /**
     * Both adapters are created once per holder from the item view's inflater and reused on every
     * bind; each bind replaces their content with submitList.
     */
    private val labelsAdapter: ViewHolderAdapter = ViewHolderAdapter(LayoutInflater.from(itemView.context),
        15, false)
    private val tagsAdapter: ViewHolderAdapter = ViewHolderAdapter(LayoutInflater.from(itemView.context),
        16, false)

    /**
     * Assigned in init and shared by bind, which adds it to the labels list, and unbind, which
     * removes it.
     */
    private val scrollListener: PostLabelTouchListener

    init {
        val labelsList = binding.postLabelsList
        labelsList.layoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        // Turns off item animations on the labels list only; the tags list keeps its default
        // animator.
        labelsList.itemAnimator = null
        labelsList.adapter = labelsAdapter
        val tagsList = binding.tagsReleaseFormsList
        tagsList.layoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        tagsList.adapter = tagsAdapter
        scrollListener = PostLabelTouchListener(this, 1)
    }

    /**
     * Sets views on every call because the row may be reused for another post. A null post still
     * replaces post and actions, but bind then returns before touching any view.
     */
    open fun bind(
        post: PostModel?,
        actions: PostActionListener,
        showLoadPrev: Boolean = false,
        isScheduled: Boolean = false,
        showDivider: Boolean,
        showTags: Boolean,
        isCompact: Boolean = false
    ) {
        this.actions = actions
        this.post = post
        if(post == null) return
        val loadPrev: AppCompatTextView = binding.loadPrevButton
        // The load-previous button only has its visibility set here and gets no click handler.
        loadPrev.visible(showLoadPrev)
        /* Left out: no version of PostActionListener loads a post's previous comments (loadPrev is in no file)
        loadPrev.setOnClickListener { actions.loadPrev() }
        */
        val expiringLayout = binding.postExpirationLayout
        val scheduledExpireDays = binding.scheduledExpireInDays
        val expireInDays = binding.postExpirationInfo
        val expirationProgress = binding.postExpirationProgress
        // When the post has an expiry, a scheduled row shows the short date view and a live row
        // shows the countdown layout; without an expiry both stay hidden.
        expiringLayout.visible(post.postExpiring != null && isScheduled.not())
        binding.scheduledExpirationDate.visible(
            post.postExpiring != null && isScheduled
        )
        val expiring = post.postExpiring
        if (expiring != null) {
            // An expired post shows the expired text in both views and an empty bar (max 1,
            // progress 0), whatever the scheduled flag.
            if (expiring.expired()) {
                val expiredText = itemView.context.getString(R.string.post_expired_text)
                expireInDays.text = expiredText
                expirationProgress.max = 1
                expirationProgress.progress = 0
                scheduledExpireDays.text = expiredText

            } else if (isScheduled) {
                // A scheduled post shows the span from creation to expiry rather than the time
                // left, and its bar is left as it was.
                scheduledExpireDays.text =
                    TimeTextUtils.formatExpiryBetweenShort(
                        itemView.context,
                        post.createdAt.date,
                        expiring.expiredAt.date
                    )
            } else {
                expireInDays.text =
                    TimeTextUtils.formatExpiryFromNow(
                        itemView.context,
                        expiring.expiredAt.date
                    )
                // The bar shows time left against total lifetime. A post created 10 days ago with
                // 2 days left gets max 1,036,800 and progress 172,800, so the bar is about one
                // sixth full.
                val secondsLeft = TimeTextUtils.secondsUntil(expiring.expiredAt.date)
                // Without a creation time the lifetime is counted from now, so the bar starts
                // nearly full.
                val createdAt =
                    expiring.createdAt
                        ?: LocalDateTime.now()
                val totalSeconds =
                    TimeTextUtils.secondsBetween(
                        createdAt,
                        expiring.expiredAt.date
                    )
                // A zero lifetime would make the max 0, so the bar is drawn full as max 1,
                // progress 1 instead.
                if (totalSeconds == 0) {
                    expirationProgress.max = 1
                    expirationProgress.progress = 1
                } else {
                    expirationProgress.max = totalSeconds
                    expirationProgress.progress = secondsLeft
                }
            }
        }
        binding.scheduledPostingAtDateLayout.visible(isScheduled)

        val totalComments = post.comments?.total ?: 0
        // Any reactions, comments or tips above zero show the metrics row; the scheduled branch
        // below hides it again.
        val hasMetrics = when {
            (post.reactions?.total ?: 0) > 0 -> true
            totalComments > 0 -> true
            post.totalTips > 0.0 -> true
            else -> false
        }

        binding.postMetricsLayout.visible(hasMetrics)

        if (isScheduled) {
            // A scheduled row drops both backgrounds and hides reactions, metrics and the top
            // border.
            binding.rootView.setBackgroundResource(0)
            binding.timelineItemContainer.setBackgroundResource(0)
            binding.postReactionsLayout.visibility = View.GONE
            binding.postMetricsLayout.visibility = View.GONE
            binding.border.visibility = View.GONE
        } else {
            binding.postReactionsLayout.visibility = View.VISIBLE
        }

        // Uses the owner's small profile photo when there is one, together with the owner's name.
        binding.userImageView.updateProfile(
            post.owner.profilePhoto?.images?.small,
            post.owner.name,
            false,
            false
        )

        // A scheduled row shows the price in its own label plus the planned posting time; a live
        // row puts date, privacy icon and price into one text.
        if (isScheduled) {
            binding.postDatePrivacyPriceTextView.visibility = View.GONE
            val priceLabel = post.postPrice
            if (priceLabel != null) {
                // A price of zero or less hides the label, just as a missing price does.
                if (priceLabel > 0.0) {
                    binding.priceLabelLayout.visibility = View.VISIBLE
                    val priceText = itemView.context.getString(R.string.post_scheduled_price_text)
                    val text = String.format(priceText, post.postPrice)
                    val spannableText = SpannableString(text)
                    // Bolds from the first '$' in the formatted text to its end, so the amount
                    // stands out.
                    val ind = text.indexOf("$")
                    spannableText.setSpan(
                        StyleSpan(Typeface.BOLD), ind,
                        text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.postPriceLabelText.text = spannableText
                } else {
                    binding.priceLabelLayout.visibility = View.GONE
                }
            } else {
                binding.priceLabelLayout.visibility = View.GONE
            }
            // The resource is a format pattern filled with the month, day and time of createdAt.
            binding.scheduledPostingAtDateText.text =
                ResourceUtils2.getString(itemView, R.string.posting_at_scheduled_date_text)
                    .format(
                        TimeTextUtils.formatMonthDayTime(
                            itemView.context,
                            post.createdAt.date
                        )
                    )
            // The scheduled row uses the name-and-slug pattern with a line break; styleUsername
            // then restyles the part from '@' onward.
            binding.userNameTextView.text = styleUsername(
                itemView.context.getString(R.string.user_name_and_slug_with_new_line)
                    .format(post.owner.name, post.owner.slug)
            )
        } else {
            // The live row always hides the separate price label; a positive price goes into the
            // date text instead.
            binding.postDatePrivacyPriceTextView.visibility = View.VISIBLE
            binding.priceLabelLayout.visibility = View.GONE

            val priceLabel = post.postPrice
            if(priceLabel != null)   {
                if (priceLabel > 0.0) {
                    val privacyLabel =
                    ResourceUtils2.getString(itemView, R.string.post_date_icon_price_text)
                    val privacyLabelText = String.format(
                        privacyLabel,
                        TimeTextUtils.formatRelativeOrDate(
                            itemView.context,
                            post.createdAt.date
                        ),
                        post.postPrice
                    )
                    // The part before the placeholder word 'privacyIcon' is as long as the
                    // placeholder's start index; for '2h privacyIcon' that is 3.
                    val priceIndex = privacyLabelText.split("privacyIcon")[0].length

                    val spannableText = SpannableString(privacyLabelText)
                    val imageSpan = ImageSpan(
                        ContextCompat.getDrawable(
                            itemView.context,
                            getPrivacyIconRes(post)
                        )!!.apply {
                            setBounds(
                                0,
                                0,
                                binding.postDatePrivacyPriceTextView.lineHeight,
                                binding.postDatePrivacyPriceTextView.lineHeight
                            )
                        }
                    )
                    // The image span covers the 11 characters of 'privacyIcon', so that word is
                    // drawn as the privacy drawable, a square one line high. In the example above
                    // the span runs from index 3 to 14.
                    spannableText.setSpan(
                        imageSpan,
                        priceIndex,
                        priceIndex + 11,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Bold runs from the '$' to the end of the text, on top of the icon span set
                    // before it.
                    val spanIndex = privacyLabelText.indexOf("$")
                    spannableText.setSpan(
                        StyleSpan(Typeface.BOLD), spanIndex,
                        privacyLabelText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.postDatePrivacyPriceTextView.text = spannableText
                } else {
                    // A zero or negative price gives the same date-and-icon text without any
                    // price.
                    val postIconDateString =
                    ResourceUtils2.getString(itemView, R.string.post_date_icon_text)
                        .format(
                            TimeTextUtils.formatRelativeOrDate(
                                itemView.context,
                                post.createdAt.date
                            )
                        )
                    val priceIndex = postIconDateString.split("privacyIcon")[0].length

                    val spannableText = SpannableString(postIconDateString)
                    val imageSpan = ImageSpan(
                        ContextCompat.getDrawable(
                            itemView.context,
                            getPrivacyIconRes(post)
                        )!!.apply {
                            setBounds(
                                0,
                                0,
                                binding.postDatePrivacyPriceTextView.lineHeight,
                                binding.postDatePrivacyPriceTextView.lineHeight
                            )
                        }
                    )
                    spannableText.setSpan(
                        imageSpan,
                        priceIndex,
                        priceIndex + 11,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.postDatePrivacyPriceTextView.text = spannableText
                }
            } else {
                // A missing price uses the same date-and-icon layout as the zero-price case.
                val postIconDateString =
                    ResourceUtils2.getString(itemView, R.string.post_date_icon_text)
                        .format(
                            TimeTextUtils.formatRelativeOrDate(
                                itemView.context,
                                post.createdAt.date
                            )
                        )
                val priceIndex = postIconDateString.split("privacyIcon")[0].length

                val spannableText = SpannableString(postIconDateString)
                val imageSpan = ImageSpan(
                    ContextCompat.getDrawable(
                        itemView.context,
                        getPrivacyIconRes(post)
                    )!!.apply {
                        setBounds(
                            0,
                            0,
                            binding.postDatePrivacyPriceTextView.lineHeight,
                            binding.postDatePrivacyPriceTextView.lineHeight
                        )
                    }
                )
                spannableText.setSpan(
                    imageSpan,
                    priceIndex,
                    priceIndex + 11,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.postDatePrivacyPriceTextView.text = spannableText
            }
            binding.userNameTextView.text = styleUsername(
                ResourceUtils2.getString(itemView, R.string.user_name_and_slug)
                    .format(post.owner.name, post.owner.slug)
            )
        }
        val originalContent = post.originalContent
        // The description block shows when either the content or the title has text.
        binding.postDescription.visible(originalContent.isNotEmpty() || post.title.isNotEmpty())
        ViewUtils.setHtmlText(binding.postTitle, post.title)
        // Without a short version, the full content becomes the only text and the long text is
        // cleared. Otherwise the short text is the preview and the full content is the long form.
        if (post.shortContent.isNullOrEmpty()) {
            binding.postDescription.setShortText(originalContent)
            binding.postDescription.setLongText("")
        } else {
            post.shortContent?.let {
                binding.postDescription.setShortText(it)
            }
            binding.postDescription.setLongText(originalContent)
        }

        val reactions = post.reactions
        if (reactions != null) {
            // The summary shows only for a positive total; a missing reactions object or a zero
            // total hides it.
            if (reactions.total > 0) {
                binding.postReactionSummary.visibility = View.VISIBLE
                // The reactions sheet (PostActionListener's onPostComment).
                binding.postReactionSummary.setOnClickListener {
                    actions.onPostComment(
                        post
                    )
                }
                binding.postReactionsCount.text = reactions.total.toString()
                // Up to three summary entries fill the small icons from the third slot back to the
                // first. Entry 0 goes to thirdReactionSmall and entry 2 to firstReactionSmall.
                // Empty slots are hidden and their image cleared, and entries after the third are
                // not shown.
                val reactors = reactions.summary
                if (reactors.isNotEmpty()) {
                    val reactor = reactors.first()
                    binding.thirdReactionSmall.visibility = View.VISIBLE
                    binding.thirdReactionSmall.setImageResource(getReactionIconRes(reactor.type))
                } else {
                    binding.thirdReactionSmall.visibility = View.GONE
                    ImageLoader.clear(binding.thirdReactionSmall)
                }
                if (reactors.size > 1) {
                    val reactor = reactors[1]
                    binding.secondReactionSmall.visibility = View.VISIBLE
                    binding.secondReactionSmall.setImageResource(getReactionIconRes(reactor.type))
                } else {
                    binding.secondReactionSmall.visibility = View.GONE
                    ImageLoader.clear(binding.secondReactionSmall)
                }
                if (reactors.size > 2) {
                    val reactor = reactors[2]
                    binding.firstReactionSmall.visibility = View.VISIBLE
                    binding.firstReactionSmall.setImageResource(getReactionIconRes(reactor.type))
                } else {
                    binding.firstReactionSmall.visibility = View.GONE
                    ImageLoader.clear(binding.firstReactionSmall)
                }
            } else {
                binding.postReactionSummary.visibility = View.GONE
            }
        } else {
            binding.postReactionSummary.visibility = View.GONE
        }

        binding.commentsSummary.visible(totalComments > 0)
        binding.postCommentsCount.text = (post.comments?.total).toString()
        // The comment total chooses the plural form of the label, so one comment and several
        // comments read differently.
        binding.postCommentsLabel.text =
        itemView.context.resources.getQuantityString(R.plurals.timeline_comments, totalComments)
        binding.salesSummary.visible(post.totalTips > 0.0)
        // Tips show two decimals after a dollar sign, so 12.5 becomes '$12.50'.
        binding.postSalesAmount.text = String.format("$%.2f", post.totalTips)
        // Reacting: a like (onUrlClick), or the creator's own reaction again (onLinkClick), as on the timeline.
        binding.postReactionFrameLayout.setOnClickListener {
            // Reads reacted at tap time from the post this bind captured, not from the holder's
            // post field.
            val reacted = post.reacted
            if (reacted.isNullOrEmpty()) actions.onUrlClick(post.id) else actions.onLinkClick(post.id, reacted)
        }
        // A long press opens the same onPostComment action as the reaction summary and consumes
        // the event.
        binding.postReactionFrameLayout.setOnLongClickListener {
            actions.onPostComment(post)
            return@setOnLongClickListener true
        }
        // scheduled posts have no more actions
        binding.postMoreActions.visible(!isScheduled)
        // The post's options (onPostSettingsChanged), whose tags entry shows or hides the tags.
        binding.postMoreActions.setOnClickListener {
            actions.onPostSettingsChanged(post.pinned, showTags, false, post.id)
        }
        // The comment composer (onPostRepost).
        binding.commentsSummary.setOnClickListener { actions.onPostRepost(post) }
        binding.postCommentFrameLayout.setOnClickListener {
            actions.onPostRepost(
                post
            )
        }
        // Sharing the post's link (onHashtagClick).
        binding.postShareFrameLayout.setOnClickListener { actions.onHashtagClick(post.shortUrl) }
        // Expiry disables sharing and reacting. Commenting is disabled when the post has expired
        // or when its comments are turned off.
        val expired = post.isPostExpired()
        binding.postShareFrameLayout.isEnabled = expired.not()
        binding.postShare.isEnabled = expired.not()
        binding.postReactionFrameLayout.isEnabled = expired.not()
        binding.postComment.isEnabled = !(post.comments?.commentsDisabled ?:
            false) && !expired
        // Only an expired post with no reaction set gets the disabled outline icon; every other
        // case maps reacted through getReactionIconRes.
        if (post.postExpiring != null) {
            if (post.postExpiring?.expired() == true) {
                if (post.reacted.isNullOrEmpty()) {
                    binding.postReaction.setImageResource(R.drawable.ic_like_outline_small_disabled)
                } else {
                    binding.postReaction.setImageResource(getReactionIconRes(post.reacted))
                }
            } else {
                binding.postReaction.setImageResource(getReactionIconRes(post.reacted))
            }
        } else {
            binding.postReaction.setImageResource(getReactionIconRes(post.reacted))
        }
        // The sales sheet (onPostReport).
        binding.salesSummary.setOnClickListener { actions.onPostReport(post) }
        /* Left out: no version of PostActionListener opens a post's URL (showPostUrl is in no file)
        binding.postInfoLayout.setOnClickListener {
            // Taps do nothing when the post has no URL.
            post.postUrl?.let {
                actions.showPostUrl(post)
            }
        }
        */
        binding.pinnedPost.visible(post.pinned)
        // The preview is bound only when crawl data exists, but its visibility is set in every
        // case, so a reused row hides an old preview.
        val crawlData = post.crawlData
        if (crawlData != null) {
            binding.crawlLayout.bindData(crawlData) { it: CrawlData ->
                actions.openTab(it.url)
            }
        }
        binding.crawlLayout.visible(post.crawlData != null)

        // The poll view also receives the expiry flag, and each callback looks up pollOptions by
        // the position it is given.
        val poll = post.poll
        if (poll != null) {
            // The first callback shows results and the second receives the chosen option.
            // An option's voters (onPollOptionClick) and a vote (onMentionClick, with the option's id).
            binding.timelinePollView.bindPoll(poll,
                post.isPostExpired(),
                {
                    actions.onPollOptionClick(poll.pollOptions[it], post.id)
                }, { actions.onMentionClick(poll.pollOptions[it].id, post.id) })
        }
        binding.timelinePollView.visible(post.poll != null)

        // The fundraising view is bound only when there is data, but its visibility is always set,
        // as with the crawl preview.
        val fundraising = post.fundraising
        if (fundraising != null) {
            binding.timelineFundraisingView.bindFundraising(fundraising)
        }
        binding.timelineFundraisingView.visible(post.fundraising != null)

        // The border follows the metrics row as it stands after the scheduled branch, so this line
        // must come after that branch.
        binding.border.visible(binding.postMetricsLayout.isVisible)
        // With showDivider, the second border shows only when comments are disabled; without it,
        // the border always shows.
        binding.border2.visible(if (showDivider) (post.comments?.commentsDisabled == true) else true)

        binding.commentsTurnedOffText.visible(post.comments?.commentsDisabled == true)
        // Null or empty labels change the title to the prompt for adding labels.
        binding.labelsTitle.text = if (post.labels.isNullOrEmpty()) {
            itemView.context.getString(R.string.add_labels_text)
        } else {
            itemView.context.getString(R.string.labels_text)
        }
        // An empty list is submitted when there are no labels, so the adapter drops the previous
        // post's labels.
        labelsAdapter.submitList(post.labels?.map { DisplayablePostCellLabel(it.labelId, it.labelName, it.postCount) } ?: listOf())
        // The ids are collected at bind time and passed to the click handler below.
        val labelIds = post.labels?.map { it.labelId } ?: listOf()
        // hide labels for STORE posts
        binding.labelsLayout.visible(post.privacy.rule != "STORE")
        // The labels sheet (onPollOptionsLoaded).
        binding.labelsLayout.setOnClickListener {
            actions.onPollOptionsLoaded(post.id, labelIds)
        }
        // Added on every bind; unbind removes it.
        binding.postLabelsList.addOnItemTouchListener(scrollListener)

        // Each release form is mapped to a tag model; a missing list gives an empty one.
        val mappedTags = post.tagsReleaseForms
            ?.map { AddonsFormMapper.toTagModel(it) }
            ?: emptyList()

        // The list shows only when there are tags and showTags is set; the adapter is refilled
        // either way.
        binding.tagsReleaseFormsLayout.visible(!mappedTags.isEmpty() && showTags)
        tagsAdapter.submitList(mappedTags)
    }

    /**
     * Passes the release on to the link preview; unbind does not call it.
     */
    open fun releaseCrawl() {
        binding.crawlLayout.release()
    }

    private fun styleUsername(name: String): SpannableString {
        val userNameText = SpannableString(name)
        val tfSpanBase = TypefaceSpan("roboto-regular-400")
        val atIndex = name.indexOf("@")
        userNameText.setSpan(tfSpanBase, atIndex, name.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        userNameText.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(itemView.context, R.color.app_text_color_secondary)
            ),
            atIndex,
            name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return userNameText
    }

    /**
     * Does the same background reset as the scheduled branch of bind, but can be called on its
     * own.
     */
    fun clearBackgrounds() {
        binding.rootView.setBackgroundResource(0)
        binding.timelineItemContainer.setBackgroundResource(0)
    }

    /**
     * Undoes what bind registers: removes the labels touch listener and drops the listener
     * reference, while the views and post stay as bound.
     */
    open fun unbind() {
        binding.postLabelsList.removeOnItemTouchListener(scrollListener)
        actions = null
    }

    companion object {
        /**
         * Maps a reaction key to its small icon; null and unknown keys fall back to the outline
         * like icon.
         */
        private fun getReactionIconRes(reaction: String?): Int {
            when (reaction) {
                "omg" -> {
                    return R.drawable.ic_timeline_post_omg_small
                }

                "love" -> {
                    return R.drawable.ic_timeline_post_love_small
                }

                "wow" -> {
                    return R.drawable.ic_timeline_post_wow_small
                }

                "no" -> {
                    return R.drawable.ic_timeline_post_smiley_small
                }

                "like" -> {
                    return R.drawable.ic_timeline_post_like_small
                }

                "sorry" -> {
                    return R.drawable.ic_timeline_post_sorry_small
                }

                else -> {
                    return R.drawable.ic_like_outline_small
                }
            }
        }

        /**
         * Picks the privacy icon from the lowercased rule, so 'STORE' and 'store' match here,
         * unlike the exact 'STORE' check that hides labels in bind. With no rule, audio or video
         * posts get the store icon and all others the globe.
         */
        private fun getPrivacyIconRes(post: PostModel): Int {
            val rule = post.privacy.rule
            return if (rule != null) {
                when (rule.lowercase()) {
                    "friends" -> {
                        R.drawable.ic_fans_solid_small
                    }

                    "subscribers" -> {
                        R.drawable.ic_subscribers_solid_medium
                    }

                    "videostore", "store" -> {
                        R.drawable.ic_videostore_solid_small
                    }

                    "paid" -> {
                        R.drawable.ic_lock_solid_small
                    }

                    else -> {
                        R.drawable.ic_globe_medium
                    }
                }
            } else {
                if (post.isAudio || post.isVideo) {
                    R.drawable.ic_videostore_solid_small
                } else {
                    R.drawable.ic_globe_medium
                }
            }
        }
    }
}
