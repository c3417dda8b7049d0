/*
 * Provides the comment input bar for a timeline post. It inflates its layout, binds each required
 * child view, and passes typed text to the host through the addNewComment callback. The view has
 * three modes that share one input: plain, editing (editingCommentText set) and replying
 * (replyToComment set). startEditingComment and startReplyToComment switch modes the same way:
 * they fire the other mode's cancel callback if that mode is active, call reset, and then show
 * their own header views. reset returns to plain mode and runs after each send and each tap on the
 * binding's actionButton. Everything depends on init having built the binding; init throws rather
 * than finish without one.
 */
package com.valvodor.loyalfanscreator.ui.view.timeline

import androidx.viewbinding.ViewBindings
import android.view.View

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView
import com.valvodor.loyalfanscreator.postlib.model.PostComment
import com.google.android.material.textfield.TextInputEditText
import androidx.core.content.ContextCompat
import unnamed.EditTextUtils
import unnamed.ErrorReporter2
import unnamed.LayoutBinding2
import unnamed.ViewUtils2

/**
 * Only the constructor taking attrs exists, so the view is built from XML or with attrs given
 * explicitly, and the default style attribute is always 0.
 */
class PostCommentComposerView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Assigned only in init, once every child view is found. init throws otherwise, so every later
     * access sees an initialized binding.
     */
    private lateinit var binding: LayoutBinding2

    /** The input (layout 3 of LayoutBinding2 holds it as contentView). */
    private val commentInputInput: TextInputEditText
        get() = binding.contentView as TextInputEditText

    /**
     * Non-null only while editing. startEditingComment sets it, reset clears it, and
     * startReplyToComment checks it to decide whether cancelEditComment must fire.
     */
    private var editingCommentText: String? = null

    /**
     * Non-null only while replying. It mirrors editingCommentText, and startEditingComment checks
     * it before firing cancelReplyComment.
     */
    private var replyToComment: PostComment? = null

    /**
     * Receives the input text on each send, in every mode. The view passes no edit or reply
     * context, so the host must track which mode it started.
     */
    var addNewComment: ((String) -> Unit)? = null

    /**
     * Fired by a tap on the action button, and by startReplyToComment when an edit is active.
     */
    var cancelEditComment: (() -> Unit)? = null

    /**
     * Fired by a tap on the action button, and by startEditingComment when a reply is active.
     */
    var cancelReplyComment: (() -> Unit)? = null

    init {
        // The layout is inflated without attaching and then added, so the returned view is the
        // layout root itself; the binding later casts it to ConstraintLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_post_comment_composer, this, false)
        addView(view)
        run bind@{
            // Every child view is required; the first one that is missing is reported
            var missingId = R.id.cancelActionButton
            val cancelActionButton = ViewBindings.findChildViewById<View>(view, R.id.cancelActionButton) as AppCompatImageView?
            if (cancelActionButton != null) {
                missingId = R.id.commentActionLayout
                val commentActionLayout = ViewBindings.findChildViewById<View>(view, R.id.commentActionLayout) as ConstraintLayout?
                if (commentActionLayout != null) {
                    missingId = R.id.commentInputInput
                    val commentInputInput = ViewBindings.findChildViewById<View>(view, R.id.commentInputInput) as TextInputEditText?
                    if (commentInputInput != null) {
                        missingId = R.id.editCommentLayout
                        val editCommentLayout = ViewBindings.findChildViewById<View>(view, R.id.editCommentLayout) as ConstraintLayout?
                        if (editCommentLayout != null) {
                            missingId = R.id.replayToUserName
                            val replayToUserName = ViewBindings.findChildViewById<View>(view, R.id.replayToUserName) as AppCompatTextView?
                            if (replayToUserName != null) {
                                missingId = R.id.replayUserImage
                                val replayUserImage =
                                    ViewBindings.findChildViewById<View>(view, R.id.replayUserImage) as LFUserProfilePictureView?
                                if (replayUserImage != null) {
                                    missingId = R.id.replyingToTextView
                                    val replyingToTextView =
                                        ViewBindings.findChildViewById<View>(view, R.id.replyingToTextView) as AppCompatTextView?
                                    if (replyingToTextView != null) {
                                        missingId = R.id.sendMessageButton
                                        val sendMessageButton =
                                            ViewBindings.findChildViewById<View>(view, R.id.sendMessageButton) as AppCompatImageButton?
                                        if (sendMessageButton != null) {
                                            missingId = R.id.userImageView
                                            val userImageView =
                                                ViewBindings.findChildViewById<View>(view, R.id.userImageView) as LFUserProfilePictureView?
                                            if (userImageView != null) {
                                                // Built only here. The rest of the class reaches
                                                // these views only through the binding's properties,
                                                // such as contentView and actionButton.
                                                binding = LayoutBinding2(
                                                    view as ConstraintLayout,
                                                    cancelActionButton,
                                                    commentActionLayout,
                                                    commentInputInput,
                                                    editCommentLayout,
                                                    replayToUserName,
                                                    replayUserImage,
                                                    replyingToTextView,
                                                    sendMessageButton,
                                                    userImageView
                                                )
                                                // The text is read and handed over before reset
                                                // clears the input; swapping the two calls would
                                                // send an empty string.
                                                sendMessageButton.setOnClickListener {
                                                    addNewComment?.invoke(commentInputInput.text.toString())
                                                    reset()
                                                }
                                                // Keeps the send button enabled only while the input
                                                // holds at least one character; whitespace alone
                                                // counts as text.
                                                EditTextUtils.addChangeListener(commentInputInput) { newValue: String ->
                                                    sendMessageButton.isEnabled = newValue.isNotEmpty()
                                                }
                                                // Resets first, then fires both cancel callbacks
                                                // whatever the mode, even when neither edit nor
                                                // reply was active.
                                                binding.actionButton.setOnClickListener {
                                                    reset()
                                                    cancelEditComment?.invoke()
                                                    cancelReplyComment?.invoke()
                                                }
                                                // Leaves the run block, so the error report below is
                                                // reached only when a lookup failed.
                                                return@bind
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            ErrorReporter2.throwError("Missing required view with ID: " + view.resources.getResourceName(missingId))
            // Thrown after the report so the constructor fails even if throwError returns, leaving
            // no instance with an unset binding.
            throw NullPointerException()
        }
    }

    fun focusInput() {
        // Called at the end of both start methods, so the user can type at once.
        commentInputInput.requestFocus()
        ViewUtils2.showKeyboard(commentInputInput)
    }

    /**
     * Drops both edit and reply state and hides every header view, but fires no callbacks; callers
     * that leave a mode fire those themselves.
     */
    fun reset() {
        this.editingCommentText = null
        this.replyToComment = null
        binding.subtitleView.isVisible = false
        binding.iconView.isVisible = false
        binding.imageView.isVisible = false
        binding.actionButton.isVisible = false
        (binding.extraView as View).isVisible = false
        commentInputInput.setText("")
    }

    /**
     * Leaving a reply notifies the host before reset wipes replyToComment; afterwards only the
     * edit header is shown.
     */
    fun startEditingComment(commentText: String) {
        if (replyToComment != null) {
            cancelReplyComment?.invoke()
        }

        reset()

        this.editingCommentText = commentText
        commentInputInput.setText(commentText)
        // Puts the cursor at the end of the prefilled text; for "nice post" the selection index is
        // 9.
        commentInputInput.setSelection(commentText.length)

        // reset has already hidden this view; it is set again so the view that replies show stays
        // off in edit mode.
        binding.imageView.isVisible = false
        binding.actionButton.isVisible = true
        binding.subtitleView.isVisible = true
        binding.iconView.isVisible = true

        (binding.subtitleView as AppCompatTextView).text = context.getString(R.string.timeline_editing_comment)

        focusInput()
    }

    fun startReplyToComment(comment: PostComment) {
        // An active edit is cancelled with the host before reset clears editingCommentText, so
        // this check must come first.
        if (editingCommentText != null) {
            cancelEditComment?.invoke()
        }

        reset()

        this.replyToComment = comment

        binding.subtitleView.isVisible = true
        (binding.subtitleView as AppCompatTextView).text = context.getString(R.string.replay_to)
        // The formatted title must contain "@", because indexOf returns -1 otherwise and setSpan
        // rejects a negative start. For a title such as "Ann @ann", both spans cover positions 4
        // to 8, the "@ann" part.
        val title = context.getString(R.string.user_name_and_slug).format(comment.user.name, comment.user.slug)
        // The slug part, starting at "@", gets its own font and color
        val spanTitle = SpannableString(title)
        spanTitle.setSpan(
            TypefaceSpan("roboto_regular_400"),
            title.indexOf("@"),
            title.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val color = ContextCompat.getColor(context, R.color.app_text_color_secondary)
        spanTitle.setSpan(
            ForegroundColorSpan(color),
            title.indexOf("@"),
            title.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The header title holds the styled name and slug, and the subtitle set above holds the
        // reply label.
        binding.titleView.text = spanTitle
        binding.imageView.isVisible = true
        binding.actionButton.isVisible = true

        (binding.extraView as LFUserProfilePictureView).updateProfile(
            comment.user.profilePhoto?.images?.small,
            comment.user.name,
            false,
            false
        )
        (binding.extraView as View).isVisible = true

        binding.iconView.isVisible = true

        focusInput()
    }
}
