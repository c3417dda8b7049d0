package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView;

/**
 * Holds final references to the views of one profile layout. Each is set once in the constructor,
 * and none is checked for null here.
 */
public final class UserProfileBinding implements RootViewProvider {
    public final AppCompatButton actionButton;
    public final AppCompatImageView avatarImage;
    public final TableRow buttonRow;
    public final AppCompatImageView badgeImage;
    public final AppCompatButton blockButton;
    public final AppCompatTextView bioText;
    public final AppCompatButton cancelButton;
    public final AppCompatImageView coverImage;
    public final AppCompatButton closeButton;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout rootLayout;
    public final AppCompatButton deleteButton;
    public final AppCompatButton editButton;
    public final AppCompatButton fourthButton;
    public final AppCompatButton firstButton;
    public final ConstraintLayout headerLayout;
    public final AppCompatButton followButton;
    public final AppCompatTextView followersText;
    public final AppCompatTextView infoText;
    public final AppCompatTextView likesText;
    public final AppCompatTextView locationText;
    public final AppCompatButton messageButton;
    public final AppCompatButton muteButton;
    public final AppCompatTextView nameText;
    public final LFUserProfilePictureView profilePicture;
    public final AppCompatTextView pagesText;
    public final ProgressBar progressBar;
    public final AppCompatButton reportButton;
    public final AppCompatButton saveButton;
    public final AppCompatButton sendButton;
    public final AppCompatButton shareButton;
    public final AppCompatButton secondButton;
    /**
     * Unlike the other text fields, this is a plain TextView rather than an AppCompatTextView.
     */
    public final TextView statusText;
    public final LinearLayout statsLayout;
    public final SwitchCompat toggleSwitch;
    public final AppCompatButton thirdButton;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    /**
     * Parameter order differs from the field declaration order. There are seventeen
     * AppCompatButton and nine AppCompatTextView parameters, so swapping two arguments of the same
     * type still compiles and silently binds the wrong view. Callers must follow exactly this
     * constructor order.
     */
    public UserProfileBinding(
            ConstraintLayout rootLayout,
            AppCompatTextView titleText,
            AppCompatButton editButton,
            AppCompatTextView subtitleText,
            ConstraintLayout contentLayout,
            SwitchCompat toggleSwitch,
            TextView statusText,
            AppCompatTextView infoText,
            AppCompatButton actionButton,
            TableRow buttonRow,
            AppCompatButton firstButton,
            AppCompatButton secondButton,
            AppCompatButton thirdButton,
            AppCompatButton fourthButton,
            ProgressBar progressBar,
            AppCompatButton sendButton,
            AppCompatButton cancelButton,
            AppCompatButton saveButton,
            AppCompatButton deleteButton,
            AppCompatButton shareButton,
            AppCompatImageView avatarImage,
            AppCompatButton followButton,
            AppCompatButton blockButton,
            AppCompatButton reportButton,
            AppCompatButton muteButton,
            AppCompatTextView nameText,
            AppCompatImageView badgeImage,
            AppCompatTextView followersText,
            AppCompatImageView coverImage,
            LinearLayout statsLayout,
            AppCompatTextView bioText,
            AppCompatButton messageButton,
            ConstraintLayout headerLayout,
            AppCompatTextView locationText,
            LFUserProfilePictureView profilePicture,
            AppCompatTextView pagesText,
            AppCompatTextView likesText,
            AppCompatButton closeButton) {
        // Each parameter goes to the field of the same name. Adding a view needs a field, a
        // parameter and an assignment together.
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.editButton = editButton;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.toggleSwitch = toggleSwitch;
        this.statusText = statusText;
        this.infoText = infoText;
        this.actionButton = actionButton;
        this.buttonRow = buttonRow;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.progressBar = progressBar;
        this.sendButton = sendButton;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
        this.shareButton = shareButton;
        this.avatarImage = avatarImage;
        this.followButton = followButton;
        this.blockButton = blockButton;
        this.reportButton = reportButton;
        this.muteButton = muteButton;
        this.nameText = nameText;
        this.badgeImage = badgeImage;
        this.followersText = followersText;
        this.coverImage = coverImage;
        this.statsLayout = statsLayout;
        this.bioText = bioText;
        this.messageButton = messageButton;
        this.headerLayout = headerLayout;
        this.locationText = locationText;
        this.profilePicture = profilePicture;
        this.pagesText = pagesText;
        this.likesText = likesText;
        this.closeButton = closeButton;
    }

    /**
     * Always returns rootLayout, the first constructor argument, never contentLayout or
     * headerLayout.
     */
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
