package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import com.valvodor.loyalfanscreator.R;

/**
 * A view binding of a layout with four looked-up views, shared by several layouts (kind tells
 * which; 10 is layout_user_profile_picture_view: its placeholder text, picture, state background
 * and state icon). The callers look the views up themselves; kind 4, the followers list's empty
 * state (layout_followers_empty_state: picture, title, text, extra row), is bound by bind().
 */
public final class CampaignOffersBinding implements ViewBinding {
    public final View rootView;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final int kind;

    public CampaignOffersBinding(View rootView, View firstView, View secondView, View thirdView, View fourthView, int kind) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.kind = kind;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    public static CampaignOffersBinding bind(View rootView) {
        int[] ids = {R.id.emptyImageView, R.id.emptyTitleView, R.id.emptySubtitleView, R.id.emptyExtraView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new CampaignOffersBinding(rootView, views[0], views[1], views[2], views[3], 4);
    }

    /**
     * Kind 18, list_item_mm_filter (a mass message audience filter): the empty-audience mark, title,
     * count and icon, read through kind 4's names.
     */
    public static CampaignOffersBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.list_item_mm_filter, parent, false);
        int[] ids = {R.id.mmFilterEmpty, R.id.mmFilterTitle, R.id.mmFilterSubtitle, R.id.mmFilterIcon};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new CampaignOffersBinding(rootView, views[0], views[1], views[2], views[3], 18);
    }

    /**
     * Kind 19, dialog_campaign_offers (CampaignOffersDialog): the field's title, the done and
     * cancel buttons and the number picker.
     */
    public static CampaignOffersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.dialog_campaign_offers, parent, attachToParent);
        int[] ids = {R.id.titleText, R.id.positiveButton, R.id.negativeButton, R.id.picker};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new CampaignOffersBinding(rootView, views[0], views[1], views[2], views[3], 19);
    }

    // kind 4, layout_followers_empty_state
    public View getImageView() { return firstView; }
    public View getTitleView() { return secondView; }
    public View getSubtitleView() { return thirdView; }
    public View getExtraView() { return fourthView; }

    // kind 6, layout_audio_timeline_view (AudioTimelinePlayerView)
    public AppCompatImageView getPlayPauseView() { return (AppCompatImageView) firstView; }
    public SeekBar getSeekBar() { return (SeekBar) secondView; }
    public AppCompatTextView getTimestampView() { return (AppCompatTextView) thirdView; }
    public AppCompatTextView getTotalDurationView() { return (AppCompatTextView) fourthView; }

    // kind 17, list_item_video_view (LFVideoView)
    public ImageView getCoverVideo() { return (ImageView) firstView; }
    public TextView getVideoDurationTextView() { return (TextView) secondView; }
    public PlayerView getVideoPlayerView() { return (PlayerView) thirdView; }
    public CompoundButton getVolumeButton() { return (CompoundButton) fourthView; }

    // kind 19, dialog_campaign_offers (CampaignOffersDialog)
    public TextView getTitleText() { return (TextView) firstView; }
    public View getPositiveButton() { return secondView; }
    public View getNegativeButton() { return thirdView; }
    public NumberPicker getPicker() { return (NumberPicker) fourthView; }

    // kind 4 too, fragment_media_bundle_item (MediaBundleFragment): its player view is read as kind 17's
    public View getMediaContainer() { return firstView; }
    public ImageView getMediaCoverImageView() { return (ImageView) secondView; }
    public AppCompatImageView getPlayButton() { return (AppCompatImageView) fourthView; }
}
