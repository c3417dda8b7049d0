package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of res/layout/list_item_post_tag_release_form.xml (a creator or release form tagged in a post's
 * row); ViewHolderAdapter's type 16 inflates it and ItemBinder binds it.
 */
public final class CreatorAvatarHolder implements RootViewProvider {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView avatar;
    @NonNull
    public final AppCompatTextView nameText;

    public CreatorAvatarHolder(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView avatar, @NonNull AppCompatTextView nameText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
