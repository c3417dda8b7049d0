/*
 * Binds one RecyclerView row that is either a category icon or a video store entry, and it is
 * fixed to one kind when it is built. Each constructor inflates its own layout, checks that the
 * needed child views exist and hands the resulting binding to BaseViewHolder. It also records
 * viewType so that bind later casts the binder and item to the matching pair. Clicks are routed
 * through listener objects that receive this holder and the bound item, so they can reach
 * onItemClick.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.emojilib.model.DisplayableCategory;

import kotlin.jvm.functions.Function1;

public final class CategoryOrVideoViewHolder extends BaseViewHolder {
    /**
     * 0 for a category row and 1 for a video row, set only by the constructors; bind treats any
     * value other than 0 as a video row.
     */
    public final int viewType;
    /**
     * Not called here directly; the click listeners built in bind receive this holder, which gives
     * them access to it. The bind helpers only check it for null.
     */
    public final Function1 onItemClick;

    @Override
    public final void bind(RootViewProvider binder, Object item) {
        // The binder and item must match viewType; for example, a category holder given a
        // VideoStore item fails with ClassCastException at the casts below.
        switch(this.viewType) {
            case 0: {
                final ItemCategoryBinding binding = (ItemCategoryBinding)binder;
                final DisplayableCategory displayableItem = (DisplayableCategory) item;
                // Calling getClass() is used only as a null check: a null binding throws
                // NullPointerException here, before any view is touched.
                binding.getClass();
                binding.categoryImage.setImageResource(displayableItem.getIconResId());
                // For categories the whole row is clickable. The dispatcher gets this holder and
                // the category, so a click can report which item was chosen.
                binding.root.setOnClickListener(new ViewClickDispatcher(21, this, displayableItem));
            }
            break;
            default: {
                final VideoStoreItemBinding videoStoreBinding = (VideoStoreItemBinding)binder;
                final VideoStore video = (VideoStore) item;
                videoStoreBinding.getClass();
                videoStoreBinding.videoTitle.setText(video.getTitle());
                videoStoreBinding.videoDuration.setText(video.getDuration());
                ImageLoader.load(videoStoreBinding.thumbnailImage, video.getPoster(), null);
                TextView videoDateTextView = videoStoreBinding.videoDate;
                // The date text needs a Context, which is taken from the row's own view rather
                // than the binding.
                Context videosStoreContext = itemView.getContext();
                videosStoreContext.getClass();
                videoDateTextView.setText(TimeTextUtils.formatRelativeOrDate(videosStoreContext, video.getCreatedAt().getDate()));
                AppCompatTextView selectVideoButton = videoStoreBinding.selectVideoButton;
                // One flag drives both the button's selected drawable state and its label, so the
                // two cannot disagree after a rebind.
                boolean selected = video.isSelected();
                selectVideoButton.setSelected(selected);
                selectVideoButton.setText(selected ? R.string.create_video_selected_button : R.string.create_video_select_button);
                // For videos only the select button reacts to clicks, not the whole row, so
                // tapping the thumbnail or title does nothing here.
                selectVideoButton.setOnClickListener(new EventClickListener(20, this, video));
            }
            break;
        }

    }
    /**
     * The two constructors differ only in parameter order. Putting onItemClick first selects the
     * video layout and viewType 1.
     */
    public CategoryOrVideoViewHolder(Function1 onItemClick, LayoutInflater inflater, ViewGroup parent) {
        super(bindVideoStore(inflater, parent, onItemClick));
        viewType = 1;
        this.onItemClick = onItemClick;
    }

    /**
     * Putting the inflater first selects the category layout and viewType 0.
     */
    public CategoryOrVideoViewHolder(LayoutInflater inflater, ViewGroup parent, Function1 onItemClick) {
        super(bindCategory(inflater, parent, onItemClick));
        viewType = 0;
        this.onItemClick = onItemClick;
    }

    private static VideoStoreItemBinding bindVideoStore(LayoutInflater inflater, ViewGroup parent, Function1 onItemClick) {
        inflater.getClass();
        onItemClick.getClass();
        // attachToRoot is false: parent supplies layout params only, and the RecyclerView attaches
        // the view itself.
        View view = inflater.inflate(R.layout.list_video_store_layout, parent, false);
        // missingId always holds the id being checked, so the error names the first child that is missing.
        int missingId = R.id.selectVideoButton;
        // Children are looked up in a fixed order, and the first one that is missing stops the
        // chain. videoContainer and videoCoverCardView must exist even though the binding does not
        // keep them.
        AppCompatTextView selectVideoBtn = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.selectVideoButton);
        if (selectVideoBtn != null) {
            missingId = R.id.thumbnailImage;
            AppCompatImageView thumbnailImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.thumbnailImage);
            if (thumbnailImage != null) {
                missingId = R.id.videoContainer;
                ConstraintLayout videoContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.videoContainer);
                if (videoContainer != null) {
                    missingId = R.id.videoCoverCardView;
                    CardView videoCoverCardView = (CardView) ViewBindings.findChildViewById(view, R.id.videoCoverCardView);
                    if (videoCoverCardView != null) {
                        missingId = R.id.videoDate;
                        AppCompatTextView videoDate = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.videoDate);
                        if (videoDate != null) {
                            missingId = R.id.videoDuration;
                            AppCompatTextView videoDuration = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.videoDuration);
                            if (videoDuration != null) {
                                missingId = R.id.videoTitle;
                                AppCompatTextView videoTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.videoTitle);
                                if (videoTitle != null) {
                                    return new VideoStoreItemBinding(thumbnailImage, selectVideoBtn, videoDate, videoDuration, videoTitle, (ConstraintLayout) view);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the resource of the first missing child. throw null only satisfies the
        // return type: if fail ever returned, a NullPointerException would end the method instead.
        ErrorReporter2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        throw null;
    }

    private static ItemCategoryBinding bindCategory(LayoutInflater inflater, ViewGroup parent, Function1 onItemClick) {
        inflater.getClass();
        onItemClick.getClass();
        View view = inflater.inflate(R.layout.item_category_layout, parent, false);
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.categoryImageView);
        if (imageView != null) {
            // The inflated root is cast to ConstraintLayout, so a layout whose root is another
            // view type fails here with ClassCastException.
            return new ItemCategoryBinding((ConstraintLayout) view, imageView);
        }
        ErrorReporter2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.categoryImageView)));
        throw null;
    }
}
