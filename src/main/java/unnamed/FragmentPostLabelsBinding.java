/*
 * Keeps the post labels screen's ConstraintLayout root and sixteen child views in final fields.
 * The constructor sets each field once and nothing reassigns them. Instances come from inflate,
 * which hands the whole lookup to PostLabelsBindingInflater.DEFAULT, or from any caller of the
 * public constructor. Code that holds a binding reads the fields directly, and getRoot gives back
 * the layout's top view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView;

/**
 * View binding of res/layout/fragment_post_labels.xml (PostLabelsFragment); the views are looked up by
 * PostLabelsBindingInflater, which is this binding's inflate.
 */
public final class FragmentPostLabelsBinding implements RootViewProvider {
    /**
     * Private, so the root is reached only through getRoot, while every child view is a public
     * field.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView actionButton;
    @NonNull
    public final AppCompatImageView addButton;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final LinearLayoutCompat defaultActionsView;
    @NonNull
    public final AppCompatButton dismissButton;
    @NonNull
    public final LinearLayoutCompat editActionsView;
    @NonNull
    public final AppCompatImageView editButton;
    @NonNull
    public final AppCompatTextView emptyResultsView;
    @NonNull
    public final AppCompatTextView emptyView;
    @NonNull
    public final AppCompatTextView errorView;
    @NonNull
    public final ConstraintLayout headerView;
    @NonNull
    public final RecyclerView labelsRecyclerView;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final LFSearchView searchView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentPostLabelsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView actionButton,
            @NonNull AppCompatImageView addButton, @NonNull AppCompatImageView backButton,
            @NonNull AppCompatButton confirmButton, @NonNull LinearLayoutCompat defaultActionsView,
            @NonNull AppCompatButton dismissButton, @NonNull LinearLayoutCompat editActionsView,
            @NonNull AppCompatImageView editButton, @NonNull AppCompatTextView emptyResultsView,
            @NonNull AppCompatTextView emptyView, @NonNull AppCompatTextView errorView,
            @NonNull ConstraintLayout headerView, @NonNull RecyclerView labelsRecyclerView,
            @NonNull ProgressBar loadingView, @NonNull LFSearchView searchView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.addButton = addButton;
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.defaultActionsView = defaultActionsView;
        this.dismissButton = dismissButton;
        this.editActionsView = editActionsView;
        this.editButton = editButton;
        this.emptyResultsView = emptyResultsView;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.headerView = headerView;
        this.labelsRecyclerView = labelsRecyclerView;
        this.loadingView = loadingView;
        this.searchView = searchView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Declares ConstraintLayout rather than a plain View, so callers holding this type get the
     * root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Takes no parent and no attach flag, so how the root is attached is left to
     * PostLabelsBindingInflater.DEFAULT and to the caller. No cast is written here, so DEFAULT's
     * invoke already returns this binding type.
     */
    @NonNull
    public static FragmentPostLabelsBinding inflate(@NonNull LayoutInflater inflater) {
        return PostLabelsBindingInflater.DEFAULT.invoke(inflater);
    }
}
