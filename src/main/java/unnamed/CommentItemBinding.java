/*
 * Inflates the post comments sheet and finds its two required children, failing at once if either
 * is missing. Because the constructor is private, inflate is the only way to get an instance, and
 * getRoot returns the inflated LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.ui.view.timeline.PostCommentComposerView;

/**
 * View binding of comment_item, the post comments sheet: its comments list above its comment composer.
 */
public final class CommentItemBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final RecyclerView commentsList;
    public final PostCommentComposerView postCommentComposer;

    private CommentItemBinding(LinearLayout rootLayout, RecyclerView commentsList, PostCommentComposerView postCommentComposer) {
        this.rootLayout = rootLayout;
        this.commentsList = commentsList;
        this.postCommentComposer = postCommentComposer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static CommentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps root as the layout's own view. With true,
        // LayoutInflater would return the parent instead, so attaching is done by hand below.
        View root = inflater.inflate(R.layout.comment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findChildViewById searches root's descendants and answers null when no view has that id.
        RecyclerView commentsList = ViewBindings.findChildViewById(root, R.id.commentsList);
        PostCommentComposerView postCommentComposer = ViewBindings.findChildViewById(root, R.id.postCommentComposer);
        if (commentsList == null || postCommentComposer == null) {
            // Only one id is reported. If both views are missing, commentsList is named because it
            // is checked first.
            int missingId = commentsList == null ? R.id.commentsList : R.id.postCommentComposer;
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
        }
        // The cast assumes the layout's top element is a LinearLayout; any other root type throws
        // ClassCastException here.
        return new CommentItemBinding((LinearLayout) root, commentsList, postCommentComposer);
    }
}
