/*
 * Handles taps on a timeline post in the gallery, with behaviour chosen by an action number. 0
 * opens a reactions sheet, 1 tips the post, 2 and 3 open a details dialog, 4 shares the post's
 * link, and any other value opens a sales dialog. The two-argument constructor always selects 4,
 * so it builds a share listener.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineGalleryViewModel;

public final class TimelinePostClickListener implements View.OnClickListener {
    /**
     * Set once by the constructor and read on every click.
     */
    public final int action;
    public final TimelinePost post;
    public final TimelineGalleryFragment fragment;

    public TimelinePostClickListener(TimelineGalleryFragment timelineGalleryFragment, TimelinePost timelinePost) {
        this.fragment = timelineGalleryFragment;
        this.post = timelinePost;
        this.action = 4;
    }

    public TimelinePostClickListener(TimelinePost timelinePost, TimelineGalleryFragment timelineGalleryFragment, int i) {
        this.post = timelinePost;
        this.fragment = timelineGalleryFragment;
        this.action = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                final TimelineGalleryFragment timelineGalleryFragment = this.fragment;
                PostReactionsBottomSheet bottomSheet = new PostReactionsBottomSheet();
                // The post id and its reactions go into the bundle under fixed string keys before
                // the sheet is handed to the fragment with its tag.
                Bundle arguments = new Bundle();
                arguments.putString(".reactionsObjectId.key", this.post.id);
                arguments.putParcelable(".reactions.key", this.post.reactions);
                bottomSheet.n2(arguments);
                bottomSheet.y2(timelineGalleryFragment.B1(), "timeline.image.reactions.dialog.tag");
                return;
            }
            case 1: {
                TimelinePost clickedPost = this.post;
                // A missing reaction type counts as empty; e.g. type "love" tips with "love",
                // while null or "" tips with "like".
                String owner = clickedPost.reactionType;
                if (owner == null) {
                    owner = "";
                }
                String id = clickedPost.id;
                if (owner.length() > 0) {
                    ((TimelineGalleryViewModel) this.fragment.getViewModel()).tipObject(id, owner);
                } else {
                    ((TimelineGalleryViewModel) this.fragment.getViewModel()).tipObject(id, "like");
                }
                return;
            }
            case 2:
                // The dialog receives the post's id, reactions, caption, reaction type, share URL
                // and media.
                PostDetailsDialogFactory.create(this.post.id, this.post.reactions, this.post.caption, this.post.reactionType, this.post.shareUrl, this.post.media).y2(this.fragment.B1(), "timeline.post.details.dialog.tag");
                return;
            case 3:
                PostDetailsDialogFactory.create(this.post.id, this.post.reactions, this.post.caption, this.post.reactionType, this.post.shareUrl, this.post.media).y2(this.fragment.B1(), "timeline.post.details.dialog.tag");
                return;
            case 4: {
                TimelineGalleryFragment timelineGalleryFragment = this.fragment;
                // A string resource is passed to ShareUtils.shareText together with the post's
                // share URL.
                String string = timelineGalleryFragment.H1(R.string.timeline_share_post_url);
                ShareUtils.shareText(timelineGalleryFragment, string, this.post.shareUrl);
                return;
            }
            default: {
                final TimelineGalleryFragment timelineGalleryFragment = this.fragment;
                PostSalesDialogFragment dialog = new PostSalesDialogFragment();
                Bundle args = new Bundle();
                // Only the post id goes to the sales dialog.
                args.putString(".salesObjectId.key", this.post.id);
                dialog.n2(args);
                dialog.y2(timelineGalleryFragment.B1(), "timeline.images.sales.dialog.tag");
                return;
            }
        }
    }
}
