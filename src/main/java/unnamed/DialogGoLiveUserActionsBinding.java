/*
 * Holds typed references to the views of the go-live user actions dialog: a ConstraintLayout root,
 * a profile picture view, a user name view, a cancel button, and text rows for block, kick, mute,
 * notes and whisper. Four of those rows (block, kick, mute and whisper) each have a separator
 * view; notes has none. There is no inflate or bind method here, so a caller must find every view
 * and pass it to the public constructor. The constructor stores the references without checking
 * them, and getRoot returns the stored root.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserNameView;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView;

/** View binding of res/layout/dialog_go_live_user_actions.xml (GoLiveUserActionsDialog looks its views up). */
public final class DialogGoLiveUserActionsBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which returns it as a ConstraintLayout rather than
     * a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView blockButton;
    @NonNull
    public final View blockSeparator;
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final AppCompatTextView kickButton;
    @NonNull
    public final View kickSeparator;
    @NonNull
    public final AppCompatTextView muteButton;
    @NonNull
    public final View muteSeparator;
    @NonNull
    public final AppCompatTextView notesButton;
    @NonNull
    public final LFUserProfilePictureView userImageView;
    @NonNull
    public final LFUserNameView userNameTextView;
    @NonNull
    public final AppCompatTextView whisperButton;
    @NonNull
    public final View whisperSeparator;

    public DialogGoLiveUserActionsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView blockButton, @NonNull View blockSeparator, @NonNull AppCompatButton cancelButton, @NonNull AppCompatTextView kickButton, @NonNull View kickSeparator, @NonNull AppCompatTextView muteButton, @NonNull View muteSeparator, @NonNull AppCompatTextView notesButton, @NonNull LFUserProfilePictureView userImageView, @NonNull LFUserNameView userNameTextView, @NonNull AppCompatTextView whisperButton, @NonNull View whisperSeparator) {
        this.rootView = rootView;
        this.blockButton = blockButton;
        this.blockSeparator = blockSeparator;
        this.cancelButton = cancelButton;
        this.kickButton = kickButton;
        this.kickSeparator = kickSeparator;
        this.muteButton = muteButton;
        this.muteSeparator = muteSeparator;
        this.notesButton = notesButton;
        this.userImageView = userImageView;
        this.userNameTextView = userNameTextView;
        this.whisperButton = whisperButton;
        this.whisperSeparator = whisperSeparator;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout
     * methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
