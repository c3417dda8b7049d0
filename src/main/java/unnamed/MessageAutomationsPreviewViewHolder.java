/*
 * Holds the two views of the automations preview screen under their root. inflate builds the
 * holder by inflating that layout and finding each view by id, and it fails with the missing
 * view's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/** View binding of res/layout/fragment_message_automations_preview.xml (MessageAutomationsPreviewFragment). */
public final class MessageAutomationsPreviewViewHolder implements RootViewProvider {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatButton btnCreateNow;
    @NonNull
    public final RecyclerView rvMessages;

    public MessageAutomationsPreviewViewHolder(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnCreateNow,
            @NonNull RecyclerView rvMessages) {
        this.rootView = rootView;
        this.btnCreateNow = btnCreateNow;
        this.rvMessages = rvMessages;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageAutomationsPreviewViewHolder inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent, so the root gets no layout params here and the
        // caller must attach it.
        View root = inflater.inflate(R.layout.fragment_message_automations_preview, null, false);
        int id = R.id.btnCreateNow;
        // id always holds the view being looked up, so the error names the one that is missing.
        // For example, if rvMessages is absent, id is R.id.rvMessages when the break reaches the
        // throw.
        missingId: {
            AppCompatButton btnCreateNow = ViewBindings.findChildViewById(root, id);
            if (btnCreateNow == null) break missingId;
            id = R.id.rvMessages;
            RecyclerView rvMessages = ViewBindings.findChildViewById(root, id);
            if (rvMessages == null) break missingId;
            // The cast assumes the layout's root is a ConstraintLayout.
            return new MessageAutomationsPreviewViewHolder((ConstraintLayout) root, btnCreateNow, rvMessages);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
