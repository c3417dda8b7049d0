/*
 * Binds a timeline post into a list cell, either as a GIF cell when the variant is 0 or as a photo
 * cell for any other variant. bind casts the generic binding and item. bindItem unwraps the
 * DisplayableTimelinePost and its selection and tag flags. bindPost first runs the base binding,
 * then shows the GIF layout or the photo grid with its count badge. A photo post with no photos
 * hides the whole media area.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.postlib.model.PostModel;
import com.valvodor.loyalfanscreator.postlib.model.PostPhoto;
import com.valvodor.loyalfanscreator.postlib.model.PostPhotos;

import java.util.List;

public final class TimelinePhotosBinder extends PostCellViewHolder {

        // 0: GIF post cell, any other value: photo post cell
        public final int variant;
        public final PostActionListener callbacks;
        public final boolean compact;

        public TimelinePhotosBinder(LayoutInflater layoutInflater,
                                    ViewGroup parentView,
                                    PostCellListener callbacks,
                                    boolean compact,
                                    int variant) {
            super(layoutInflater, parentView, callbacks, false, compact);
            this.variant = variant;
            this.callbacks = callbacks;
            this.compact = compact;
        }

        @Override
        public final void bind(BaseBinding binding, Object item) {
            // Throws ClassCastException when the binding or the item is of another type.
            bindItem((ListItemTimelineBinding) binding, (CommentRow) item);
        }

        @Override
        public final void bindItem(ListItemTimelineBinding binding, CommentRow item) {
            // The CommentRow must in fact be a DisplayableTimelinePost; its timeline post and
            // three flags are forwarded with hideTips set to false.
            DisplayableTimelinePost displayableTimelinePost = ((DisplayableTimelinePost) item);
            // Passes this holder's own callbacks and compact values rather than values from the
            // item, so every row bound by one holder shares them.
            bindPost(displayableTimelinePost.timeline,
                    callbacks,
                    false,
                    compact,
                    displayableTimelinePost.isInSelectionMode,
                    displayableTimelinePost.isSelected,
                    displayableTimelinePost.tagsReleaseFormsVisible
            );
        }

        @Override
        public final void bindPost(PostModel postModel,
                                PostActionListener callbacks,
                                boolean hideTips,
                                boolean compact,
                                boolean isInSelectionMode,
                                boolean isSelected,
                                boolean tagsReleaseFormsVisible) {
            switch (variant) {
                case 0: {
                    // The base binding runs first, so the GIF-specific view changes below are
                    // applied after whatever it set.
                    super.bindPost(postModel, callbacks, hideTips, compact, isInSelectionMode, isSelected, tagsReleaseFormsVisible);
                    ListItemTimelineBinding binding = (ListItemTimelineBinding) this.rootView;
                    // The badge is shown with the GIF icon even when postModel is null; only the
                    // media views need a post.
                    binding.postTypeText.setVisibility(View.VISIBLE);
                    binding.postTypeText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_gif_icon_solid, 0, 0, 0);
                    if (postModel != null) {
                        binding.mediaContentRoot.setVisibility(View.VISIBLE);
                        binding.gifLayoutRoot.setVisibility(View.VISIBLE);
                        binding.gifLayoutRoot.setPost(postModel);
                    }
                    // Returns so that the photo binding below never runs for GIF cells.
                    return;
                }
                default:
                    break;
            }

            super.bindPost(postModel, callbacks, hideTips, compact, isInSelectionMode, isSelected, tagsReleaseFormsVisible);

            // A null post leaves only the base binding applied, and the media views' visibility is
            // not touched.
            if (postModel != null) {
                ListItemTimelineBinding binding = (ListItemTimelineBinding) this.rootView;
                PostPhotos timelinePhotos = postModel.getTimelinePhotos();

                // The count stays 0 when the post has no timeline photos or no photo list, which
                // sends the cell to the hidden branch.
                int photosCount = 0;
                if (timelinePhotos != null) {
                    List<PostPhoto> postPhotoList = timelinePhotos.getPhotos();
                    if (postPhotoList != null) {
                        photosCount = postPhotoList.size();
                    }
                }

                if (photosCount > 0) {
                    binding.mediaContentRoot.setVisibility(View.VISIBLE);
                    binding.imagesLayoutRoot.setVisibility(View.VISIBLE);
                    binding.postTypeText.setVisibility(View.VISIBLE);
                    // The grid's listener wraps this holder's callbacks together with the post
                    // being bound.
                    binding.imagesLayoutRoot.setPhotos(postModel, new PollActionListener(callbacks, postModel, 0));
                    binding.postTypeText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_image_solid_medium, 0, 0, 0);

                    PostPhotos allPostPhotos = postModel.getTimelinePhotos();

                    int totalPhotos = 0;

                    if (allPostPhotos != null) {
                        // The badge number comes from getTotal rather than from the list size
                        // counted above.
                        totalPhotos = allPostPhotos.getTotal();
                    }

                    // A total of 1 gives empty badge text, and any other total is shown as digits,
                    // so a total of 5 shows "5" and a null second read of the photos shows "0".
                    binding.postTypeText.setText(totalPhotos == 1 ? "" : String.valueOf(totalPhotos));

                } else {
                    // With no photos, all three views are GONE, so the cell shows neither a media
                    // area nor a type badge.
                    binding.mediaContentRoot.setVisibility(View.GONE);
                    binding.imagesLayoutRoot.setVisibility(View.GONE);
                    binding.postTypeText.setVisibility(View.GONE);
                }
            }
        }

    }
