/*
 * Feeds a RecyclerView that shows one post followed by its comments, replies, loading placeholders
 * and a comments-disabled notice, where every list item is a DisplayablePostDetails taken from the
 * AdapterSupertype base through getItem. getItemViewType turns each item's flags into an integer
 * row type. onCreateViewHolder inflates a layout and builds the holder for that type, and
 * onBindViewHolder then picks its fill-in code by the holder's runtime class rather than by the
 * type number. The listeners passed to the constructor are shared by all rows: post rows report to
 * listener, comment and reply rows to replyListener, and the audio and video holders receive
 * gifListener and videoListener when they are created. readOnly disables the like, reply and
 * long-press controls on both kinds of comment row.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserNameView;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView;
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePostComment;
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePostDetails;
import com.valvodor.loyalfanscreator.postlib.model.PostComment;
import com.valvodor.loyalfanscreator.postlib.model.PostCommentsImageModel;
import com.valvodor.loyalfanscreator.postlib.model.PostModel;
import com.valvodor.loyalfanscreator.postlib.model.PostReactionSummary;
import com.valvodor.loyalfanscreator.userlib.model.ImageModel;
import com.valvodor.loyalfanscreator.userlib.model.ProfilePhoto;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

/**
 * Every method here casts getItem's result to DisplayablePostDetails, so the list handed to the
 * base adapter must hold only that type; anything else fails with a ClassCastException on the
 * first getItemViewType or bind call.
 */
public final class PostDetailsAdapter extends AdapterSupertype {
    /**
     * Receives post-row actions and is passed into each post holder's bind call. The constructor
     * assigns a PostDetailsFragment here, which compiles only because that fragment type is a
     * PostActionListener.
     */
    public final PostActionListener listener;
    /**
     * Receives comment and reply actions: every CommentActionListener, CommentLongClickListener,
     * CommentClickListener and LoadPageClickListener created in onBindViewHolder wraps this one
     * object. It is never null-checked here, so a null value reaches those listeners unchanged.
     */
    public final PostActionListener2 replyListener;
    /**
     * Handed only to PostAudioViewHolder when a type 5 row is created; a null value fails there
     * through requireNonNull, not at construction.
     */
    public final AudioPlayerManager gifListener;
    /**
     * Handed to PostVideoViewHolder for type 6 rows and to PostAudioViewHolder for type 5 rows; a
     * null value throws NullPointerException only when the first such row is created.
     */
    public final MediaPlaybackBehavior videoListener;
    /**
     * Forwarded unchanged to the bind call of every post holder.
     */
    public final boolean showPostHeader;
    /**
     * When true, the like link, the reply link and the long-press on the comment body are disabled
     * on both comment row kinds; post rows never read it.
     */
    public final boolean readOnly;
    /**
     * Built once from the constructor's Context and reused by every inflation in
     * onCreateViewHolder.
     */
    public final LayoutInflater layoutInflater;

    /**
     * Stores its collaborators without checking them; null checks for listener, gifListener and
     * videoListener happen later, when a row that needs one is bound or created.
     */
    public PostDetailsAdapter(final Context context, final PostDetailsFragment listener, final PostActionListener2 replyListener, final AudioPlayerManager gifListener, final MediaPlaybackBehavior videoListener, final boolean showPostHeader, final boolean readOnly) {
        super();
        this.listener = listener;
        this.replyListener = replyListener;
        this.gifListener = gifListener;
        this.videoListener = videoListener;
        this.showPostHeader = showPostHeader;
        this.readOnly = readOnly;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Tests the item's flags in a fixed order, so an item with several flags gets the first match:
     * post details first (photo 0, gif 1, audio 5, video 6, any other post 2), then comments
     * loading 4, comments disabled 7, replies loading 9, reply comment 8, post details loading 10,
     * and 3 for everything else, including top-level comments. For example, an item flagged both
     * as comments-loading and as a reply comment gets 4, not 8.
     */
    @Override
    public final int getItemViewType(final int position) {
        if (((DisplayablePostDetails) getItem(position)).isPostDetails()) {
            final PostModel timeline = ((DisplayablePostDetails) getItem(position)).getTimeline();
            // Media kinds are tested photo, gif, audio, video in that order; a timeline that
            // answers true to more than one is typed by the first, so a post that is both photo
            // and video gets 0.
            if (timeline != null && timeline.isPhoto()) {
                return 0;
            }
            final PostModel timeline2 = ((DisplayablePostDetails) getItem(position)).getTimeline();
            if (timeline2 != null && timeline2.isGif()) {
                return 1;
            }
            final PostModel timeline3 = ((DisplayablePostDetails) getItem(position)).getTimeline();
            if (timeline3 != null && timeline3.isAudio()) {
                return 5;
            }
            final PostModel timeline4 = ((DisplayablePostDetails) getItem(position)).getTimeline();
            // A post-details item whose timeline is null, or matches none of the four media kinds,
            // falls back to the generic post row type 2.
            return (timeline4 != null && timeline4.isVideo()) ? 6 : 2;
        }
        if (((DisplayablePostDetails) getItem(position)).isCommentsLoading()) {
            return 4;
        }
        if (((DisplayablePostDetails) getItem(position)).isCommentsDisabled()) {
            return 7;
        }
        if (((DisplayablePostDetails) getItem(position)).isRepliesLoading()) {
            return 9;
        }
        // A comment that is not a reply, or whose getPostComment is null, does not return here; it
        // ends with type 3 unless it is also marked post-details-loading.
        if (((DisplayablePostDetails) getItem(position)).isComment()) {
            final DisplayablePostComment postComment = ((DisplayablePostDetails) getItem(position)).getPostComment();
            if (postComment != null && postComment.isReply()) {
                return 8;
            }
        }
        // Type 3 doubles as the catch-all: an item with no recognised flag gets the top-level
        // comment layout, whose bind then requires a non-null getPostComment and throws otherwise.
        return ((DisplayablePostDetails) getItem(position)).isPostDetailsLoading() ? 10 : 3;
    }

    /**
     * Checks the holder's class in a fixed order and returns after the first match. A holder that
     * matches no branch is left exactly as inflated, and the comments-disabled row built for type
     * 7 is one such row, since no branch tests for its holder class.
     */
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder recyclerViewHolder, final int position) {
        // Read once here and shared by every branch below.
        final DisplayablePostDetails item = (DisplayablePostDetails) this.getItem(position);
        // Photo, audio and video holders are tested before the general PostViewHolder branch; all
        // four clear their backgrounds and then bind through PostViewHolder.bind with the same
        // argument list.
        if (recyclerViewHolder instanceof PostPhotosViewHolder) {
            ((PostPhotosViewHolder)recyclerViewHolder).clearBackgrounds();
            // This cast succeeds only if the photo holder is a PostViewHolder; otherwise it throws
            // ClassCastException.
            final PostViewHolder postViewHolder = (PostViewHolder)recyclerViewHolder;
            final PostModel timeline = item.getTimeline();
            // Whether older comment pages exist for this post, passed straight through to the post
            // holder.
            final boolean prevComments = item.getHasPrevPageComments();
            final boolean tagsReleaseFormsIsVisible = item.getTagsReleaseFormsIsVisible();
            final PostActionListener listener = this.listener;
            // Throws NullPointerException at the first post row bound when the adapter was built
            // with a null listener.
            Objects.requireNonNull(listener);
            // The fourth and seventh arguments are always false from this adapter; only the page
            // flag, showPostHeader and the tags flag vary.
            postViewHolder.bind(timeline, listener, prevComments, false, this.showPostHeader, tagsReleaseFormsIsVisible, false);
            return;
        }
        /* comes in with PostGifViewHolder (left out: a gif post's details row, type 1, which the stand-in never lists; the built PostGifViewHolder is the day of events' gif row, no PostViewHolder)
        if (recyclerViewHolder instanceof PostGifViewHolder) {
            ((PostGifViewHolder)recyclerViewHolder).clearBackgrounds();
            final PostViewHolder postViewHolder = (PostViewHolder)recyclerViewHolder;
            final PostModel timeline = item.getTimeline();
            final boolean prevComments = item.getHasPrevPageComments();
            final boolean tagsReleaseFormsIsVisible = item.getTagsReleaseFormsIsVisible();
            final PostActionListener listener = this.listener;
            Objects.requireNonNull(listener);
            PostViewHolder.bindDefaults$default(postViewHolder, timeline, listener, prevComments, false, this.showPostHeader, tagsReleaseFormsIsVisible, false, 72);
            return;
        }
        */
        if (recyclerViewHolder instanceof PostAudioViewHolder) {
            ((PostAudioViewHolder)recyclerViewHolder).clearBackgrounds();
            // Audio rows (type 5); the holder already carries gifListener and videoListener from
            // creation, so binding passes only the post listener.
            final PostViewHolder postViewHolder = (PostViewHolder)recyclerViewHolder;
            final PostModel timeline = item.getTimeline();
            final boolean prevComments = item.getHasPrevPageComments();
            final boolean tagsReleaseFormsIsVisible = item.getTagsReleaseFormsIsVisible();
            final PostActionListener listener = this.listener;
            Objects.requireNonNull(listener);
            postViewHolder.bind(timeline, listener, prevComments, false, this.showPostHeader, tagsReleaseFormsIsVisible, false);
            return;
        }
        // Video rows (type 6); like audio rows, the playback listener was given at creation and is
        // not passed again here.
        if (recyclerViewHolder instanceof PostVideoViewHolder) {
            ((PostVideoViewHolder)recyclerViewHolder).clearBackgrounds();
            final PostViewHolder postViewHolder = (PostViewHolder)recyclerViewHolder;
            final PostModel timeline = item.getTimeline();
            final boolean prevComments = item.getHasPrevPageComments();
            final boolean tagsReleaseFormsIsVisible = item.getTagsReleaseFormsIsVisible();
            final PostActionListener listener = this.listener;
            Objects.requireNonNull(listener);
            postViewHolder.bind(timeline, listener, prevComments, false, this.showPostHeader, tagsReleaseFormsIsVisible, false);
            return;
        }
        // Reached by generic post rows (type 2), whose holder onCreateViewHolder builds as a plain
        // PostViewHolder.
        if (recyclerViewHolder instanceof PostViewHolder) {
            ((PostViewHolder)recyclerViewHolder).clearBackgrounds();
            final PostViewHolder postViewHolder = (PostViewHolder)recyclerViewHolder;
            final PostModel timeline = item.getTimeline();
            final boolean prevComments = item.getHasPrevPageComments();
            final boolean tagsReleaseFormsIsVisible = item.getTagsReleaseFormsIsVisible();
            final PostActionListener listener = this.listener;
            Objects.requireNonNull(listener);
            postViewHolder.bind(timeline, listener, prevComments, false, this.showPostHeader, tagsReleaseFormsIsVisible, false);
            return;
        }
        // Reply rows (type 8) on the list_item_comment_reply layout. Each view's visibility, text
        // and listener is set again on every bind because the holder is recycled between different
        // replies, so a value left unset here would show the previous reply's state.
        if (recyclerViewHolder instanceof CommentViewHolder) {
            final DisplayablePostComment postComment = item.getPostComment();
            // A reply item must carry a DisplayablePostComment; a null one throws
            // NullPointerException here.
            Objects.requireNonNull(postComment);
            final CommentViewHolder commentViewHolder = (CommentViewHolder) recyclerViewHolder;
            final PostComment comment = postComment.getComment();
            final String showMoreToken = postComment.getShowMoreToken();
            // The load-more link shows only on the last reply of a page that has a non-empty
            // next-page token. For example, with three replies and a token, only the third reply
            // row shows it; with a null or zero-length token it is hidden on all three.
            final boolean showLoadMore = showMoreToken != null && showMoreToken.length() != 0 && postComment.isLastItem();
            final String showPrevToken = postComment.getShowPrevToken();
            // Mirror of showLoadMore: the load-previous link needs a non-empty previous-page token
            // and appears only on the first reply of the page.
            final boolean showLoadPrev = showPrevToken != null && showPrevToken.length() != 0 && postComment.isFirstItem();
            // Passed to both paging listeners below so the request names the thread these replies
            // belong to.
            final String parentCommentId = postComment.getParentCommentId();
            final int holderStableFlags = CommentWithRepliesViewHolder.stableFlags;
            // Used only to reach a Context for strings, colors and the relative date.
            final View itemView = commentViewHolder.itemView;
            final ListItemCommentReplyBinding binding = commentViewHolder.binding;
            final ConstraintLayout commentImageLayout = binding.commentImageLayout;
            final View commentLayout = binding.commentLayout;
            final View commentReactionSummary = binding.commentReactionSummary;
            final View loadPrevButton = binding.loadPrevButton;
            final View loadMoreButton = binding.loadMoreButton;
            final AppCompatTextView commentTextView = binding.commentTextView;
            final View playGifImageView = binding.playGifImageView;
            final AppCompatImageView commentImageView = binding.commentImageView;
            final AppCompatImageView thirdReactionSmall = binding.thirdReactionSmall;
            final AppCompatImageView secondReactionSmall = binding.secondReactionSmall;
            final AppCompatImageView firstReactionSmall = binding.firstReactionSmall;
            final View replyComment = binding.replyComment;
            final AppCompatTextView repliesComment = binding.repliesComment;
            final AppCompatTextView likeComment = binding.likeComment;
            final boolean hasImage = comment.getCommentImage() != null;
            // The image area is visible exactly when the comment has an image; loadImage is still
            // called when it has none, with a null URL.
            ViewVisibilityKt.setVisible(commentImageLayout, hasImage);
            final PostCommentsImageModel commentImage = comment.getCommentImage();
            ImageLoader.loadImage(commentImageView, commentImage != null ? commentImage.getMedium() : null, null);
            final PostCommentsImageModel gifImage = comment.getCommentImage();
            // The play button needs a gif URL on the image; a still image alone hides it. Its
            // click hands this binding and the comment to BindingClickListener with code 7, where
            // the top-level branch passes 8 and its own binding type.
            if ((gifImage != null ? gifImage.getGif() : null) != null) {
                playGifImageView.setVisibility(View.VISIBLE);
                playGifImageView.setOnClickListener(new BindingClickListener(7, binding, comment));
            } else {
                playGifImageView.setVisibility(View.GONE);
            }
            binding.userNameTextView.setUserName(comment.getUser().getName(), comment.getUser().getSlug());
            final LFUserProfilePictureView userImageView = binding.userImageView;
            final ProfilePhoto profilePhoto = comment.getUser().getProfilePhoto();
            ImageModel images;
            String smallImage;
            // The small avatar URL is null when the user has no profile photo or the photo has no
            // images; updateProfile still receives the user's name in that case.
            if (profilePhoto != null && (images = profilePhoto.getImages()) != null) {
                smallImage = images.getSmall();
            } else {
                smallImage = null;
            }
            final String userName = comment.getUser().getName();
            userImageView.updateProfile(smallImage, userName, false, false);
            final TextView commentDateTextView = binding.commentDateTextView;
            final Context context = itemView.getContext();
            // The comment's creation date is shown relative to the current time, formatted by
            // TimeUtils.
            commentDateTextView.setText(TimeUtils.formatRelativeTimestamp(context, comment.getCreatedAt().getDate()));
            commentTextView.setText(comment.getComment());
            // The text view is hidden when the comment text has length 0, so a comment with only
            // an image leaves no empty line.
            ViewVisibilityKt.setVisible(commentTextView, comment.getComment().length() > 0);
            final int total = comment.getComments().getTotal();
            // total is the comment's reply count. With 0 the link is hidden, though its text and
            // listener are still set; with 1 the singular string is used; with 5 the plural string
            // receives "5".
            ViewVisibilityKt.setVisible(repliesComment, total > 0);
            repliesComment.setText(total == 1 ? itemView.getContext().getString(R.string.timeline_comment_one_reply)
                    : itemView.getContext()
                    .getString(R.string.timeline_comment_replies, String.valueOf(comment.getComments().getTotal())));
            // CommentActionListener codes run 0 to 3 in this branch and 4 to 7 in the top-level
            // branch; 0 is the replies-count link.
            repliesComment.setOnClickListener(new CommentActionListener(this.replyListener, comment, 0));
            // Maps the viewer's own reaction name to the like link's label: each known name gets
            // its reaction string, while null or any other value shows the plain like label.
            final String reacted = comment.getReacted();
            final Context textContext = itemView.getContext();
            int likeTextRes;
            if (reacted != null) {
                switch (reacted) {
                    case "no":
                        likeTextRes = R.string.timeline_reaction_smile;
                        break;
                    case "omg":
                        likeTextRes = R.string.timeline_reaction_omg;
                        break;
                    case "wow":
                        likeTextRes = R.string.timeline_reaction_wow;
                        break;
                    case "like":
                        likeTextRes = R.string.timeline_reaction_like;
                        break;
                    case "love":
                        likeTextRes = R.string.timeline_reaction_love;
                        break;
                    case "sorry":
                        likeTextRes = R.string.timeline_reaction_sorry;
                        break;
                    default:
                        likeTextRes = R.string.timeline_comment_like;
                        break;
                }
            } else {
                likeTextRes = R.string.timeline_comment_like;
            }
            final String likeText = textContext.getString(likeTextRes);
            likeComment.setText(likeText);
            // Picks the like link's color from the same reaction name: omg, wow and sorry share
            // one color, and null or an unknown name falls back to the secondary text color.
            final String reactedForColor = comment.getReacted();
            final Context colorContext = itemView.getContext();
            int likeColorRes;
            if (reactedForColor != null) {
                switch (reactedForColor) {
                    case "no":
                        likeColorRes = R.color.timeline_smile;
                        break;
                    case "omg":
                        likeColorRes = R.color.timeline_wow;
                        break;
                    case "wow":
                        likeColorRes = R.color.timeline_wow;
                        break;
                    case "like":
                        likeColorRes = R.color.timeline_like;
                        break;
                    case "love":
                        likeColorRes = R.color.red_lf;
                        break;
                    case "sorry":
                        likeColorRes = R.color.timeline_wow;
                        break;
                    default:
                        likeColorRes = R.color.app_text_color_secondary;
                        break;
                }
            } else {
                likeColorRes = R.color.app_text_color_secondary;
            }
            likeComment.setTextColor(ContextCompat.getColor(colorContext, likeColorRes));
            // This constructor takes the comment first, unlike the other CommentActionListener
            // calls, which pass the listener first.
            likeComment.setOnClickListener(new CommentActionListener(comment, this.replyListener, 1));
            likeComment.setOnLongClickListener(new CommentLongClickListener(this.replyListener, comment, 0));
            // readOnly disables the like link, the reply link and the long-press on the comment
            // body, but the replies count, reaction summary, comment image and gif play button
            // stay clickable.
            final boolean enabled = !this.readOnly;
            likeComment.setEnabled(enabled);
            // The reply link is always hidden on reply rows; its listener is still set, with the
            // show-replies flag fixed to true and the reply total.
            replyComment.setVisibility(View.GONE);
            replyComment.setOnClickListener(new CommentClickListener(true, total, this.replyListener, comment));
            replyComment.setEnabled(enabled);
            ViewVisibilityKt.setVisible(loadMoreButton, showLoadMore);
            // Both paging links pass the parent comment's id; code 0 goes on the load-more link
            // and 1 on the load-previous link.
            loadMoreButton.setOnClickListener(new LoadPageClickListener(parentCommentId, this.replyListener, 0));
            ViewVisibilityKt.setVisible(loadPrevButton, showLoadPrev);
            loadPrevButton.setOnClickListener(new LoadPageClickListener(parentCommentId, this.replyListener, 1));
            // The reaction summary appears only when the comment has at least one reaction; the
            // count text is set either way.
            ViewVisibilityKt.setVisible(commentReactionSummary, comment.getReactions().getTotal() > 0);
            commentReactionSummary.setOnClickListener(new CommentActionListener(this.replyListener, comment, 2));
            binding.postReactionsCount.setText(String.valueOf(comment.getReactions().getTotal()));
            // All three icons are hidden before the loop so a recycled row that showed three
            // reaction types keeps no stale icon when the new comment has fewer.
            firstReactionSmall.setVisibility(View.GONE);
            secondReactionSmall.setVisibility(View.GONE);
            thirdReactionSmall.setVisibility(View.GONE);
            // Shows the icons of the first three reaction types.
            final Iterator<PostReactionSummary> iterator = comment.getReactions().getSummary().iterator();
            int index = 0;
            while (iterator.hasNext()) {
                final PostReactionSummary summary = iterator.next();
                final int nextIndex = index + 1;
                // index can only go negative after wrapping past Integer.MAX_VALUE; this raises an
                // index-overflow error instead of carrying on.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // Indexes 0, 1 and 2 fill the first, second and third icon; summaries from index 3
                // on are still iterated but change nothing. For example, four reaction types show
                // three icons, for the first three in summary order.
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            thirdReactionSmall.setVisibility(View.VISIBLE);
                            thirdReactionSmall.setImageResource(CommentWithRepliesViewHolder.reactionIcon(summary.getType()));
                        }
                    } else {
                        secondReactionSmall.setVisibility(View.VISIBLE);
                        secondReactionSmall.setImageResource(CommentWithRepliesViewHolder.reactionIcon(summary.getType()));
                    }
                } else {
                    firstReactionSmall.setVisibility(View.VISIBLE);
                    firstReactionSmall.setImageResource(CommentWithRepliesViewHolder.reactionIcon(summary.getType()));
                }
                index = nextIndex;
            }
            // Long-press code 1 on the comment body, where the like link uses code 0.
            commentLayout.setOnLongClickListener(new CommentLongClickListener(this.replyListener, comment, 1));
            commentLayout.setEnabled(enabled);
            // Code 3 on the comment image, which stays clickable even when readOnly is set.
            commentImageView.setOnClickListener(new CommentActionListener(this.replyListener, comment, 3));
            return;
        }
        // Until the gif holder comes in (see above), such a post shows as a plain row:
        // its title and its text.
        if (item.isPostDetails() && item.getTimeline() != null) {
            ((TextView) recyclerViewHolder.itemView.findViewById(android.R.id.text1)).setText(item.getTimeline().getTitle());
            ((TextView) recyclerViewHolder.itemView.findViewById(android.R.id.text2)).setText(item.getTimeline().getContent());
            // Type 1 rows use an anonymous holder that matches none of the class checks, so this
            // test on the item, not the holder, is what fills them; a post item whose holder
            // matched a branch above has already returned.
            return;
        }
        // Top-level comment rows (type 3) on list_item_timeline_comment. The steps follow the
        // reply branch except that the nested replies list is hidden, the reply link is shown and
        // carries getShowReplies, both paging links are hidden, and the listener codes come from
        // the upper range.
        if (recyclerViewHolder instanceof CommentWithRepliesViewHolder) {
            final DisplayablePostComment postComment2 = item.getPostComment();
            // A top-level comment item must carry a DisplayablePostComment; a null one throws
            // NullPointerException here.
            Objects.requireNonNull(postComment2);
            final CommentWithRepliesViewHolder commentHolder = (CommentWithRepliesViewHolder) recyclerViewHolder;
            final PostComment comment = postComment2.getComment();
            final boolean showReplies = postComment2.getShowReplies();
            final List<DisplayablePostComment> replies = postComment2.getReplies();
            final String showMoreToken = postComment2.getShowMoreToken();
            if (showMoreToken != null) {
                showMoreToken.length();
            }
            final String showPrevToken = postComment2.getShowPrevToken();
            if (showPrevToken != null) {
                showPrevToken.length();
            }
            final int holderStableFlags = CommentWithRepliesViewHolder.stableFlags;
            final View itemView = commentHolder.itemView;
            final ListItemTimelineCommentBinding binding = commentHolder.binding;
            final ConstraintLayout commentImageLayout = binding.commentImageLayout;
            final View commentLayout = binding.commentLayout;
            final View commentReactionSummary = binding.commentReactionSummary;
            final View loadPrevButton = binding.loadPrevButton;
            final View loadMoreButton = binding.loadMoreButton;
            final AppCompatTextView commentTextView = binding.commentTextView;
            final View playGifImageView = binding.playGifImageView;
            final AppCompatImageView commentImageView = binding.commentImageView;
            final AppCompatImageView thirdReactionSmall = binding.thirdReactionSmall;
            final AppCompatImageView secondReactionSmall = binding.secondReactionSmall;
            final AppCompatImageView firstReactionSmall = binding.firstReactionSmall;
            final View replyComment = binding.replyComment;
            final AppCompatTextView repliesComment = binding.repliesComment;
            final AppCompatTextView likeComment = binding.likeComment;
            final boolean hasImage = comment.getCommentImage() != null;
            ViewVisibilityKt.setVisible(commentImageLayout, hasImage);
            final PostCommentsImageModel commentImage = comment.getCommentImage();
            ImageLoader.loadImage(commentImageView, commentImage != null ? commentImage.getMedium() : null, null);
            final PostCommentsImageModel gifImage = comment.getCommentImage();
            if ((gifImage != null ? gifImage.getGif() : null) != null) {
                playGifImageView.setVisibility(View.VISIBLE);
                // Gif code 8 with this branch's ListItemTimelineCommentBinding, where reply rows
                // pass 7 with their own binding.
                playGifImageView.setOnClickListener(new BindingClickListener(8, binding, comment));
            } else {
                playGifImageView.setVisibility(View.GONE);
            }
            // The nested replies RecyclerView is always hidden here; reply items are shown by this
            // adapter as their own type 8 rows.
            binding.repliesComments.setVisibility(View.GONE);
            binding.userNameTextView.setUserName(comment.getUser().getName(), comment.getUser().getSlug());
            final LFUserProfilePictureView userImageView = binding.userImageView;
            final ProfilePhoto profilePhoto = comment.getUser().getProfilePhoto();
            ImageModel images;
            String smallImage;
            if (profilePhoto != null && (images = profilePhoto.getImages()) != null) {
                smallImage = images.getSmall();
            } else {
                smallImage = null;
            }
            final String userName = comment.getUser().getName();
            userImageView.updateProfile(smallImage, userName, false, false);
            final TextView commentDateTextView = binding.commentDateTextView;
            final Context context = itemView.getContext();
            // Same relative-date formatting as reply rows, from the comment's creation date.
            commentDateTextView.setText(TimeUtils.formatRelativeTimestamp(context, comment.getCreatedAt().getDate()));
            commentTextView.setText(comment.getComment());
            ViewVisibilityKt.setVisible(commentTextView, comment.getComment().length() > 0);
            final int total = comment.getComments().getTotal();
            ViewVisibilityKt.setVisible(repliesComment, total > 0);
            // Same singular-or-plural choice as reply rows: a total of 1 uses the one-reply
            // string, any other total is formatted into the plural string.
            repliesComment.setText(total == 1 ? itemView.getContext().getString(R.string.timeline_comment_one_reply)
                    : itemView.getContext()
                    .getString(R.string.timeline_comment_replies, String.valueOf(comment.getComments().getTotal())));
            // Code 4 for the replies-count link, the top-level counterpart of code 0.
            repliesComment.setOnClickListener(new CommentActionListener(this.replyListener, comment, 4));
            final String reacted = comment.getReacted();
            final Context textContext = itemView.getContext();
            int likeTextRes;
            if (reacted != null) {
                switch (reacted) {
                    case "no":
                        likeTextRes = R.string.timeline_reaction_smile;
                        break;
                    case "omg":
                        likeTextRes = R.string.timeline_reaction_omg;
                        break;
                    case "wow":
                        likeTextRes = R.string.timeline_reaction_wow;
                        break;
                    case "like":
                        likeTextRes = R.string.timeline_reaction_like;
                        break;
                    case "love":
                        likeTextRes = R.string.timeline_reaction_love;
                        break;
                    case "sorry":
                        likeTextRes = R.string.timeline_reaction_sorry;
                        break;
                    default:
                        likeTextRes = R.string.timeline_comment_like;
                        break;
                }
            } else {
                likeTextRes = R.string.timeline_comment_like;
            }
            final String likeText = textContext.getString(likeTextRes);
            likeComment.setText(likeText);
            final String reactedForColor = comment.getReacted();
            final Context colorContext = itemView.getContext();
            int likeColorRes;
            if (reactedForColor != null) {
                switch (reactedForColor) {
                    case "no":
                        likeColorRes = R.color.timeline_smile;
                        break;
                    case "omg":
                        likeColorRes = R.color.timeline_wow;
                        break;
                    case "wow":
                        likeColorRes = R.color.timeline_wow;
                        break;
                    case "like":
                        likeColorRes = R.color.timeline_like;
                        break;
                    case "love":
                        likeColorRes = R.color.red_lf;
                        break;
                    case "sorry":
                        likeColorRes = R.color.timeline_wow;
                        break;
                    default:
                        likeColorRes = R.color.app_text_color_secondary;
                        break;
                }
            } else {
                likeColorRes = R.color.app_text_color_secondary;
            }
            likeComment.setTextColor(ContextCompat.getColor(colorContext, likeColorRes));
            // Comment-first constructor again, with code 5 for the like link.
            likeComment.setOnClickListener(new CommentActionListener(comment, this.replyListener, 5));
            // Long-press codes 2 and 3 belong to top-level rows, 0 and 1 to reply rows.
            likeComment.setOnLongClickListener(new CommentLongClickListener(this.replyListener, comment, 2));
            final boolean enabled = !this.readOnly;
            likeComment.setEnabled(enabled);
            // Unlike reply rows, the reply link is shown, and its listener gets the item's
            // showReplies flag together with the reply total.
            replyComment.setVisibility(View.VISIBLE);
            replyComment.setOnClickListener(new CommentClickListener(showReplies, total, this.replyListener, comment));
            replyComment.setEnabled(enabled);
            // Top-level rows never show the paging links and attach no listener to them; only
            // reply rows page.
            loadMoreButton.setVisibility(View.GONE);
            /* comes in with LoadCommentsClickListener (left out: no file holds it, and nothing says what it loads: top-level rows always hide these paging buttons, and PostActionListener2's paging calls take a parent comment's id, which a top-level row lacks)
            loadMoreButton.setOnClickListener(new LoadCommentsClickListener(this.replyListener));
            */
            loadPrevButton.setVisibility(View.GONE);
            /* comes in with LoadCommentsClickListener (left out: no file holds it, and nothing says what it loads: top-level rows always hide these paging buttons, and PostActionListener2's paging calls take a parent comment's id, which a top-level row lacks)
            loadPrevButton.setOnClickListener(new LoadCommentsClickListener(this.replyListener));
            */
            ViewVisibilityKt.setVisible(commentReactionSummary, comment.getReactions().getTotal() > 0);
            // Code 6 for the reaction summary.
            commentReactionSummary.setOnClickListener(new CommentActionListener(this.replyListener, comment, 6));
            binding.postReactionsCount.setText(String.valueOf(comment.getReactions().getTotal()));
            firstReactionSmall.setVisibility(View.GONE);
            secondReactionSmall.setVisibility(View.GONE);
            thirdReactionSmall.setVisibility(View.GONE);
            // Shows the icons of the first three reaction types.
            final Iterator<PostReactionSummary> iterator = comment.getReactions().getSummary().iterator();
            int index = 0;
            while (iterator.hasNext()) {
                final PostReactionSummary summary = iterator.next();
                final int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            thirdReactionSmall.setVisibility(View.VISIBLE);
                            thirdReactionSmall.setImageResource(CommentWithRepliesViewHolder.reactionIcon(summary.getType()));
                        }
                    } else {
                        secondReactionSmall.setVisibility(View.VISIBLE);
                        secondReactionSmall.setImageResource(CommentWithRepliesViewHolder.reactionIcon(summary.getType()));
                    }
                } else {
                    firstReactionSmall.setVisibility(View.VISIBLE);
                    firstReactionSmall.setImageResource(CommentWithRepliesViewHolder.reactionIcon(summary.getType()));
                }
                index = nextIndex;
            }
            // Long-press code 3 on the comment body.
            commentLayout.setOnLongClickListener(new CommentLongClickListener(this.replyListener, comment, 3));
            commentLayout.setEnabled(enabled);
            // Code 7 for the comment image.
            commentImageView.setOnClickListener(new CommentActionListener(this.replyListener, comment, 7));
            return;
        }
        // The holder built for types 4, 9 and 10; each bind restarts its skeleton placeholder.
        if (recyclerViewHolder instanceof TimelineCommentsLoadingViewHolder) {
            ((TimelineCommentsLoadingViewHolder)recyclerViewHolder).loadingView.showSkeleton();
            return;
        }
        /* comes in with ShimmerViewHolder (left out: see onCreateViewHolder's type 10; the replies' loading row, type 9, is a TimelineCommentsLoadingViewHolder)
        if (recyclerViewHolder instanceof ShimmerViewHolder) {
            ((ShimmerViewHolder)recyclerViewHolder).shimmer.startShimmer();
        }
        */
    }

    /**
     * Builds the holder for a type produced by getItemViewType. Types 0, 2, 5 and 6 share
     * ListItemTimelineBinding, types 4, 9 and 10 share LoadingBinding, types 3 and 8 assemble
     * their bindings by hand, and type 1 uses the platform two-line layout; the hand-inflated
     * views use attachToRoot false, leaving attachment to the RecyclerView.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        switch (viewType) {
            default: {
                // An unknown type is reported through ErrorReporter2.fail; if that call returns,
                // the method returns null.
                ErrorReporter2.fail(viewType + " is not supported");
                return null;
            }
            /* comes in with ShimmerViewHolder (left out: its layout list_item_timeline_loading_view is in no file; nothing shows the post's loading row)
            case 10: {
                return (RecyclerView.ViewHolder)new ShimmerViewHolder(LoadingBinding.inflate(this.layoutInflater, viewGroup), 1);
            }
            */
            // The post's loading row (type 10) uses the same loading layout as the replies' loading row.
            case 10:
            case 9: {
                final LoadingBinding inflate = LoadingBinding.inflate(this.layoutInflater, viewGroup);
                return (RecyclerView.ViewHolder)new TimelineCommentsLoadingViewHolder(inflate);
            }
            case 8: {
                // The reply layout, inflated without attaching because the RecyclerView adds the
                // row itself.
                final View view = this.layoutInflater.inflate(R.layout.list_item_comment_reply, viewGroup, false);
                // Set just before each lookup so that, when a break leaves the block, it holds the
                // id of the view that was not found.
                int missingId;
                // Looks up every required child view and reports the first one that is missing.
                lookup: {
                    missingId = R.id.commentDateTextView;
                    final AppCompatTextView commentDateTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.commentDateTextView);
                    if (commentDateTextView == null) break lookup;
                    missingId = R.id.commentImageLayout;
                    final ConstraintLayout commentImageLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.commentImageLayout);
                    if (commentImageLayout == null) break lookup;
                    missingId = R.id.commentImageView;
                    final AppCompatImageView commentImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.commentImageView);
                    if (commentImageView == null) break lookup;
                    missingId = R.id.commentLayout;
                    final LinearLayout commentLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.commentLayout);
                    if (commentLayout == null) break lookup;
                    missingId = R.id.commentMoreActions;
                    // Some ids, such as this one, postCommentDetailsLayout, replyHereLayout,
                    // replyInputInput and replyUserImageView, are only checked for presence and
                    // are not passed into the binding.
                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.commentMoreActions) == null) break lookup;
                    missingId = R.id.commentReactionSummary;
                    final LinearLayout commentReactionSummary = (LinearLayout) ViewBindings.findChildViewById(view, R.id.commentReactionSummary);
                    if (commentReactionSummary == null) break lookup;
                    missingId = R.id.commentTextView;
                    final AppCompatTextView commentTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.commentTextView);
                    if (commentTextView == null) break lookup;
                    missingId = R.id.firstReactionSmall;
                    final AppCompatImageView firstReactionSmall = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.firstReactionSmall);
                    if (firstReactionSmall == null) break lookup;
                    missingId = R.id.gifPlayerView;
                    final AppCompatImageView gifPlayerView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.gifPlayerView);
                    if (gifPlayerView == null) break lookup;
                    missingId = R.id.likeComment;
                    final AppCompatTextView likeComment = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.likeComment);
                    if (likeComment == null) break lookup;
                    missingId = R.id.loadMoreButton;
                    final AppCompatTextView loadMoreButton = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.loadMoreButton);
                    if (loadMoreButton == null) break lookup;
                    missingId = R.id.loadPrevButton;
                    final AppCompatTextView loadPrevButton = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.loadPrevButton);
                    if (loadPrevButton == null) break lookup;
                    missingId = R.id.playGifImageView;
                    final AppCompatImageView playGifImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.playGifImageView);
                    if (playGifImageView == null) break lookup;
                    missingId = R.id.postCommentDetailsLayout;
                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.postCommentDetailsLayout) == null) break lookup;
                    missingId = R.id.postReactionsCount;
                    final AppCompatTextView postReactionsCount = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.postReactionsCount);
                    if (postReactionsCount == null) break lookup;
                    missingId = R.id.repliesComment;
                    final AppCompatTextView repliesComment = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.repliesComment);
                    if (repliesComment == null) break lookup;
                    missingId = R.id.replyComment;
                    final AppCompatTextView replyComment = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.replyComment);
                    if (replyComment == null) break lookup;
                    missingId = R.id.replyHereLayout;
                    if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.replyHereLayout) == null) break lookup;
                    missingId = R.id.replyInputInput;
                    if ((TextInputEditText) ViewBindings.findChildViewById(view, R.id.replyInputInput) == null) break lookup;
                    missingId = R.id.replyUserImageView;
                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.replyUserImageView) == null) break lookup;
                    missingId = R.id.secondReactionSmall;
                    final AppCompatImageView secondReactionSmall = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.secondReactionSmall);
                    if (secondReactionSmall == null) break lookup;
                    missingId = R.id.thirdReactionSmall;
                    final AppCompatImageView thirdReactionSmall = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.thirdReactionSmall);
                    if (thirdReactionSmall == null) break lookup;
                    missingId = R.id.userImageView;
                    final LFUserProfilePictureView userImageView = (LFUserProfilePictureView) ViewBindings.findChildViewById(view, R.id.userImageView);
                    if (userImageView == null) break lookup;
                    missingId = R.id.userNameTextView;
                    final LFUserNameView userNameTextView = (LFUserNameView) ViewBindings.findChildViewById(view, R.id.userNameTextView);
                    if (userNameTextView == null) break lookup;
                    // The layout's root must be a ConstraintLayout; any other root type throws
                    // ClassCastException here.
                    final ConstraintLayout root = (ConstraintLayout) view;
                    final ListItemCommentReplyBinding binding = new ListItemCommentReplyBinding(root, commentDateTextView, commentImageLayout, commentImageView,
                            commentLayout, commentReactionSummary, commentTextView, firstReactionSmall, gifPlayerView,
                            likeComment, loadMoreButton, loadPrevButton, playGifImageView, postReactionsCount,
                            repliesComment, replyComment, secondReactionSmall, thirdReactionSmall, userImageView,
                            userNameTextView);
                    // Reached only when every lookup above found its view.
                    return (RecyclerView.ViewHolder)new CommentViewHolder(binding);
                }
                // getResourceName turns the id into its full resource name for the message; if
                // raise returns, the method returns null.
                ErrorReporter2.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            case 7: {
                final View view = this.layoutInflater.inflate(R.layout.list_item_timeline_comments_disabled, viewGroup, false);
                // The inflated root is cast to ConstraintLayout for
                // CommentsDisabledItemViewHolder; onBindViewHolder has no branch for that holder,
                // so this row shows the layout as inflated.
                if (view != null) {
                    final ConstraintLayout layout = (ConstraintLayout) view;
                    return (RecyclerView.ViewHolder)new CommentsDisabledItemViewHolder(layout);
                }
                ErrorReporter2.raise("rootView");
                return null;
            }
            case 6: {
                // The post layout (list_item_timeline) through ListItemTimelineBinding, the binding PostVideoViewHolder takes.
                final ListItemTimelineBinding binding = ListItemTimelineBinding.inflate(this.layoutInflater, viewGroup);
                final MediaPlaybackBehavior videoListener = this.videoListener;
                // Throws NullPointerException the first time a video row is created if the adapter
                // was built without a video listener.
                Objects.requireNonNull(videoListener);
                return (RecyclerView.ViewHolder)new PostVideoViewHolder(binding, videoListener);
            }
            case 5: {
                // The post layout (list_item_timeline) through ListItemTimelineBinding, the binding PostAudioViewHolder takes.
                final ListItemTimelineBinding binding = ListItemTimelineBinding.inflate(this.layoutInflater, viewGroup);
                final AudioPlayerManager gifListener = this.gifListener;
                // Audio rows need both listeners; either one being null throws
                // NullPointerException here, the first time such a row is created.
                Objects.requireNonNull(gifListener);
                final MediaPlaybackBehavior videoListener = this.videoListener;
                Objects.requireNonNull(videoListener);
                return (RecyclerView.ViewHolder)new PostAudioViewHolder(binding, gifListener, videoListener);
            }
            // The gif post row (type 1) as a plain title-and-text row until its holder comes in
            // (see the case below).
            case 1: {
                // An anonymous holder suffices because only itemView is used; onBindViewHolder
                // fills its text1 and text2 by checking the item rather than the holder class.
                return new RecyclerView.ViewHolder(this.layoutInflater.inflate(android.R.layout.simple_list_item_2, viewGroup, false)) {
                };
            }
            case 4: {
                // Comment-loading rows share the LoadingBinding layout and holder with types 9 and
                // 10, so all three show the same skeleton.
                final LoadingBinding binding = LoadingBinding.inflate(this.layoutInflater, viewGroup);
                return (RecyclerView.ViewHolder)new TimelineCommentsLoadingViewHolder(binding);
            }
            case 3: {
                // Same lookup pattern as type 8, on the top-level comment layout, which
                // additionally must hold the repliesComments RecyclerView.
                final View view = this.layoutInflater.inflate(R.layout.list_item_timeline_comment, viewGroup, false);
                int missingId;
                // Looks up every required child view and reports the first one that is missing.
                lookup: {
                    missingId = R.id.commentDateTextView;
                    final AppCompatTextView commentDateTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.commentDateTextView);
                    if (commentDateTextView == null) break lookup;
                    missingId = R.id.commentImageLayout;
                    final ConstraintLayout commentImageLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.commentImageLayout);
                    if (commentImageLayout == null) break lookup;
                    missingId = R.id.commentImageView;
                    final AppCompatImageView commentImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.commentImageView);
                    if (commentImageView == null) break lookup;
                    missingId = R.id.commentLayout;
                    final LinearLayout commentLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.commentLayout);
                    if (commentLayout == null) break lookup;
                    missingId = R.id.commentMoreActions;
                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.commentMoreActions) == null) break lookup;
                    missingId = R.id.commentReactionSummary;
                    final LinearLayout commentReactionSummary = (LinearLayout) ViewBindings.findChildViewById(view, R.id.commentReactionSummary);
                    if (commentReactionSummary == null) break lookup;
                    missingId = R.id.commentTextView;
                    final AppCompatTextView commentTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.commentTextView);
                    if (commentTextView == null) break lookup;
                    missingId = R.id.firstReactionSmall;
                    final AppCompatImageView firstReactionSmall = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.firstReactionSmall);
                    if (firstReactionSmall == null) break lookup;
                    missingId = R.id.gifPlayerView;
                    final AppCompatImageView gifPlayerView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.gifPlayerView);
                    if (gifPlayerView == null) break lookup;
                    missingId = R.id.likeComment;
                    final AppCompatTextView likeComment = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.likeComment);
                    if (likeComment == null) break lookup;
                    missingId = R.id.loadMoreButton;
                    final AppCompatTextView loadMoreButton = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.loadMoreButton);
                    if (loadMoreButton == null) break lookup;
                    missingId = R.id.loadPrevButton;
                    final AppCompatTextView loadPrevButton = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.loadPrevButton);
                    if (loadPrevButton == null) break lookup;
                    missingId = R.id.playGifImageView;
                    final AppCompatImageView playGifImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.playGifImageView);
                    if (playGifImageView == null) break lookup;
                    missingId = R.id.postCommentDetailsLayout;
                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.postCommentDetailsLayout) == null) break lookup;
                    missingId = R.id.postReactionsCount;
                    final AppCompatTextView postReactionsCount = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.postReactionsCount);
                    if (postReactionsCount == null) break lookup;
                    missingId = R.id.repliesComment;
                    final AppCompatTextView repliesComment = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.repliesComment);
                    if (repliesComment == null) break lookup;
                    missingId = R.id.repliesComments;
                    // Required here even though binding always hides this nested list; a layout
                    // without it fails creation.
                    final RecyclerView repliesComments = (RecyclerView) ViewBindings.findChildViewById(view, R.id.repliesComments);
                    if (repliesComments == null) break lookup;
                    missingId = R.id.replyComment;
                    final AppCompatTextView replyComment = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.replyComment);
                    if (replyComment == null) break lookup;
                    missingId = R.id.replyHereLayout;
                    if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.replyHereLayout) == null) break lookup;
                    missingId = R.id.replyInputInput;
                    if ((TextInputEditText) ViewBindings.findChildViewById(view, R.id.replyInputInput) == null) break lookup;
                    missingId = R.id.replyUserImageView;
                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.replyUserImageView) == null) break lookup;
                    missingId = R.id.secondReactionSmall;
                    final AppCompatImageView secondReactionSmall = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.secondReactionSmall);
                    if (secondReactionSmall == null) break lookup;
                    missingId = R.id.thirdReactionSmall;
                    final AppCompatImageView thirdReactionSmall = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.thirdReactionSmall);
                    if (thirdReactionSmall == null) break lookup;
                    missingId = R.id.userImageView;
                    final LFUserProfilePictureView userImageView = (LFUserProfilePictureView) ViewBindings.findChildViewById(view, R.id.userImageView);
                    if (userImageView == null) break lookup;
                    missingId = R.id.userNameTextView;
                    final LFUserNameView userNameTextView = (LFUserNameView) ViewBindings.findChildViewById(view, R.id.userNameTextView);
                    if (userNameTextView == null) break lookup;
                    // As with type 8, the root must be a ConstraintLayout or the cast throws.
                    final ConstraintLayout root = (ConstraintLayout) view;
                    final ListItemTimelineCommentBinding binding = new ListItemTimelineCommentBinding(root, commentDateTextView, commentImageLayout, commentImageView,
                            commentLayout, commentReactionSummary, commentTextView, firstReactionSmall, gifPlayerView,
                            likeComment, loadMoreButton, loadPrevButton, playGifImageView, postReactionsCount,
                            repliesComment, repliesComments, replyComment, secondReactionSmall, thirdReactionSmall,
                            userImageView, userNameTextView);
                    // Reached only when all lookups succeeded; otherwise control falls to the
                    // raise call below.
                    return (RecyclerView.ViewHolder)new CommentWithRepliesViewHolder(binding);
                }
                // Reports the first missing id by its resource name; if raise returns, the method
                // returns null.
                ErrorReporter2.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            // Post types 0, 1 and 2 use the same post layout. Only the holder class differs.
            // The post layout (list_item_timeline) through ListItemTimelineBinding, the binding PostViewHolder takes.
            case 2: {
                // Type 2 gets a plain PostViewHolder, which onBindViewHolder reaches through its
                // general PostViewHolder branch.
                final ListItemTimelineBinding binding = ListItemTimelineBinding.inflate(this.layoutInflater, viewGroup);
                return (RecyclerView.ViewHolder)new PostViewHolder(binding);
            }
            /* comes in with PostGifViewHolder (left out: the built PostGifViewHolder is the day of events' gif row, on PostMediaBinding; no file holds PostItemBinding)
            case 1: {
                final PostItemBinding binding = PostItemBinding.inflate(this.layoutInflater, viewGroup);
                return (RecyclerView.ViewHolder)new PostGifViewHolder(binding);
            }
            */
            case 0: {
                // Photo posts get PostPhotosViewHolder on the shared post layout; onBindViewHolder
                // tests for this class before the general PostViewHolder branch.
                final ListItemTimelineBinding binding = ListItemTimelineBinding.inflate(this.layoutInflater, viewGroup);
                return (RecyclerView.ViewHolder)new PostPhotosViewHolder(binding);
            }
        }
    }
}
