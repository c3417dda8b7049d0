package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFButton;

/** View binding of res/layout/select_highlight_cover.xml (SelectHighlightCoverFragment: a new highlight's cover and name). */
public final class SelectHighlightCoverBinding implements RootViewProvider {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatTextView charsLeftText;
    @NonNull
    public final AppCompatImageView clearButton;
    @NonNull
    public final RecyclerView coversRecycler;
    @NonNull
    public final LFButton saveButton;
    @NonNull
    public final AppCompatEditText titleInput;

    public SelectHighlightCoverBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backButton,
            @NonNull AppCompatTextView charsLeftText, @NonNull AppCompatImageView clearButton,
            @NonNull RecyclerView coversRecycler, @NonNull LFButton saveButton, @NonNull AppCompatEditText titleInput) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.charsLeftText = charsLeftText;
        this.clearButton = clearButton;
        this.coversRecycler = coversRecycler;
        this.saveButton = saveButton;
        this.titleInput = titleInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectHighlightCoverBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.select_highlight_cover, null, false);
        int id = R.id.backButton;
        AppCompatImageView backButton = ViewBindings.findChildViewById(root, id);
        if (backButton != null) {
            id = R.id.charsLeftText;
            AppCompatTextView charsLeftText = ViewBindings.findChildViewById(root, id);
            if (charsLeftText != null) {
                id = R.id.clearButton;
                AppCompatImageView clearButton = ViewBindings.findChildViewById(root, id);
                if (clearButton != null) {
                    id = R.id.coversRecycler;
                    RecyclerView coversRecycler = ViewBindings.findChildViewById(root, id);
                    if (coversRecycler != null) {
                        id = R.id.saveButton;
                        LFButton saveButton = ViewBindings.findChildViewById(root, id);
                        if (saveButton != null) {
                            id = R.id.titleInput;
                            AppCompatEditText titleInput = ViewBindings.findChildViewById(root, id);
                            if (titleInput != null) {
                                return new SelectHighlightCoverBinding((LinearLayout) root, backButton, charsLeftText,
                                        clearButton, coversRecycler, saveButton, titleInput);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
