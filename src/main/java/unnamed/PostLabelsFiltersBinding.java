/*
 * Wraps the views of the post labels' sort sheet so callers reach them as typed, non-null fields
 * instead of looking each one up. inflate builds the layout and hands its root to bind, which
 * finds every child by id and builds the binding only if all ten are present. A missing child
 * stops bind with an exception naming that child's id. getRoot returns the LinearLayout that the
 * caller adds to its window or sheet.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/**
 * View binding of res/layout/post_labels_filters.xml (the post labels' sort sheet).
 */
public final class PostLabelsFiltersBinding implements RootViewProvider {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RadioButton ascRadio;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final RadioButton customRadio;
    @NonNull
    public final LinearLayout customOrderRow;
    @NonNull
    public final TextView customOrderText;
    @NonNull
    public final RadioButton descRadio;
    @NonNull
    public final RadioButton nameRadio;
    @NonNull
    public final RadioButton postsRadio;
    @NonNull
    public final RadioButton recentRadio;
    @NonNull
    public final RadioGroup sortGroup;

    /**
     * Private, so bind is the only way to get an instance; every field it sets is therefore a view
     * that bind has already found.
     */
    private PostLabelsFiltersBinding(@NonNull LinearLayout rootView, @NonNull RadioButton ascRadio,
            @NonNull Button cancelButton, @NonNull RadioButton customRadio, @NonNull LinearLayout customOrderRow,
            @NonNull TextView customOrderText, @NonNull RadioButton descRadio, @NonNull RadioButton nameRadio,
            @NonNull RadioButton postsRadio, @NonNull RadioButton recentRadio, @NonNull RadioGroup sortGroup) {
        this.rootView = rootView;
        this.ascRadio = ascRadio;
        this.cancelButton = cancelButton;
        this.customRadio = customRadio;
        this.customOrderRow = customOrderRow;
        this.customOrderText = customOrderText;
        this.descRadio = descRadio;
        this.nameRadio = nameRadio;
        this.postsRadio = postsRadio;
        this.recentRadio = recentRadio;
        this.sortGroup = sortGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view bind received, now typed as the LinearLayout it was cast to.
        return rootView;
    }

    @NonNull
    public static PostLabelsFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so the returned root is detached
        // until the caller adds it; PostLabelsFiltersBinder passes this method to the sort sheet's
        // base for that.
        return bind(inflater.inflate(R.layout.post_labels_filters, null, false));
    }

    @NonNull
    public static PostLabelsFiltersBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress; when a lookup returns null, the nested
        // ifs fall through with id unchanged, so the final exception names the first missing view.
        // For example, if ascRadio and cancelButton are found but customRadio is not, id is still
        // R.id.customRadio when the throw is reached.
        int id = R.id.ascRadio;
        RadioButton ascRadio = ViewBindings.findChildViewById(rootView, id);
        if (ascRadio != null) {
            id = R.id.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton != null) {
                id = R.id.customRadio;
                RadioButton customRadio = ViewBindings.findChildViewById(rootView, id);
                if (customRadio != null) {
                    id = R.id.customOrderRow;
                    LinearLayout customOrderRow = ViewBindings.findChildViewById(rootView, id);
                    if (customOrderRow != null) {
                        id = R.id.customOrderText;
                        TextView customOrderText = ViewBindings.findChildViewById(rootView, id);
                        if (customOrderText != null) {
                            id = R.id.descRadio;
                            RadioButton descRadio = ViewBindings.findChildViewById(rootView, id);
                            if (descRadio != null) {
                                id = R.id.nameRadio;
                                RadioButton nameRadio = ViewBindings.findChildViewById(rootView, id);
                                if (nameRadio != null) {
                                    id = R.id.postsRadio;
                                    RadioButton postsRadio = ViewBindings.findChildViewById(rootView, id);
                                    if (postsRadio != null) {
                                        id = R.id.recentRadio;
                                        RadioButton recentRadio = ViewBindings.findChildViewById(rootView, id);
                                        if (recentRadio != null) {
                                            id = R.id.sortGroup;
                                            RadioGroup sortGroup = ViewBindings.findChildViewById(rootView, id);
                                            if (sortGroup != null) {
                                                // The root passed in must itself be a LinearLayout;
                                                // this cast runs only after all ten children have
                                                // been found.
                                                return new PostLabelsFiltersBinding((LinearLayout) rootView, ascRadio,
                                                        cancelButton, customRadio, customOrderRow, customOrderText, descRadio,
                                                        nameRadio, postsRadio, recentRadio, sortGroup);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its readable resource name, so the message
        // shows which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
