/*
 * Keeps the ConstraintLayout root of a settings menu section with its back button, title,
 * description and options list. inflate hands the lookup to
 * FragmentSettingsMenuOptionsBindingInflater.INSTANCE and casts the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of a settings menu section (layout fragment_settings_menu_options), as the view-binding
 * generator writes them; FragmentSettingsMenuOptionsBindingInflater looks them up.
 */
public final class FragmentSettingsMenuOptionsBinding implements RootViewProvider {
    private final ConstraintLayout rootView;
    public final AppCompatImageView backButton;
    public final RecyclerView menuOptionsList;
    public final AppCompatTextView menuScreenDescription;
    public final TextView toolbarTitle;

    /**
     * Public and unchecked, so every argument is stored as given. toolbarTitle takes any TextView,
     * while menuScreenDescription requires an AppCompatTextView.
     */
    public FragmentSettingsMenuOptionsBinding(ConstraintLayout rootView, AppCompatImageView backButton,
            RecyclerView menuOptionsList, AppCompatTextView menuScreenDescription, TextView toolbarTitle) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.menuOptionsList = menuOptionsList;
        this.menuScreenDescription = menuScreenDescription;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The cast throws ClassCastException if INSTANCE's invoke returns anything but this binding.
     */
    public static FragmentSettingsMenuOptionsBinding inflate(LayoutInflater inflater) {
        return (FragmentSettingsMenuOptionsBinding) FragmentSettingsMenuOptionsBindingInflater.INSTANCE.invoke(inflater);
    }
}
