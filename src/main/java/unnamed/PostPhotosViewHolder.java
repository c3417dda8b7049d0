/*
 * Binds the photo part of a timeline post after the base holder binds the shared parts. In
 * single-image mode it shows only the grid preview, loaded with the first photo's medium image,
 * plus a post click handler. Otherwise it hides the preview and shows the item container. When the
 * post has photos, it also fills the image grid and a photo-count label.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.postlib.model.PostImage;
import com.valvodor.loyalfanscreator.postlib.model.PostModel;
import com.valvodor.loyalfanscreator.postlib.model.PostPhoto;
import com.valvodor.loyalfanscreator.postlib.model.PostPhotos;
import com.valvodor.loyalfanscreator.timeline.ui.view.ImagesMessageView;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PostPhotosViewHolder extends PostViewHolder {
    public final ListItemTimelineBinding binding;

    public PostPhotosViewHolder(ListItemTimelineBinding binding) {
        super(binding);
        this.binding = binding;
    }

    @Override
    public final void bind(PostModel post, PostActionListener listener, boolean expanded, boolean isFull, boolean isPostDetail, boolean groupedPosts, boolean singleImage) {

        super.bind(post, listener, expanded, isFull, isPostDetail, groupedPosts, singleImage);

        final ListItemTimelineBinding postBinding = this.binding;
        PostPhotos timelinePhotos;
        List<PostPhoto> photos;

        if (singleImage) {

            PostPhoto photo;
            PostImage images;
            final ImageView singlePreview = postBinding.gridPreview;
            singlePreview.setVisibility(View.VISIBLE);
            postBinding.timelineItemContainer.setVisibility(View.GONE);
            // The image is null when the post, its timeline photos, their list, the first photo or
            // its images are missing, and that null still goes to ImageLoader.load.
            ImageLoader.load(singlePreview, ((post == null || (timelinePhotos = post.getTimelinePhotos()) == null || (photos = timelinePhotos.getPhotos()) == null || (photo = CollectionsKt.firstOrNull(photos)) == null || (images = photo.getImages()) == null) ? null : images.getMedium()), null);
            singlePreview.setOnClickListener(new PostClickListener3(post, listener, 7));
            return;
        }

        final ImageView singlePreview = postBinding.gridPreview;
        final ImagesMessageView imagesRoot = postBinding.imagesLayoutRoot;
        final AppCompatTextView type = postBinding.timelinePostType;
        singlePreview.setVisibility(View.GONE);
        postBinding.timelineItemContainer.setVisibility(View.VISIBLE);
        int photoCount = 0;
        // With a null post only the preview and container visibility change; mediaContentLayout,
        // imagesLayoutRoot and the type label keep their previous state.
        if (post != null) {
            // photoCount is the size of the loaded list and only chooses between showing and
            // hiding the media section.
            photoCount = (timelinePhotos = post.getTimelinePhotos()) != null && (photos = timelinePhotos.getPhotos()) != null ? photos.size() : 0;
            final View section = postBinding.mediaContentLayout;
            if (photoCount > 0) {
                int total = 0;
                section.setVisibility(View.VISIBLE);
                imagesRoot.setVisibility(View.VISIBLE);
                type.setVisibility(View.VISIBLE);

                imagesRoot.bindImages(post, new PollActionListener(listener, post, 3));
                type.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_image_solid_medium, 0, 0, 0);
                timelinePhotos = post.getTimelinePhotos();
                if (timelinePhotos != null) {
                    total = timelinePhotos.getTotal();
                }
                // The label uses getTotal, not the list size. A total of 1 gives an empty label, 5
                // gives "5", and a missing photos object gives "0".
                type.setText(total == 1 ? "" : String.valueOf(total));
            } else {
                section.setVisibility(View.GONE);
                imagesRoot.setVisibility(View.GONE);
                type.setVisibility(View.GONE);
            }
        }
        return;
    }
}
