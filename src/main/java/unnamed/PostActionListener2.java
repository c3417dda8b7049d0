/*
 * Declares the callbacks a post view raises when the user taps a comment, its like or reply
 * control, a hashtag, link, mention, post id, profile, reaction or text.
 */
package unnamed;

import android.view.View;

import com.valvodor.loyalfanscreator.postlib.model.PostComment;
import com.valvodor.loyalfanscreator.postlib.model.PostReaction;

public interface PostActionListener2 {
    void onCommentClicked(PostComment postComment);

    void onCommentLikeChanged(PostComment comment, boolean liked);

    void onCommentReplyClicked(PostComment postComment);

    void onHashtagClicked(String hashtag);

    void onLinkClicked(String link);

    void onMentionClicked(String mention);

    void onPostIdClicked(String postId);

    void onProfileClicked(View view, String userId);

    /**
     * Reaction and text taps also carry the id of the post they belong to.
     */
    void onReactionClicked(PostReaction postReaction, String postId);

    void onTextClicked(String text, String postId);
}
