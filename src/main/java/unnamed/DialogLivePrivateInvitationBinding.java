/*
 * Binds the private invitation dialog layout to typed fields. inflate builds the view tree from
 * the layout resource, attaches it to a parent on request and hands the root to bind. bind looks
 * up the cancel and confirm buttons, the title, the profile picture and the user name by id, and
 * stops with an exception at the first one missing. An instance only holds these references and
 * keeps no other state.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView;

/** View binding of dialog_live_private_invitation (the go-live private invitation dialog). */
public final class DialogLivePrivateInvitationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatButton cancelInvitationButton;
    @NonNull
    public final AppCompatButton confirmInvitationButton;
    @NonNull
    public final AppCompatTextView invitationTitle;
    @NonNull
    public final LFUserProfilePictureView userImageView;
    @NonNull
    public final AppCompatTextView userNameTextView;

    /**
     * Private, so instances come only from bind, and only after every view has been found.
     */
    private DialogLivePrivateInvitationBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton cancelInvitationButton, @NonNull AppCompatButton confirmInvitationButton,
            @NonNull AppCompatTextView invitationTitle, @NonNull LFUserProfilePictureView userImageView,
            @NonNull AppCompatTextView userNameTextView) {
        this.rootView = rootView;
        this.cancelInvitationButton = cancelInvitationButton;
        this.confirmInvitationButton = confirmInvitationButton;
        this.invitationTitle = invitationTitle;
        this.userImageView = userImageView;
        this.userNameTextView = userNameTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLivePrivateInvitationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout params for that parent without adding
        // it; the view is added below only when asked.
        View root = inflater.inflate(R.layout.dialog_live_private_invitation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // All lookups happen in bind, so a layout that lacks a view fails the same way whether a
        // caller uses inflate or bind.
        return bind(root);
    }

    @NonNull
    public static DialogLivePrivateInvitationBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up. When a lookup fails, the code after the nested
        // ifs reports that exact view. The ids are tried in field order, and only the first
        // missing one is named.
        int id = R.id.cancelInvitationButton;
        // findChildViewById searches the root's descendants, not the root itself. The assignment
        // casts to AppCompatButton, so a view of another class under this id throws
        // ClassCastException.
        AppCompatButton cancelInvitationButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelInvitationButton != null) {
            id = R.id.confirmInvitationButton;
            AppCompatButton confirmInvitationButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmInvitationButton != null) {
                id = R.id.invitationTitle;
                AppCompatTextView invitationTitle = ViewBindings.findChildViewById(rootView, id);
                if (invitationTitle != null) {
                    id = R.id.userImageView;
                    LFUserProfilePictureView userImageView = ViewBindings.findChildViewById(rootView, id);
                    if (userImageView != null) {
                        id = R.id.userNameTextView;
                        AppCompatTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
                        if (userNameTextView != null) {
                            // Reached only when all five lookups return non-null. The cast expects
                            // the layout root to be a ConstraintLayout.
                            return new DialogLivePrivateInvitationBinding((ConstraintLayout) rootView,
                                    cancelInvitationButton, confirmInvitationButton, invitationTitle,
                                    userImageView, userNameTextView);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into a name of the form package:id/entry. For
        // example, a missing userImageView gives a message ending in id/userImageView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
