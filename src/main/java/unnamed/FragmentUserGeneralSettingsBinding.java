/*
 * Holds the fifteen views of the general settings menu under a ConstraintLayout root. Unlike the
 * bindings built by a bind method, its constructor is public and performs no checks. Lookup and
 * construction happen in UserGeneralSettingsInflater, which inflate calls. Whether a field can be
 * null therefore depends on that inflater, not on this class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView;

/**
 * The views of the general settings menu (layout fragment_user_general_settings), as the
 * view-binding generator writes them; UserGeneralSettingsInflater looks them up.
 */
public final class FragmentUserGeneralSettingsBinding implements ViewBinding {
    /**
     * Private and read through getRoot, whose return type is narrowed to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final LinearLayoutCompat accountMenu;
    public final LinearLayoutCompat audioStoreMenu;
    public final AppCompatImageView backButton;
    public final LinearLayoutCompat displayMenu;
    public final LinearLayoutCompat earningsMenu;
    public final LinearLayoutCompat messagesMenu;
    public final LinearLayoutCompat notificationsMenu;
    public final LinearLayoutCompat privacyMenu;
    public final LinearLayoutCompat profileMenu;
    public final LinearLayoutCompat promoToolsMenu;
    public final LinearLayoutCompat streamMenu;
    public final LFUserProfilePictureView userImageView;
    public final AppCompatTextView userName;
    public final AppCompatTextView userType;
    public final LinearLayoutCompat videoStoreMenu;

    /**
     * Stores each argument as given, with no null check. The argument order must match the field
     * list, and eleven arguments share the LinearLayoutCompat type, so swapped arguments would
     * compile without error.
     */
    public FragmentUserGeneralSettingsBinding(ConstraintLayout rootView, LinearLayoutCompat accountMenu,
            LinearLayoutCompat audioStoreMenu, AppCompatImageView backButton, LinearLayoutCompat displayMenu,
            LinearLayoutCompat earningsMenu, LinearLayoutCompat messagesMenu, LinearLayoutCompat notificationsMenu,
            LinearLayoutCompat privacyMenu, LinearLayoutCompat profileMenu, LinearLayoutCompat promoToolsMenu,
            LinearLayoutCompat streamMenu, LFUserProfilePictureView userImageView, AppCompatTextView userName,
            AppCompatTextView userType, LinearLayoutCompat videoStoreMenu) {
        this.rootView = rootView;
        this.accountMenu = accountMenu;
        this.audioStoreMenu = audioStoreMenu;
        this.backButton = backButton;
        this.displayMenu = displayMenu;
        this.earningsMenu = earningsMenu;
        this.messagesMenu = messagesMenu;
        this.notificationsMenu = notificationsMenu;
        this.privacyMenu = privacyMenu;
        this.profileMenu = profileMenu;
        this.promoToolsMenu = promoToolsMenu;
        this.streamMenu = streamMenu;
        this.userImageView = userImageView;
        this.userName = userName;
        this.userType = userType;
        this.videoStoreMenu = videoStoreMenu;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This is the only way in: there is no parent or attach option and no bind method. The cast
     * relies on the inflater's invoke returning this type; anything else throws
     * ClassCastException.
     */
    public static FragmentUserGeneralSettingsBinding inflate(LayoutInflater inflater) {
        return (FragmentUserGeneralSettingsBinding) UserGeneralSettingsInflater.INSTANCE.invoke(inflater);
    }
}
