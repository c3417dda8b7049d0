/*
 * View binding for the user profile layout. It inflates the layout, looks up each of its 37 child
 * views by id and keeps them in final fields, with the root ConstraintLayout returned by getRoot.
 * bind must find every view or it throws, so an inflated tree lacking any of these ids fails at
 * runtime when bound. Both inflate overloads end in bind, after optional attachment to a parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView;

public final class UserProfileBinding implements RootViewProvider {
    /**
     * Each field is assigned once in the constructor. None is null when the binding comes from
     * bind, which rejects every missing view first.
     */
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
    /**
     * The inflated root itself, not a child found by id.
     */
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
    public final TextView statusText;
    public final LinearLayout statsLayout;
    public final SwitchCompat toggleSwitch;
    public final AppCompatButton thirdButton;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    /**
     * Parameters follow the order in which bind looks the views up, not the order of the field
     * declarations. Many adjacent parameters share a type, so swapping two of them would still
     * compile.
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
     * Returns the same ConstraintLayout that bind was given, typed as View for RootViewProvider.
     */
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static UserProfileBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached to
        // anything.
        return inflate(inflater, null, false);
    }

    public static UserProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and attaching is done by addView afterwards, so a
        // given parent still supplies the root's layout params. attachToParent set to true with a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.user_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attachment, so a missing view throws with the root already added
        // to the parent.
        return bind(root);
    }

    /**
     * Finds each view of the layout by its id; the first one missing names itself in the exception.
     */
    public static UserProfileBinding bind(View rootView) {
        // Holds the id of the lookup in progress. When a lookup fails, the break leaves it naming
        // that view for the message at the end.
        int id;
        missingId: {
            id = R.id.titleText;
            // findChildViewById searches the root's descendants but not the root itself, and
            // returns null when the id is absent. A view of the wrong class fails the assignment
            // with ClassCastException rather than with the missing-view message.
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.editButton;
            // Lookups run in a fixed order, so when several views are absent, only the first one
            // in this order is reported and the rest are not tried.
            AppCompatButton editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            // One of three ConstraintLayout children bound here. The class in each declaration
            // must be one the layout's view actually is, or the cast fails.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.toggleSwitch;
            // bind only looks views up and never changes their state, so the switch keeps whatever
            // checked state the layout gives it.
            SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
            if (toggleSwitch == null) {
                break missingId;
            }
            id = R.id.statusText;
            // Declared as a plain TextView, so any TextView subclass the layout uses for this id
            // binds here.
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.infoText;
            AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }
            id = R.id.actionButton;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.buttonRow;
            // The four numbered buttons below are searched from the root, not from this row, so
            // they bind wherever they sit in the tree.
            TableRow buttonRow = ViewBindings.findChildViewById(rootView, id);
            if (buttonRow == null) {
                break missingId;
            }
            id = R.id.firstButton;
            AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }
            id = R.id.secondButton;
            AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }
            id = R.id.thirdButton;
            AppCompatButton thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }
            id = R.id.fourthButton;
            AppCompatButton fourthButton = ViewBindings.findChildViewById(rootView, id);
            if (fourthButton == null) {
                break missingId;
            }
            id = R.id.progressBar;
            // The progress bar's visibility stays as the layout sets it; showing or hiding it is
            // left to the code using the binding.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.sendButton;
            AppCompatButton sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }
            id = R.id.cancelButton;
            AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.saveButton;
            AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.deleteButton;
            AppCompatButton deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }
            id = R.id.shareButton;
            AppCompatButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }
            id = R.id.avatarImage;
            // Image views are declared as AppCompatImageView, so the views for these ids must be
            // that class or a subclass of it.
            AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.followButton;
            AppCompatButton followButton = ViewBindings.findChildViewById(rootView, id);
            if (followButton == null) {
                break missingId;
            }
            id = R.id.blockButton;
            AppCompatButton blockButton = ViewBindings.findChildViewById(rootView, id);
            if (blockButton == null) {
                break missingId;
            }
            id = R.id.reportButton;
            AppCompatButton reportButton = ViewBindings.findChildViewById(rootView, id);
            if (reportButton == null) {
                break missingId;
            }
            id = R.id.muteButton;
            AppCompatButton muteButton = ViewBindings.findChildViewById(rootView, id);
            if (muteButton == null) {
                break missingId;
            }
            id = R.id.nameText;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.badgeImage;
            AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }
            id = R.id.followersText;
            AppCompatTextView followersText = ViewBindings.findChildViewById(rootView, id);
            if (followersText == null) {
                break missingId;
            }
            id = R.id.coverImage;
            AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }
            id = R.id.statsLayout;
            // The only LinearLayout bound; its children are not bound unless they appear among the
            // ids looked up here.
            LinearLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
            if (statsLayout == null) {
                break missingId;
            }
            id = R.id.bioText;
            AppCompatTextView bioText = ViewBindings.findChildViewById(rootView, id);
            if (bioText == null) {
                break missingId;
            }
            id = R.id.messageButton;
            AppCompatButton messageButton = ViewBindings.findChildViewById(rootView, id);
            if (messageButton == null) {
                break missingId;
            }
            id = R.id.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.locationText;
            AppCompatTextView locationText = ViewBindings.findChildViewById(rootView, id);
            if (locationText == null) {
                break missingId;
            }
            id = R.id.profilePicture;
            // A custom profile picture view class. A layout that uses a different class for this
            // id fails with ClassCastException.
            LFUserProfilePictureView profilePicture = ViewBindings.findChildViewById(rootView, id);
            if (profilePicture == null) {
                break missingId;
            }
            id = R.id.pagesText;
            AppCompatTextView pagesText = ViewBindings.findChildViewById(rootView, id);
            if (pagesText == null) {
                break missingId;
            }
            id = R.id.likesText;
            AppCompatTextView likesText = ViewBindings.findChildViewById(rootView, id);
            if (likesText == null) {
                break missingId;
            }
            id = R.id.closeButton;
            // Last lookup. Reaching the return below means all 37 children were found.
            AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so a root of another class throws
            // ClassCastException, but only after every lookup has succeeded.
            return new UserProfileBinding((ConstraintLayout) rootView,
                    titleText,
                    editButton,
                    subtitleText,
                    contentLayout,
                    toggleSwitch,
                    statusText,
                    infoText,
                    actionButton,
                    buttonRow,
                    firstButton,
                    secondButton,
                    thirdButton,
                    fourthButton,
                    progressBar,
                    sendButton,
                    cancelButton,
                    saveButton,
                    deleteButton,
                    shareButton,
                    avatarImage,
                    followButton,
                    blockButton,
                    reportButton,
                    muteButton,
                    nameText,
                    badgeImage,
                    followersText,
                    coverImage,
                    statsLayout,
                    bioText,
                    messageButton,
                    headerLayout,
                    locationText,
                    profilePicture,
                    pagesText,
                    likesText,
                    closeButton);
        }
        // getResourceName gives the full package:type/entry form, so the message names the missing
        // view as package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a partly filled binding, which keeps every field of a
        // returned binding non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
