/*
 * Holds the new-label dialog's views: the name field, a characters-left text, a close image, and
 * cancel and save buttons. inflate creates the layout detached, adds it to parent when asked and
 * hands it to bind. bind looks up the five children in field order and returns the holder only
 * when each exists. Otherwise it throws with the missing view's resource name. The fields are
 * public and final, so callers wire listeners straight onto them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/** View binding of res/layout/dialog_create_new_label.xml (CreateNewPostLabelDialogFragment). */
public final class DialogCreateNewLabelBinding implements RootViewProvider {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final AppCompatTextView charsLeft;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final AppCompatEditText labelNameValue;
    @NonNull
    public final AppCompatButton saveLabelButton;

    private DialogCreateNewLabelBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton cancelButton,
            @NonNull AppCompatTextView charsLeft, @NonNull AppCompatImageView closeButton,
            @NonNull AppCompatEditText labelNameValue, @NonNull AppCompatButton saveLabelButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.charsLeft = charsLeft;
        this.closeButton = closeButton;
        this.labelNameValue = labelNameValue;
        this.saveLabelButton = saveLabelButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCreateNewLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate from attaching on its own. The root is then added exactly
        // once, below, and bind receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.dialog_create_new_label, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCreateNewLabelBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after any null it names the view that lookup
        // wanted.
        int id = R.id.cancelButton;
        AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton != null) {
            id = R.id.charsLeft;
            AppCompatTextView charsLeft = ViewBindings.findChildViewById(rootView, id);
            if (charsLeft != null) {
                id = R.id.closeButton;
                AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
                if (closeButton != null) {
                    id = R.id.labelNameValue;
                    AppCompatEditText labelNameValue = ViewBindings.findChildViewById(rootView, id);
                    if (labelNameValue != null) {
                        id = R.id.saveLabelButton;
                        AppCompatButton saveLabelButton = ViewBindings.findChildViewById(rootView, id);
                        if (saveLabelButton != null) {
                            // All five were found. The root is cast to ConstraintLayout, which
                            // throws ClassCastException if the layout's top element is another
                            // type.
                            return new DialogCreateNewLabelBinding((ConstraintLayout) rootView, cancelButton, charsLeft,
                                    closeButton, labelNameValue, saveLabelButton);
                        }
                    }
                }
            }
        }
        // If labelNameValue is absent, for example, the message ends with that view's resource
        // name, such as package:id/labelNameValue.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
