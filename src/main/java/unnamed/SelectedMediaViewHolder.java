/*
 * Binds one selected-media row in the message composer list. The constructor inflates the row
 * layout and collects its child views into a SelectedMediaBinding, and bind fills those views from
 * a SelectedMediaModel. bind sets the lock badge first, then picks which views show by upload
 * status and, for ready media, by media type and duration; last, it attaches click listeners that
 * carry the model. Because bind changes only some views on some paths, the order of these steps
 * decides what a reused row shows.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerFragment;
import com.valvodor.loyalfanscreator.messagecomposerlib.model.MediaBundleProcessStatus;

import org.jetbrains.annotations.NotNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class SelectedMediaViewHolder extends BaseViewHolder {
    public final MessageComposerFragment composerFragment;
    /**
     * Holds the id of the last bound model, or RecyclerView.NO_POSITION (-1) before the first
     * bind.
     */
    public int selectedIndex;

    public SelectedMediaViewHolder(
            @NotNull LayoutInflater inflater,
            ViewGroup parent,
            @NotNull MessageComposerFragment composerFragment
    ) {
        // The binding is built before super receives it, so a missing child view makes
        // construction fail rather than a later bind.
        super(createBinding(inflater, parent));
        this.composerFragment = composerFragment;
        this.selectedIndex = RecyclerView.NO_POSITION;
    }

    private static SelectedMediaBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_list_selected_media, parent, false);
        int id;
        // the first child view that cannot be found is reported by its resource name
        missing:
        {
            id = R.id.allowDownloadIcon;
            AppCompatImageView allowDownloadIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (allowDownloadIcon == null) break missing;
            id = R.id.coverImageView;
            AppCompatImageView coverImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (coverImageView == null) break missing;
            id = R.id.dragButton;
            // dragButton is required to be present, but it is not stored in the binding.
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, id) == null) break missing;
            id = R.id.durationTextView;
            AppCompatTextView durationTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (durationTextView == null) break missing;
            id = R.id.editMediaCover;
            AppCompatImageView editMediaCover = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (editMediaCover == null) break missing;
            id = R.id.iconMediaType;
            AppCompatImageView iconMediaType = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (iconMediaType == null) break missing;
            id = R.id.mediaCardView;
            CardView mediaCardView = (CardView) ViewBindings.findChildViewById(view, id);
            if (mediaCardView == null) break missing;
            id = R.id.mediaLockedImageView;
            ImageView mediaLockedImageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (mediaLockedImageView == null) break missing;
            id = R.id.mediaLockedState;
            AppCompatTextView mediaLockedState = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (mediaLockedState == null) break missing;
            id = R.id.mediaLockedStateLayout;
            LinearLayout mediaLockedStateLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (mediaLockedStateLayout == null) break missing;
            id = R.id.playButton;
            AppCompatImageView playButton = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (playButton == null) break missing;
            id = R.id.processingProgressBar;
            ProgressBar processingProgressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (processingProgressBar == null) break missing;
            id = R.id.removeSelectedMedia;
            AppCompatImageView removeSelectedMedia = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (removeSelectedMedia == null) break missing;
            id = R.id.uploadingProgressBar;
            ProgressBar uploadingProgressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (uploadingProgressBar == null) break missing;
            id = R.id.uploadingTextView;
            AppCompatTextView uploadingTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (uploadingTextView == null) break missing;
            // Reached only when all fifteen lookups succeed. The root view is cast to
            // ConstraintLayout, so a layout with a different root type throws ClassCastException
            // here.
            return new SelectedMediaBinding((ConstraintLayout) view, allowDownloadIcon, coverImageView,
                    durationTextView, editMediaCover, iconMediaType, mediaCardView, mediaLockedImageView,
                    mediaLockedState, mediaLockedStateLayout, playButton, processingProgressBar,
                    removeSelectedMedia, uploadingProgressBar, uploadingTextView);
        }
        // If ErrorHelper.fail returns instead of throwing, throw null raises a
        // NullPointerException, so this path never yields a binding.
        ErrorHelper.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        throw null;
    }

    @Override
    public void bind(@NotNull RootViewProvider binding, Object item) {
        // Both parameters are cast without checks, so a binding or item of another type throws
        // ClassCastException.
        SelectedMediaBinding b = (SelectedMediaBinding) binding;
        SelectedMediaModel model = (SelectedMediaModel) item;
        String mediaType = model.getMediaType();
        MediaBundleProcessStatus status = model.getStatus();
        this.selectedIndex = model.getId();

        // lock state badge
        ViewUtils2.setVisible(b.mediaLockedStateLayout, model.isParentLocked());
        b.mediaLockedImageView.setImageResource(
                model.isLocked() ? R.drawable.ic_check_on : R.drawable.ic_check_off);
        // The text follows the item's own lock flag, while the badge's visibility follows the
        // parent's flag. So the badge shows locked or free only when the parent is locked.
        b.mediaLockedState.setText(
                model.isLocked()
                        ? itemView.getContext().getString(R.string.media_locked_title)
                        : itemView.getContext().getString(R.string.media_free_title));
        // This visibility can be overridden below: the processing and uploading states hide
        // allowDownloadIcon, as do the gif and image types, while audio and video keep the value
        // set here.
        ViewUtils2.setVisible(b.allowDownloadIcon, model.isParentLocked() && model.getAllowDownload());

        // Kind numbers 0 to 3 tell the four MessageMediaClickListener targets apart. Every bind
        // creates fresh listeners holding the current model, so a reused row never keeps an
        // earlier model.
        b.mediaLockedStateLayout.setOnClickListener(new MessageMediaClickListener(this, model, 3));

        String coverUrl = model.getCoverUrl();

        // A null status makes this switch throw NullPointerException. GENERATING_PREVIEW,
        // PREVIEW_GENERATED and UPLOADING take the in-progress layout, which hides the cover;
        // every other status is treated as ready.
        switch (status) {
            case GENERATING_PREVIEW:
            case PREVIEW_GENERATED:
            case UPLOADING:
                switch (status) {
                    // While a preview is being generated, only the processing bar and the
                    // uploading text show; the upload bar stays hidden.
                    case GENERATING_PREVIEW:
                        b.processingProgressBar.setVisibility(View.VISIBLE);
                        b.uploadingProgressBar.setVisibility(View.GONE);
                        b.coverImageView.setVisibility(View.GONE);
                        b.uploadingTextView.setVisibility(View.VISIBLE);
                        b.iconMediaType.setVisibility(View.GONE);
                        b.durationTextView.setVisibility(View.GONE);
                        b.playButton.setVisibility(View.GONE);
                        b.editMediaCover.setVisibility(View.GONE);
                        b.allowDownloadIcon.setVisibility(View.GONE);
                        break;
                    default:
                        // PREVIEW_GENERATED and UPLOADING both show the uploading text and the
                        // upload bar, which is filled with the model's upload progress.
                        b.processingProgressBar.setVisibility(View.GONE);
                        b.coverImageView.setVisibility(View.GONE);
                        b.uploadingProgressBar.setVisibility(View.VISIBLE);
                        b.uploadingTextView.setVisibility(View.VISIBLE);
                        b.iconMediaType.setVisibility(View.GONE);
                        b.durationTextView.setVisibility(View.GONE);
                        b.allowDownloadIcon.setVisibility(View.GONE);
                        b.playButton.setVisibility(View.GONE);
                        b.editMediaCover.setVisibility(View.GONE);
                        b.uploadingProgressBar.setProgress(model.getUploadProgress());
                        break;
                }
                break;
            default:
                // The colors and the card background are reset to their defaults before the type
                // switch. The audio branch changes them, so without this reset a reused row would
                // keep the audio colors for an image, video or gif.
                b.processingProgressBar.setVisibility(View.GONE);
                b.uploadingProgressBar.setVisibility(View.GONE);
                b.uploadingTextView.setVisibility(View.GONE);
                b.editMediaCover.setVisibility(View.GONE);
                b.iconMediaType.setVisibility(View.VISIBLE);
                b.coverImageView.setVisibility(View.VISIBLE);
                b.durationTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.app_white_color));
                b.iconMediaType.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.app_white_color));
                b.mediaCardView.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.app_background_secondary));

                // Only gif, audio, image and video have a branch. For any other type, the play
                // button, duration and download icon keep whatever the row showed before, and
                // iconId below stays 0. A null type throws NullPointerException here.
                switch (mediaType) {
                    case "gif":
                        // Gif and image rows show no play button, duration or download icon, and
                        // they always pass the cover URL to ImageLoader as given, even when it is
                        // null or empty.
                        b.playButton.setVisibility(View.GONE);
                        b.durationTextView.setVisibility(View.GONE);
                        b.allowDownloadIcon.setVisibility(View.GONE);
                        ImageLoader.loadImage(b.coverImageView, coverUrl, null);
                        break;
                    case "audio":
                        b.playButton.setVisibility(View.VISIBLE);
                        b.editMediaCover.setVisibility(View.VISIBLE);
                        b.durationTextView.setVisibility(View.VISIBLE);
                        b.iconMediaType.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.app_text_color_secondary));
                        b.durationTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.app_text_color_secondary));

                        // An audio item with a null or empty cover URL gets the audio placeholder
                        // on the audio background color instead of a loaded image.
                        if (coverUrl == null || coverUrl.length() == 0) {
                            b.mediaCardView.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.media_audio_background_color));
                            b.coverImageView.setImageResource(R.drawable.media_audio_placeholder);
                        } else
                            ImageLoader.loadImage(b.coverImageView, coverUrl, null);
                        break;
                    case "image":
                        b.playButton.setVisibility(View.GONE);
                        b.durationTextView.setVisibility(View.GONE);
                        b.allowDownloadIcon.setVisibility(View.GONE);
                        ImageLoader.loadImage(b.coverImageView, coverUrl, null);
                        break;
                    // Video shows the play button, cover editing and duration, but keeps the white
                    // colors set above, and its cover always goes through ImageLoader.
                    case "video":
                        b.playButton.setVisibility(View.VISIBLE);
                        b.editMediaCover.setVisibility(View.VISIBLE);
                        b.durationTextView.setVisibility(View.VISIBLE);
                        ImageLoader.loadImage(b.coverImageView, coverUrl, null);
                        break;
                }

                int iconId = 0;
                switch (mediaType) {
                    case "video":
                        iconId = R.drawable.ic_video_camera_solid_smallest;
                        break;
                    case "audio":
                        iconId = R.drawable.ic_audio_wave_small;
                        break;
                    case "image":
                        iconId = R.drawable.ic_image_solid_small;
                        break;
                    case "gif":
                        iconId = R.drawable.ic_gif_icon_solid_small;
                        break;
                }
                b.iconMediaType.setImageResource(iconId);
                Number duration = model.getDuration();
                // Duration is in seconds. For example, 75.4 becomes 75400 ms and shows "01:15".
                // From one hour on, hours are shown too, so 3725 shows "01:02:05". A null duration
                // clears the text.
                if (duration != null) {
                    double durationInMillis = duration.doubleValue() * 1000.0d;
                    // The cast to long drops fractions of a millisecond. Because HH is an hour of
                    // the day, durations of 24 hours or more wrap around: 90000 seconds shows
                    // 01:00:00.
                    Date time = new Date((long) durationInMillis);
                    SimpleDateFormat format = new SimpleDateFormat(
                            durationInMillis >= 3600000.0d ? "HH:mm:ss" : "mm:ss", Locale.getDefault());
                    // a duration, not a wall-clock time: format without the device's zone offset
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    b.durationTextView.setText(format.format(time));
                } else {
                    // Clearing the text keeps a reused row from showing the previous item's
                    // duration.
                    b.durationTextView.setText("");
                }
                break;
        }

        // These three listeners are set on every path, after the status switch, so
        // removeSelectedMedia, editMediaCover and the row root stay wired while media is still
        // processing.
        b.removeSelectedMedia.setOnClickListener(new MessageMediaClickListener(this, model, 0));
        b.editMediaCover.setOnClickListener(new MessageMediaClickListener(this, model, 1));
        b.root.setOnClickListener(new MessageMediaClickListener(this, model, 2));
    }
}
