/*
 * Fills one timeline row from a PostModel: expiry text and progress, the author line, a
 * date/privacy/price line with an inline icon, the description, reaction and comment summaries,
 * poll, fundraising, link preview, labels and release-form tags. The RecyclerView path enters
 * through bind, which unpacks a DisplayableTimelinePost and passes it, with the flags given to the
 * constructor, to bindPost; bindPost can also be called directly with its own flags. User actions
 * on the row are handed to a PostActionListener rather than handled here. Two horizontal
 * ViewHolderAdapter lists, for labels and tags, are built once per holder and refilled on every
 * bind, and the label list's touch listener is attached on bind and detached in release.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import java.time.LocalDateTime

/**
 * The scheduled and allowComments values kept here are the ones bind forwards to bindPost. Callers
 * of bindPost pass their own values instead, which shadow these inside that method.
 */
class PostCellViewHolder(
    inflater: LayoutInflater,
    group: ViewGroup,
    val listener: PostActionListener,
    val scheduled: Boolean,
    val allowComments: Boolean
) : ResponseHandlerBase(ListItemTimelineBinding.inflate(inflater, group)) {

    /**
     * Holds the model from the last bindPost call. A null model is stored here too, but bindPost
     * then returns early, so the views keep whatever the previous bind put in them.
     */
    var post: PostModel? = null
    /**
     * Both adapters live as long as the holder and are refilled through setItems on each bind, so
     * a recycled row never builds new adapters.
     */
    private val labelsAdapter = ViewHolderAdapter(LayoutInflater.from(itemView.context), 15, false)
    private val tagsAdapter = ViewHolderAdapter(LayoutInflater.from(itemView.context), 16, false)

    init {
        // Only the label list has its item animator removed. The tags list keeps its default
        // animator.
        binding.postLabelsList.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.postLabelsList.itemAnimator = null
        binding.postLabelsList.adapter = labelsAdapter

        binding.tagsReleaseFormsList.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.tagsReleaseFormsList.adapter = tagsAdapter
    }

    /**
     * The item must be a DisplayableTimelinePost (see bindItem); any other CommentRow fails the
     * cast there.
     */
    override fun bind(rootViewProvider: RootViewProvider, item: Any?) {
        bindItem(rootViewProvider as ListItemTimelineBinding, item as CommentRow)
    }

    fun bindPost(postModel: PostModel?,
                 actionListener: PostActionListener,
                 scheduled: Boolean,
                 allowComments: Boolean,
                 isInSelectionMode: Boolean,
                 isSelected: Boolean,
                 tagsReleaseFormsVisible: Boolean) {
        post = postModel
        // Everything below dereferences postModel freely, so this early return is the only null
        // guard.
        if (postModel == null) return

        // The button is always hidden by this method; its click listener is still set so that code
        // which shows it later gets the action.
        binding.loadPrevButton.visibility = View.GONE
        binding.loadPrevButton.setOnClickListener {
            actionListener.showNewTimelinePosts()
        }
        val commentsCount = postModel.comments?.total ?: 0
        // Elvis binds tighter than ">", so a missing reactions object counts as 0. Metrics show if
        // there is at least one reaction, comment or tip.
        val hasMetrics =
                (postModel.reactions?.total ?: 0 > 0) ||
                        commentsCount > 0 || postModel.totalTips > 0
        binding.postMetricsLayout.visible = hasMetrics
        // A live expiring post shows the countdown layout, while a scheduled one shows only the
        // short expiry-date text.
        binding.postExpirationLayout.visible = (postModel.postExpiring != null) && !scheduled
        binding.scheduledExpirationDate.visible = (postModel.postExpiring != null) && scheduled
        postModel.postExpiring?.let { expiring ->
            if (expiring.expired()) {
                val expiredText = itemView.context.getString(R.string.post_expired_text)
                binding.postExpirationInfo.text = expiredText
                // An expired post gets an empty bar: max 1, progress 0.
                binding.postExpirationProgress.max = 1
                binding.postExpirationProgress.progress = 0
                binding.scheduledExpireInDays.text = expiredText
            } else {
                if (scheduled) {
                    binding.scheduledExpireInDays.text = formatExpiryBetweenShort(itemView.context, postModel.createdAt.date, expiring.expiredAt.date)
                } else {
                    binding.postExpirationInfo.text =
                            formatExpiryFromNow(itemView.context, expiring.expiredAt.date)
                    // The bar's max is the post's whole lifetime in seconds and its progress is
                    // the time left, so it shrinks as expiry nears. For example, a 100-hour
                    // lifetime (360000 s) with 25 hours (90000 s) left draws the bar a quarter
                    // full.
                    val secondsUntilTheEndOfPost = secondsUntil(expiring.expiredAt.date)
                    // Without a creation time the lifetime is measured from now, so the total
                    // roughly equals the time left and the bar starts full.
                    val createdAt = expiring.createdAt ?: LocalDateTime.now()
                    val totalSeconds = secondsBetween(createdAt, expiring.expiredAt.date)
                    // A zero lifetime with zero seconds left would give max 0. This case instead
                    // forces a full bar with max 1 and progress 1.
                    if (totalSeconds == 0 && secondsUntilTheEndOfPost == 0) {
                        binding.postExpirationProgress.max = 1
                        binding.postExpirationProgress.progress = 1
                    } else {
                        binding.postExpirationProgress.max = totalSeconds
                        binding.postExpirationProgress.progress = secondsUntilTheEndOfPost
                    }
                }
            }
        }

        binding.scheduledPostingAtDateLayout.visible = scheduled
        if (scheduled) {
            // Scheduled rows drop the background, reaction bar, metrics and top border, overriding
            // the metrics visibility set above. The later border assignment copies this hidden
            // state.
            binding.postBackgroundLayout.setBackgroundResource(0)
            binding.postReactionsLayout.visibility = View.GONE
            binding.postMetricsLayout.visibility = View.GONE
            binding.border.visibility = View.GONE
        }
        binding.userImageView.updateProfile(
                postModel.owner.profilePhoto?.images?.small,
                postModel.owner.name,
                false,
                false)
        // Scheduled rows replace the date/privacy line with a price label and a "posting at" date,
        // and use the author string variant that contains a line break.
        if (scheduled) {
            binding.postDatePrivacyPriceTextView.visibility = View.GONE

            if (postModel.postPrice != null) {
                if (postModel.postPrice!! > 0) {
                    binding.priceLabelLayout.visibility = View.VISIBLE
                    val labelText = String.format(itemView.context.getString(R.string.post_scheduled_price_text), postModel.postPrice)
                    val spannablePrice = SpannableString(labelText)
                    // Bold runs from the first "$" in the formatted label to the end, so only the
                    // price part of the text is emphasised.
                    spannablePrice.setSpan(StyleSpan(Typeface.BOLD), labelText.indexOf("$"), labelText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.postPriceLabelText.text = spannablePrice
                } else {
                    binding.priceLabelLayout.visibility = View.GONE
                }
            } else {
                binding.priceLabelLayout.visibility = View.GONE
            }
            binding.scheduledPostingAtDateText.text = String.format(itemView.getString(R.string.posting_at_scheduled_date_text), formatMonthDayTime(itemView.context, postModel.createdAt.date))
            binding.userNameTextView.text = styleMention(String.format(itemView.context.getString(R.string.user_name_and_slug_with_new_line), postModel.owner.name, postModel.owner.slug))
        } else {
            binding.postDatePrivacyPriceTextView.visibility = View.VISIBLE
            // Both branches build the same inline-icon text and differ only in the string resource
            // and in bolding the price from the first "$".
            if (postModel.postPrice != null && postModel.postPrice!! > 0) {
                val defaultText = String.format(itemView.getString(R.string.post_date_icon_price_text), formatRelativeOrDate(itemView.context, postModel.createdAt.date), postModel.postPrice)
                val privacyIconString = "privacyIcon"
                // The text before the first "privacyIcon" token gives the span start. The
                // ImageSpan then covers the token's 11 characters and draws the icon in their
                // place. For example, in "2h privacyIcon $5.00" the span covers index 3 to 14.
                val spannableStartIndex = defaultText.split(privacyIconString)[0].length
                val spannableEndIndex = spannableStartIndex + privacyIconString.length
                val spannableIconText = SpannableString(defaultText)

                val drawable = ContextCompat.getDrawable(itemView.context, getPrivacyIcon(postModel))
                val height = binding.postDatePrivacyPriceTextView.lineHeight
                // The icon is sized to one text line height so it sits inline with the date.
                drawable!!.setBounds(0, 0, height, height)
                val span = ImageSpan(drawable)
                spannableIconText.setSpan(span, spannableStartIndex, spannableEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                spannableIconText.setSpan(StyleSpan(Typeface.BOLD), defaultText.indexOf("$"), defaultText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.postDatePrivacyPriceTextView.text = spannableIconText
            } else {
                val defaultText = String.format(itemView.getString(R.string.post_date_icon_text), formatRelativeOrDate(itemView.context, postModel.createdAt.date))
                val privacyIconString = "privacyIcon"
                val spannableStartIndex = defaultText.split(privacyIconString)[0].length
                val spannableEndIndex = spannableStartIndex + privacyIconString.length
                val spannableIconText = SpannableString(defaultText)

                val drawable = ContextCompat.getDrawable(itemView.context, getPrivacyIcon(postModel))
                val height = binding.postDatePrivacyPriceTextView.lineHeight
                drawable!!.setBounds(0, 0, height, height)
                val span = ImageSpan(drawable)
                spannableIconText.setSpan(span, spannableStartIndex, spannableEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                binding.postDatePrivacyPriceTextView.text = spannableIconText
            }
            binding.userNameTextView.text = styleMention(String.format(itemView.getString(R.string.user_name_and_slug), postModel.owner.name, postModel.owner.slug))
        }
        // The description view is hidden only when both the body and the title are empty.
        binding.postDescription.visible = postModel.originalContent.isNotEmpty() || postModel.title.isNotEmpty()

        binding.postTitle.setHtmlText(postModel.title)

        // Without a short version, the full body is shown as the short text and there is no
        // expandable long text. Otherwise the short text is shown and the full body becomes the
        // long text.
        if (postModel.shortContent.isNullOrEmpty()) {
            binding.postDescription.setShortText(postModel.originalContent)
            binding.postDescription.setLongText("")
        } else {
            postModel.shortContent?.let { binding.postDescription.setShortText(it) }
            binding.postDescription.setLongText(postModel.originalContent)

        }

        // Up to three summary icons are shown in summary order: the first goes to
        // postReactionSummary, the second to secondReactionSmall and the third to
        // firstReactionSmall. Slots with no entry are hidden and passed to ImageLoader.clear.
        postModel.reactions?.let { reactions ->
            if (reactions.total > 0) {
                binding.postReactionFrameLayout.visibility = View.VISIBLE
                binding.postReactionFrameLayout.setOnClickListener {
                    actionListener.openReactionsList(postModel)
                }
                binding.postReactionsCount.text = reactions.total.toString()

                // first
                reactions.summary.takeIf { it.isNotEmpty() }?.first()?.let { reactionSummaryModel ->
                    binding.postReactionSummary.visibility = View.VISIBLE
                    binding.postReactionSummary.setImageResource(getReactionIcon(reactionSummaryModel.type))
                } ?: run {
                    binding.postReactionSummary.visibility = View.GONE
                    ImageLoader.clear(binding.postReactionSummary)
                }
                //second
                reactions.summary.takeIf { it.size > 1 }?.let { it[1] }?.let { reactionSummaryModel ->
                    binding.secondReactionSmall.visibility = View.VISIBLE
                    binding.secondReactionSmall.setImageResource(getReactionIcon(reactionSummaryModel.type))
                } ?: run {
                    binding.secondReactionSmall.visibility = View.GONE
                    ImageLoader.clear(binding.secondReactionSmall)
                }
                // third
                reactions.summary.takeIf { it.size > 2 }?.let { it[2] }?.let { reactionSummaryModel ->
                    binding.firstReactionSmall.visibility = View.VISIBLE
                    binding.firstReactionSmall.setImageResource(getReactionIcon(reactionSummaryModel.type))
                } ?: run {
                    binding.firstReactionSmall.visibility = View.GONE
                    ImageLoader.clear(binding.firstReactionSmall)
                }
            } else {
                // The reaction frame is hidden both when the total is zero and when reactions are
                // missing.
                binding.postReactionFrameLayout.visibility = View.GONE
            }
        } ?: run {
            binding.postReactionFrameLayout.visibility = View.GONE
        }
        binding.commentsSummary.visible = commentsCount > 0
        binding.postCommentsCount.text = postModel.comments?.total.toString()
        // The plural form is picked from commentsCount, which treats a missing comments object as
        // 0.
        binding.postCommentsLabel.text = itemView.context.resources.getQuantityString(R.plurals.timeline_comments, commentsCount)
        binding.salesSummary.visible = postModel.totalTips > 0
        // The tips total is formatted with two decimals after a literal dollar sign; for example,
        // 12.5 becomes "$12.50".
        binding.postSalesAmount.text = String.format("$%.2f", postModel.totalTips)

        binding.postReaction.setOnClickListener {
            actionListener.onReactionsClicked(postModel)
        }
        binding.postReaction.setOnLongClickListener {
            actionListener.onReactionsLongClicked(postModel)
            // Returning true marks the long press as consumed, so no normal click follows it.
            true
        }

        binding.postMoreActions.setOnClickListener { v ->
            actionListener.openPostMoreActions(v, postModel, tagsReleaseFormsVisible)
        }

        binding.commentsSummary.setOnClickListener {
            actionListener.onCommentsClicked(postModel)
        }
        binding.postCommentFrameLayout.setOnClickListener {
            actionListener.onCommentsClicked(postModel)
        }
        binding.postShareFrameLayout.setOnClickListener {
            actionListener.onShareClicked(postModel)
        }
        // Expired posts disable share and reaction. The comment button is also disabled when
        // comments are turned off, and a missing comments object does not disable it because the
        // check is "!= true".
        binding.postShareFrameLayout.isEnabled = !postModel.isPostExpired
        binding.postShare.isEnabled = !postModel.isPostExpired
        binding.postReaction.isEnabled = !postModel.isPostExpired
        binding.postComment.isEnabled = (postModel.comments?.commentsDisabled != true) && !postModel.isPostExpired
        postModel.postExpiring?.let { expiring ->
            if (expiring.expired()) {
                // Only an expired post that the viewer has not reacted to gets the disabled
                // outline icon. Every other case shows the viewer's own reaction icon, which falls
                // back to the plain outline when reacted is null.
                if (postModel.reacted.isNullOrEmpty()) {
                    binding.postReactionIcon.setImageResource(R.drawable.ic_like_outline_small_disabled)
                } else {
                    binding.postReactionIcon.setImageResource(getReactionIcon(postModel.reacted))
                }
            } else {
                binding.postReactionIcon.setImageResource(getReactionIcon(postModel.reacted))
            }
        } ?: run {
            binding.postReactionIcon.setImageResource(getReactionIcon(postModel.reacted))
        }

        binding.salesSummary.setOnClickListener {
            actionListener.onSalesSummaryClicked(postModel)
        }

        binding.postInfoLayout.setOnClickListener {
            actionListener.onPostItemClicked(postModel)
        }
        binding.pinnedPost.visible = postModel.pinned

        // Crawl, poll and fundraising views are bound only when their data exists, but their
        // visibility is set every time, so views that keep data from an earlier bind are hidden.
        postModel.crawlData?.let {
            binding.crawlLayout.bindData(it, object : CrawlLinkClickListener {
                override fun onClicked(url: String) {
                    actionListener.openUrl(url)
                }
            })
        }
        binding.crawlLayout.visible = postModel.crawlData != null

        postModel.poll?.let {
            // The poll gets two separate PollActionListener instances built from the same listener
            // and post, differing only in their integer argument.
            binding.timelinePollView.bindPoll(it, postModel.isPostExpired,
                    PollActionListener(actionListener, postModel, 1),
                    PollActionListener(actionListener, postModel, 2))
        }
        binding.timelinePollView.visible = (postModel.poll != null)

        postModel.fundraising?.let {
            binding.timelineFundraisingView.bindFundraising(it)
        }
        binding.timelineFundraisingView.visible = (postModel.fundraising != null)

        binding.border.visible = binding.postMetricsLayout.visible

        // The second border shows whenever comments are not allowed for this list, or when they
        // are allowed but this post has them turned off.
        binding.border2.visible = if (allowComments == true) {
            postModel.comments?.commentsDisabled == true
        } else {
            true
        }

        binding.commentsTurnedOffText.visible = postModel.comments?.commentsDisabled == true


        // The title switches to the "add labels" prompt when the post has no labels; a null list
        // and an empty list behave the same.
        binding.labelsTitle.text = if (postModel.labels.isNullOrEmpty()) {
            itemView.context.getString(R.string.add_labels_text)
        } else itemView.context.getString(R.string.labels_text)
        val labels = postModel.labels?.map { label ->
            DisplayablePostCellLabel(
                    labelId = label.labelId,
                    labelName = label.labelName,
                    postCount = label.postCount)
        }.orEmpty()
        labelsAdapter.setItems(labels)
        // The label ids are captured here so the click handler receives the ids from this bind,
        // not the ones from a later rebind of the recycled row.
        val labelIds = postModel.labels?.map {
            it.labelId
        }.orEmpty()
        // The labels section is hidden only for the exact, case-sensitive rule "STORE", unlike
        // getPrivacyIcon, which lowercases the rule.
        binding.labelsLayout.visible = (postModel.privacy.rule != "STORE")
        binding.labelsLayout.setOnClickListener {
            actionListener.onAddLabelsClicked(labelIds, postModel)
        }
        // Removing before adding keeps a single registration of the listener when the same holder
        // is bound many times.
        binding.postLabelsList.removeOnItemTouchListener(scrollListener)
        binding.postLabelsList.addOnItemTouchListener(scrollListener)

        binding.postMoreActions.visible = !isInSelectionMode && !scheduled
        binding.isSelectedCheckbox.visible = isInSelectionMode
        val listener = CheckedChangeListener(4, actionListener, postModel)
        // The old listener is cleared before setChecked so that restoring a recycled row's state
        // does not report a selection change.
        binding.isSelectedCheckbox.setOnCheckedChangeListener(null)
        binding.isSelectedCheckbox.setChecked(isSelected)
        binding.isSelectedCheckbox.setOnCheckedChangeListener(listener)

        val tagsRelease = postModel.tagsReleaseForms.orEmpty().map { it.toTagModel() }
        // Tags are shown only when the post has at least one release form and the caller asked for
        // them to be visible; the adapter is refilled either way.
        binding.tagsReleaseFormsLayout.visible = tagsRelease.isNotEmpty() && tagsReleaseFormsVisible
        tagsAdapter.setItems(tagsRelease)
    }

    /**
     * Detaches the crawl view and the label touch listener. The next bindPost attaches the touch
     * listener again.
     */
    override fun release() {
        binding.crawlLayout.release()
        binding.postLabelsList.removeOnItemTouchListener(scrollListener)
    }

    private fun styleMention(text: String): SpannableString {
        val spannableUserName = SpannableString(text)
        spannableUserName.setSpan(TypefaceSpan("roboto-regular-400"), text.indexOf("@"), text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableUserName.setSpan(ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.app_text_color_secondary)), text.indexOf("@"), text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableUserName
    }

    private fun bindItem(binding: ListItemTimelineBinding, commentRow: CommentRow) {
        // The destructured values are the post, the selection-mode flag, the selected flag and the
        // flag passed on as tagsReleaseFormsVisible.
        val (post, isInSelectionMode, isSelected, tooltipVisible) = commentRow as DisplayableTimelinePost
        bindPost(post, listener, scheduled, allowComments, isInSelectionMode, isSelected, tooltipVisible)
    }

    private fun getPrivacyIcon(postModel: PostModel): Int {
        // The rule is matched case-insensitively. Unknown rules are reported and get the globe icon. A null
        // rule falls back to the media type.
        return postModel.privacy.rule?.let { privacy ->
            when (privacy.lowercase()) {
                "friends" -> R.drawable.ic_fans_solid_small
                "paid" -> R.drawable.ic_lock_solid_small
                "subscribers" -> R.drawable.ic_subscribers_solid_medium
                "public" -> R.drawable.ic_globe_medium
                "store", "videostore" ->  R.drawable.ic_videostore_solid_small
                else -> {
                    // This runs on every bind of a post with an unmatched rule, so the same rule
                    // can be reported many times.
                    ErrorReporter.report("${postModel.privacy.rule} not handled")
                    R.drawable.ic_globe_medium
                }
            }
        } ?: run {
            // With no rule, audio and video posts get the store icon and every other post gets the
            // globe.
            if (postModel.isAudio || postModel.isVideo) {
                R.drawable.ic_videostore_solid_small
            } else {
                R.drawable.ic_globe_medium
            }
        }
    }

    private fun getReactionIcon(type: String?): Int {
        // Matching is case-sensitive. Null and unlisted types both get the plain outline icon.
        return type?.let { reactionType ->
            when (reactionType) {
                "like" -> R.drawable.ic_timeline_post_like_small
                "love" -> R.drawable.ic_timeline_post_love_small
                "wow" -> R.drawable.ic_timeline_post_wow_small
                "omg" -> R.drawable.ic_timeline_post_omg_small
                "sorry" -> R.drawable.ic_timeline_post_sorry_small
                "no" -> R.drawable.ic_timeline_post_smiley_small
                else -> R.drawable.ic_like_outline_small
            }
        } ?: run {
            R.drawable.ic_like_outline_small
        }
    }
    /**
     * Property initializers and init blocks run in declaration order, so this listener exists only
     * after the init block. It is first used in bindPost, after construction has finished.
     */
    private val scrollListener: PostLabelTouchListener = PostLabelTouchListener(this, 0)
}
