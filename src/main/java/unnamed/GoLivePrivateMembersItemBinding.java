package unnamed;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView;

/**
 * View binding of res/layout/go_live_private_members_item.xml (TransactionsAdapter's screen 2, go live's
 * private members strip). kind tells which row made it: 0 the private member's row, whose image is its
 * new-message status.
 */
public final class GoLivePrivateMembersItemBinding implements RootViewProvider {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView newMessageStatusImageView;
    @NonNull
    public final LFUserProfilePictureView userImageView;
    public final int kind;

    public GoLivePrivateMembersItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView newMessageStatusImageView, @NonNull LFUserProfilePictureView userImageView,
            int kind) {
        this.rootView = rootView;
        this.newMessageStatusImageView = newMessageStatusImageView;
        this.userImageView = userImageView;
        this.kind = kind;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
