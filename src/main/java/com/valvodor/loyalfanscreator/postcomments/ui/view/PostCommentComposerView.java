/*
 * Builds a comment input panel. The constructor inflates a layout, finds nine child views by id,
 * wraps them in a PostCommentComposerBinding, and attaches a click handler to the image button, a
 * text listener to the input and a second click handler to the cancel button. Callers set the
 * submit and cancel callbacks through setters, and the reply target lives in the public fields
 * replyingToId and replyingToComment. resetComposer clears that reply target and the input;
 * focusCommentInput focuses the input and asks for the keyboard; setUserImage loads an image into
 * the user image view. Every method reads binding, which a constructor that returns normally has
 * always set.
 */
package com.valvodor.loyalfanscreator.postcomments.ui.view;

import androidx.viewbinding.ViewBindings;

import viewtools.ViewFinder;

import databinding.PostCommentComposerBinding;

import replies.ReplyingToComment;

import viewutils.ViewUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.d_2;
import com.google.android.material.textfield.TextInputEditText;

import functions.Action;
import functions.CommentSubmitListener;

import kotlinsupport.Intrinsics;

import clicks.ClickHandler;
import inputs.InputListener;

public final class PostCommentComposerView extends ConstraintLayout {
    public static final int DEFAULT_MODE = 0;

    /**
     * Assigned only on the constructor's success path. The null checks in the methods throw an
     * uninitialized-property error, but construction either assigns binding or throws first.
     */
    public final PostCommentComposerBinding binding;
    /**
     * Reply state, public and writable from outside; resetComposer sets both fields back to null.
     */
    public String replyingToId;
    public ReplyingToComment replyingToComment;
    /**
     * This class only stores these three callbacks and returns them through the getters; none of
     * its shown methods calls them, and they stay null until set.
     */
    public CommentSubmitListener addNewComment;
    public Action cancelEditComment;
    public Action cancelReplyComment;

    public final CommentSubmitListener getAddNewComment() {
        return addNewComment;
    }

    public final Action getCancelEditComment() {
        return cancelEditComment;
    }

    public final Action getCancelReplyComment() {
        return cancelReplyComment;
    }

    public final void focusCommentInput() {
        PostCommentComposerBinding postCommentComposerBinding = this.binding;
        if (postCommentComposerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Focus is requested before the keyboard so that showSoftInput targets the focused input.
        postCommentComposerBinding.commentInputInput.requestFocus();
        PostCommentComposerBinding postCommentComposerBinding2 = this.binding;
        if (postCommentComposerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextInputEditText textInputEditText = postCommentComposerBinding2.commentInputInput;
        Intrinsics.checkNotNullExpressionValue(textInputEditText, "commentInputInput");
        // getSystemService can return null; then the input keeps focus but no keyboard request is
        // made.
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // SHOW_IMPLICIT marks the request as not explicitly asked for by the user, which the
            // system treats as a weaker request than a forced one.
            inputMethodManager.showSoftInput(textInputEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public final void resetComposer() {
        // Reply state is cleared before the views, and no step below reads it.
        this.replyingToId = null;
        this.replyingToComment = null;

        PostCommentComposerBinding uiBinding = this.binding;
        if (uiBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        AppCompatTextView appCompatTextView = uiBinding.replyingToTextView;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "replyingToTextView");
        // The same d_2.k call is applied in turn to each of the five views below, each fetched
        // from the binding and null-checked first.
        d_2.k(appCompatTextView);
        AppCompatImageView appCompatImageView = uiBinding.replayUserImage;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "replayUserImage");
        d_2.k(appCompatImageView);
        ConstraintLayout constraintLayout = uiBinding.commentActionLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "commentActionLayout");
        d_2.k(constraintLayout);
        AppCompatImageView appCompatImageView2 = uiBinding.cancelActionButton;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "cancelActionButton");
        d_2.k(appCompatImageView2);
        ConstraintLayout constraintLayout2 = uiBinding.editCommentLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "editCommentLayout");
        d_2.k(constraintLayout2);
        TextInputEditText editable = uiBinding.commentInputInput;
        String str = "";

        // Setting the empty string clears whatever the user typed. The reply fields above were
        // already cleared, so the composer is back at its starting state.
        editable.setText(str);
    }

    public final void setAddNewComment(CommentSubmitListener value) {
        this.addNewComment = value;
    }

    public final void setCancelEditComment(Action value) {
        this.cancelEditComment = value;
    }

    public final void setCancelReplyComment(Action value) {
        this.cancelReplyComment = value;
    }

    public final void setUserImage(String str) {
        PostCommentComposerBinding postCommentComposerBinding = this.binding;
        if (postCommentComposerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        AppCompatImageView appCompatImageView = postCommentComposerBinding.userImageView;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "userImageView");
        // Passes str and 0 unchanged to ViewFinder.loadImage for userImageView; this method makes
        // no null check on str.
        ViewFinder.loadImage(appCompatImageView, str, 0);

    }

    public PostCommentComposerView(Context context, AttributeSet attributeSet) {
        // Passes defStyleAttr 0 to the superclass, so no default style attribute is applied.
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Both handlers are created before inflation and hold this view; handler 0 goes to the
        // image button and handler 1 to the cancel button.
        ClickHandler clickHandler = new ClickHandler(this, 0);
        ClickHandler clickHandler2 = new ClickHandler(this, 1);
        // Inflates with attachToRoot false and then adds the result itself, so inflate refers to
        // the layout's own root rather than to this view.
        View inflate = LayoutInflater.from(context).inflate(2131558707, this, false);

        addView(inflate);
        // Tracks the id being looked up so a missing view can be reported.
        int missingId = 2131362237;
        // Each lookup runs only if the previous one found its view, and missingId is set to the
        // next id just before each lookup. For example, if 2131362643 is absent, the first three
        // lookups succeed and the exception names that resource.
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362237);
        if (appCompatImageView != null) {
            missingId = 2131362328;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362328);
            if (constraintLayout != null) {
                missingId = 2131362333;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, 2131362333);
                if (textInputEditText != null) {
                    missingId = 2131362643;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362643);
                    if (constraintLayout2 != null) {
                        missingId = 2131364128;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131364128);
                        if (appCompatTextView != null) {
                            missingId = 2131364129;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131364129);
                            if (appCompatImageView2 != null) {
                                missingId = 2131364139;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131364139);
                                if (appCompatTextView2 != null) {
                                    missingId = 2131364297;
                                    AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, 2131364297);
                                    if (appCompatImageButton != null) {
                                        missingId = 2131364802;
                                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131364802);
                                        if (appCompatImageView3 != null) {
                                            // Reached only when all nine views were found. The
                                            // root is cast to ConstraintLayout, so the layout's
                                            // root must be one.
                                            this.binding = new PostCommentComposerBinding((ConstraintLayout) inflate, appCompatImageView, constraintLayout, textInputEditText, constraintLayout2, appCompatTextView, appCompatImageView2, appCompatTextView2, appCompatImageButton, appCompatImageView3, 0);
                                            // Handler 0 goes on the image button found at
                                            // 2131364297.
                                            appCompatImageButton.setOnClickListener(clickHandler);
                                            PostCommentComposerBinding postCommentComposerBinding = this.binding;
                                            if (postCommentComposerBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // Reads the input back from the binding; it is the
                                            // same view that the local variable already held.
                                            textInputEditText = postCommentComposerBinding.commentInputInput;
                                            Intrinsics.checkNotNullExpressionValue(textInputEditText, "commentInputInput");
                                            // Attaches an InputListener, built from this view and
                                            // 16, to the input through ViewUtils.
                                            ViewUtils.addTextChangedListener(textInputEditText, new InputListener(this, 16));
                                            PostCommentComposerBinding postCommentComposerBinding2 = this.binding;
                                            if (postCommentComposerBinding2 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            postCommentComposerBinding2.cancelActionButton.setOnClickListener(clickHandler2);
                                            // The return skips the throw below, so reaching the
                                            // throw means some lookup failed.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. getResourceName turns missingId into a readable
        // resource name for the message, and construction fails, so no composer exists without a
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
