package unnamed;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The view binding of lf_user_name_view_vertical: its root layout, the slug and the name. The view
 * that inflates it looks the views up itself.
 */
public final class UserNameVerticalBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatTextView userNameSlug;
    public final AppCompatTextView userNameText;
    public final int kind;

    public UserNameVerticalBinding(LinearLayout rootView, AppCompatTextView userNameSlug, AppCompatTextView userNameText, int kind) {
        this.rootView = rootView;
        this.userNameSlug = userNameSlug;
        this.userNameText = userNameText;
        this.kind = kind;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }
}
