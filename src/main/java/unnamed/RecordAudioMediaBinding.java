/*
 * Holds the record-audio dialog's root and its four child views, looked up once at inflation so
 * callers reach them as fields. inflate builds the layout without a parent and checks each
 * required view in turn. The first missing view ends the lookup, and its id names it in the
 * exception.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/**
 * The views of the composer's audio recorder (layout dialog_record_audio_media), as the view-binding
 * generator makes them.
 */
public final class RecordAudioMediaBinding implements RootViewProvider {
    public final ConstraintLayout root;
    public final AppCompatImageButton closeButton;
    public final AppCompatTextView recordLabel;
    public final AppCompatImageButton recordButton;
    public final AppCompatTextView statusText;

    public RecordAudioMediaBinding(ConstraintLayout root, AppCompatImageButton closeButton, AppCompatTextView recordLabel,
            AppCompatImageButton recordButton, AppCompatTextView statusText) {
        this.root = root;
        this.closeButton = closeButton;
        this.recordLabel = recordLabel;
        this.recordButton = recordButton;
        this.statusText = statusText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static RecordAudioMediaBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root is not attached and gets no layout params from a parent.
        View view = inflater.inflate(R.layout.dialog_record_audio_media, null, false);
        // id always holds the id of the view being looked up, so after a break it names the
        // missing one. For example, a missing recordButton leaves id at R.id.recordButton.
        int id = R.id.closeButton;
        // Any break jumps past the return to the throw below; only finding all four views reaches
        // the constructor.
        lookup: {
            AppCompatImageButton closeButton = ViewBindings.findChildViewById(view, id);
            if (closeButton == null) break lookup;
            id = R.id.recordLabel;
            AppCompatTextView recordLabel = ViewBindings.findChildViewById(view, id);
            if (recordLabel == null) break lookup;
            id = R.id.recordButton;
            AppCompatImageButton recordButton = ViewBindings.findChildViewById(view, id);
            if (recordButton == null) break lookup;
            id = R.id.statusText;
            AppCompatTextView statusText = ViewBindings.findChildViewById(view, id);
            if (statusText == null) break lookup;
            // The cast requires the layout's root to be a ConstraintLayout, otherwise a
            // ClassCastException is thrown.
            return new RecordAudioMediaBinding((ConstraintLayout) view, closeButton, recordLabel, recordButton, statusText);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
