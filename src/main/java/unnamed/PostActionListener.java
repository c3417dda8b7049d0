/*
 * Callback contract for user actions on posts: reactions, media taps, text spans such as hashtags,
 * mentions and links, polls, settings changes, reporting and retry. Implementers receive either
 * the PostModel or the extracted text, and the mention and link callbacks also get the full text
 * the span came from.
 */
package unnamed;

import android.view.View;

import com.valvodor.loyalfanscreator.postlib.model.PostModel;
import com.valvodor.loyalfanscreator.postlib.model.PostPollOption;

import java.util.List;

public interface PostActionListener {
    void onPostLike(PostModel post);
    void onPostComment(PostModel post);
    void onPostRepost(PostModel post);
    void onPostShare(PostModel post);
    void onPostMediaClick(PostModel post, int mediaIndex);
    void onHashtagClick(String hashtag);
    void onMentionClick(String mention, String fullText);
    void onLinkClick(String url, String fullText);
    void onUserTagClick(View view, String userTag);
    void onPollOptionClick(PostPollOption pollOption, String pollId);
    void onTagSelected(String tag);
    void onUrlClick(String url);
    void onProfileClick(String profileId);
    void onRetry();
    void onPostSettingsChanged(boolean contentWarning, boolean allowComment, boolean allowRepost, String audiencePermission);
    /**
     * pollOptions is a raw List, so its element type is not checked.
     */
    void onPollOptionsLoaded(String pollId, List pollOptions);
    void onPostReport(PostModel post);
    void onCopyLink(String link);
    /** A crawled page of the post (its link or video card) opened by its address. */
    void openTab(String url);
}
