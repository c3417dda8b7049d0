/*
 * Handles a user action from a conversation menu according to variant. With a User as input,
 * variant 0 opens a rename dialog and variant 1 a block dialog; each receives the user's id, name,
 * slug and small profile photo URL through its arguments and is shown on the holder's child
 * fragment manager. Any other variant does nothing, and every path returns Unit.
 */
package unnamed;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UsersCustomGroupsViewModel;
import com.valvodor.loyalfanscreator.userlib.model.ImageModel;
import com.valvodor.loyalfanscreator.userlib.model.ProfilePhoto;
import com.valvodor.loyalfanscreator.userlib.model.User;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserActionHandler implements Function1 {
    public final int variant;
    public final ConversationMenuHolder holder;

    public UserActionHandler(ConversationMenuHolder conversationMenuHolder, int variant) {
        this.variant = variant;
        this.holder = conversationMenuHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        // Stays null when the user has no profile photo or the photo has no images; it is still
        // written into the bundle, so the dialog then reads a null URL.
        String profileUrl = null;
        int variant = this.variant;
        ConversationMenuHolder conversationMenuHolder = this.holder;
        switch (variant) {
            case 0: {
                User user = (User) input;
                String name = user.getName();
                String slug = user.getSlug();
                ProfilePhoto profilePhoto = user.getProfilePhoto();
                if (profilePhoto != null) {
                    ImageModel images = profilePhoto.getImages();
                    if (images != null) {
                        profileUrl = images.getSmall();
                    }
                }
                String uid = user.getUid();
                // Each getClass call throws NullPointerException if name, slug or uid is null,
                // before any dialog is built; profileUrl is not checked.
                name.getClass();
                slug.getClass();
                uid.getClass();
                RenameUserDialogFragment2 renameDialog = new RenameUserDialogFragment2();
                // user.name.key and user.slug.key go in through bundleOf, and the profile URL and
                // id are then added with putString.
                Bundle bundle = BundleKt.bundleOf(new Pair<>("user.name.key", name), new Pair<>("user.slug.key", slug));
                bundle.putString("user.profile.url.key", profileUrl);
                bundle.putString("user.id.key", uid);
                renameDialog.setArguments(bundle);
                // Shown on the holder's child fragment manager under the tag
                // RenameUserDialogFragment, so the dialog is tied to the holder's lifecycle.
                renameDialog.show(conversationMenuHolder.getChildFragmentManager(), "RenameUserDialogFragment");
                return Unit.INSTANCE;
            }
            case 1: {
                User user = (User) input;
                String uid = user.getUid();
                String name = user.getName();
                String slug = user.getSlug();
                ProfilePhoto profilePhoto = user.getProfilePhoto();
                if (profilePhoto != null) {
                    ImageModel images = profilePhoto.getImages();
                    if (images != null) {
                        profileUrl = images.getSmall();
                    }
                }
                // Performs the same null check as the rename path, in id, name, slug order; this
                // path uses its own key names, each starting with a dot.
                uid.getClass();
                name.getClass();
                slug.getClass();
                BlockUserDialog blockUserDialog = new BlockUserDialog();
                Bundle bundle = BundleKt.bundleOf(new Pair<>(".userId.key", uid), new Pair<>(".userName.key", name));
                bundle.putString(".userSlug.key", slug);
                bundle.putString(".userProfileUrl.key", profileUrl);
                blockUserDialog.setArguments(bundle);
                // Shown on the same child fragment manager under the tag BlockUserDialogFragment.
                blockUserDialog.show(conversationMenuHolder.getChildFragmentManager(), "BlockUserDialogFragment");
                return Unit.INSTANCE;
            }
            /* comes in with UsersCustomGroupsViewModel's place in the menu (left out: the menu's groups section, groupsViewModelHolder and groupsLoadedState, stand in no file)
            case 2: {
                DisplayableGroupsList displayableGroupsList = (DisplayableGroupsList) input;
                ((UsersCustomGroupsViewModel) conversationMenuHolder.groupsViewModelHolder.getValue()).handleEvent(new SetSelectedUserEvent(displayableGroupsList.userId, displayableGroupsList.groupList, null));
                // The loaded flag is set only after the event has been handed to the view model.
                conversationMenuHolder.groupsLoadedState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default:
                ((UsersCustomGroupsViewModel) conversationMenuHolder.groupsViewModelHolder.getValue()).handleEvent(new SetGroupsEvent(Objects.requireNonNull((List) input)));
                return Unit.INSTANCE;
            */
            default:
                // Any variant other than 0 or 1 ignores its input and returns Unit.
                return Unit.INSTANCE;
        }
    }
}
