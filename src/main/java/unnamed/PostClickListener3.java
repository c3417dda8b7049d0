/*
 * Routes a click on a post view to one PostActionListener callback, chosen by a kind code fixed at
 * construction. Kinds 10 to 15 repeat the actions of kinds 1 to 6, and kind 9 repeats kind 8. Any
 * kind outside 0 to 15 falls to the default branch and reposts.
 */
package unnamed;

import android.view.View;

import com.valvodor.loyalfanscreator.postlib.model.PostModel;

public final class PostClickListener3 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; it is final and set only by the constructors.
     */
    public final int kind;
    public final PostActionListener actions;
    public final PostModel post;

    /**
     * Kind is fixed at 8, so this listener always calls onPostShare with sharedPost.
     */
    public PostClickListener3(PostModel postModel, PostActionListener postActionListener, PostModel sharedPost) {
        this.kind = 8;
        this.actions = postActionListener;
        this.post = sharedPost;
    }

    /**
     * Same as the next constructor, with the post and listener arguments in the other order.
     */
    public PostClickListener3(PostModel postModel, PostActionListener postActionListener, int kind) {
        this.kind = kind;
        this.post = postModel;
        this.actions = postActionListener;
    }

    public PostClickListener3(PostActionListener postActionListener, PostModel postModel, int kind) {
        this.kind = kind;
        this.actions = postActionListener;
        this.post = postModel;
    }

    @Override
    public final void onClick(View view) {
        PostModel postModel;
        PostActionListener postActionListener;
        String reaction;
        String reacted;
        // Mapping: 0, 1 and 10 repost; 2 and 11 open a hashtag with the short URL; 3 and 12
        // report; 4 and 13 like; 5 and 14 comment; 6 and 15 open a link or URL; 7 opens media; 8
        // and 9 share.
        switch (this.kind) {
            case 0:
                this.actions.onPostRepost(this.post);
                return;
            case 1:
                this.actions.onPostRepost(this.post);
                return;
            case 2:
                postActionListener = this.actions;
                postModel = this.post;
                postActionListener.onHashtagClick(postModel.getShortUrl());
                return;
            case 3:
                this.actions.onPostReport(this.post);
                return;
            case 4:
                postActionListener = this.actions;
                postModel = this.post;
                // A video or audio post is never liked here; the click simply returns.
                if (!postModel.isVideo() && !postModel.isAudio()) {
                    postActionListener.onPostLike(postModel);
                }
                return;
            case 5:
                this.actions.onPostComment(this.post);
                return;
            case 6:
                String tag = "";
                final PostActionListener actionListener3 = this.actions;
                reacted = this.post.getReacted();
                // A null reaction is treated like an empty one, so tag stays empty.
                if (reacted != null) {
                    tag = reacted;
                }
                // For example, getReacted returning "x" calls onLinkClick(id, "x"), while null or
                // "" calls onUrlClick(id).
                if (tag.length() > 0) {
                    actionListener3.onLinkClick(this.post.getId(), tag);
                } else {
                    actionListener3.onUrlClick(this.post.getId());
                }
                return;
            case 7:
                // Kind 7 is the only branch that checks post for null; with a null post the click
                // does nothing. Index 0 opens the first media item.
                if (this.post != null) {
                    this.actions.onPostMediaClick(this.post, 0);
                }
                return;
            case 8:
                this.actions.onPostShare(this.post);
                return;
            case 9:
                this.actions.onPostShare(this.post);
                return;
            case 10:
                this.actions.onPostRepost(this.post);
                return;
            case 11:
                postActionListener = this.actions;
                postModel = this.post;
                postActionListener.onHashtagClick(postModel.getShortUrl());
                return;
            case 12:
                this.actions.onPostReport(this.post);
                return;
            case 13:
                postActionListener = this.actions;
                postModel = this.post;
                // Same rule as kind 4: video and audio posts are not liked.
                if (!postModel.isVideo() && !postModel.isAudio()) {
                    postActionListener.onPostLike(postModel);
                }
                return;
            case 14:
                this.actions.onPostComment(this.post);
                return;
            case 15:
                reaction = "";
                postActionListener = this.actions;
                reacted = this.post.getReacted();
                if (reacted != null) {
                    reaction = reacted;
                }
                // Same choice as kind 6: a non-empty reaction picks onLinkClick and otherwise
                // onUrlClick.
                if (reaction.length() > 0) {
                    postActionListener.onLinkClick(this.post.getId(), reaction);
                } else {
                    postActionListener.onUrlClick(this.post.getId());
                }
                return;
            default:
                // For example, kind 16 or kind -1 ends here and reposts.
                this.actions.onPostRepost(this.post);
                return;
        }
    }
}
