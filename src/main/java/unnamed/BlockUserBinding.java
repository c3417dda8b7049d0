/*
 * Ties the block-user dialog's layout to typed fields. inflate builds dialog_block_user, adds it
 * to a parent when asked, and hands the root to bind, which finds each of the eleven child views
 * by id. bind stops at the first id it cannot find and throws, so a binding it returns holds a
 * non-null view in every field. The private constructor only stores what bind found, and getRoot
 * returns the root LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserNameView;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView;

/**
 * The views of the block-user dialog (layout dialog_block_user), as the view-binding generator
 * writes them.
 */
public final class BlockUserBinding implements RootViewProvider {
    /**
     * Kept private; callers reach it only through getRoot, as RootViewProvider requires.
     */
    private final LinearLayout rootView;
    public final SwitchCompat callSwitch;
    public final LinearLayout contentView;
    public final SwitchCompat giftSwitch;
    public final SwitchCompat messageSwitch;
    public final LFUserNameView nameView;
    public final TextView noticeText;
    public final LFUserProfilePictureView profilePicture;
    public final ProgressBar progressView;
    public final SwitchCompat protectSwitch;
    public final TextView statusText;
    public final AppCompatButton unblockButton;

    /**
     * Reached only from bind, after every one of the eleven lookups has succeeded.
     */
    private BlockUserBinding(LinearLayout rootView, SwitchCompat callSwitch, LinearLayout contentView,
            SwitchCompat giftSwitch, SwitchCompat messageSwitch, LFUserNameView nameView, TextView noticeText,
            LFUserProfilePictureView profilePicture, ProgressBar progressView, SwitchCompat protectSwitch,
            TextView statusText, AppCompatButton unblockButton) {
        this.rootView = rootView;
        this.callSwitch = callSwitch;
        this.contentView = contentView;
        this.giftSwitch = giftSwitch;
        this.messageSwitch = messageSwitch;
        this.nameView = nameView;
        this.noticeText = noticeText;
        this.profilePicture = profilePicture;
        this.progressView = progressView;
        this.protectSwitch = protectSwitch;
        this.statusText = statusText;
        this.unblockButton = unblockButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent; the caller must add the returned root wherever it belongs.
     */
    public static BlockUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, or the addView call below throws
     * NullPointerException.
     */
    public static BlockUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout params from that parent without
        // attaching it. The attach, when asked for, happens once through addView just below, so
        // the view is not added twice.
        View root = inflater.inflate(R.layout.dialog_block_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view of the layout by its id; the first one missing names itself in the exception. */
    public static BlockUserBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so that after a break it names the view that was
        // missing.
        int id;
        // Each failed lookup breaks out of this labeled block, which skips the constructor and
        // falls through to the throw with id still set. For example, if callSwitch is found but
        // contentView is not, id is R.id.contentView at the break, and the message names that
        // resource.
        missingId: {
            id = R.id.callSwitch;
            SwitchCompat callSwitch = ViewBindings.findChildViewById(rootView, id);
            if (callSwitch == null) break missingId;
            id = R.id.contentView;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) break missingId;
            id = R.id.giftSwitch;
            SwitchCompat giftSwitch = ViewBindings.findChildViewById(rootView, id);
            if (giftSwitch == null) break missingId;
            id = R.id.messageSwitch;
            SwitchCompat messageSwitch = ViewBindings.findChildViewById(rootView, id);
            if (messageSwitch == null) break missingId;
            id = R.id.nameView;
            LFUserNameView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) break missingId;
            id = R.id.noticeText;
            TextView noticeText = ViewBindings.findChildViewById(rootView, id);
            if (noticeText == null) break missingId;
            id = R.id.profilePicture;
            LFUserProfilePictureView profilePicture = ViewBindings.findChildViewById(rootView, id);
            if (profilePicture == null) break missingId;
            id = R.id.progressView;
            ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) break missingId;
            id = R.id.protectSwitch;
            SwitchCompat protectSwitch = ViewBindings.findChildViewById(rootView, id);
            if (protectSwitch == null) break missingId;
            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) break missingId;
            id = R.id.unblockButton;
            AppCompatButton unblockButton = ViewBindings.findChildViewById(rootView, id);
            if (unblockButton == null) break missingId;
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new BlockUserBinding((LinearLayout) rootView, callSwitch, contentView, giftSwitch, messageSwitch,
                    nameView, noticeText, profilePicture, progressView, protectSwitch, statusText, unblockButton);
        }
        // getResourceName turns the numeric id into its resource name, so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
