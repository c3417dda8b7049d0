/*
 * Gathers the conversation theme dialog's close and save buttons and its colour and background
 * lists into one object. Both inflate overloads end in bind. bind looks up each child by id in a
 * fixed order and builds the holder only when all four are found. Otherwise it throws, naming the
 * missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/**
 * View binding of res/layout/dialog_change_theme.xml (the conversation theme dialog).
 */
public final class DialogChangeThemeBinding implements RootViewProvider {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final RecyclerView themeColorsList;
    @NonNull
    public final RecyclerView themeBackgroundsList;
    @NonNull
    public final Button saveButton;

    private DialogChangeThemeBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton,
            @NonNull RecyclerView themeColorsList, @NonNull RecyclerView themeBackgroundsList,
            @NonNull Button saveButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.themeColorsList = themeColorsList;
        this.themeBackgroundsList = themeBackgroundsList;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChangeThemeBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to a null parent with no attaching, which is the only safe way to call the
        // other overload without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChangeThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_change_theme, parent, false);
        // Inflation never attaches by itself; the root is added here instead, so parent must be
        // non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChangeThemeBinding bind(@NonNull View rootView) {
        // Each found view opens the next nested check. id always names the lookup being tried, so
        // the exception reports the first absent view.
        int id = R.id.close_button;
        Button closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            id = R.id.theme_colors_list;
            RecyclerView themeColorsList = ViewBindings.findChildViewById(rootView, id);
            if (themeColorsList != null) {
                id = R.id.theme_backgrounds_list;
                RecyclerView themeBackgroundsList = ViewBindings.findChildViewById(rootView, id);
                if (themeBackgroundsList != null) {
                    id = R.id.save_button;
                    Button saveButton = ViewBindings.findChildViewById(rootView, id);
                    if (saveButton != null) {
                        // All four were found. The root is cast to LinearLayout, so bind accepts
                        // only views whose top element is one.
                        return new DialogChangeThemeBinding((LinearLayout) rootView, closeButton, themeColorsList,
                                themeBackgroundsList, saveButton);
                    }
                }
            }
        }
        // getResourceName turns the int id back into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
