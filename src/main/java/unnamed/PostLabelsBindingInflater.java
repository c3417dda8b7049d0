/*
 * Builds a FragmentPostLabelsBinding from a LayoutInflater by inflating fragment_post_labels
 * without a parent. It then finds sixteen child views in a fixed order. Each lookup is guarded by
 * a null check that nests the next one, so the binding is built only when all sixteen are present.
 * Otherwise control falls out of the nesting to a single throw. The shared DEFAULT instance is
 * meant to be passed wherever a function from an inflater to this binding is expected.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView;

import kotlin.jvm.functions.Function1;

/**
 * Function reference to FragmentPostLabelsBinding.inflate(LayoutInflater): inflates the post labels layout and
 * looks up each bound view in turn; the first missing one fails with its id.
 */
public final class PostLabelsBindingInflater implements Function1<LayoutInflater, FragmentPostLabelsBinding> {
    /**
     * The function holds no state, so one shared instance serves every call.
     */
    public static final PostLabelsBindingInflater DEFAULT = new PostLabelsBindingInflater();

    @Override
    public final FragmentPostLabelsBinding invoke(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root and drops its
        // layout_ params, since there is no container to build them for.
        View view = inflater.inflate(R.layout.fragment_post_labels, null, false);
        // id is reassigned before each lookup and stays at the last one tried. At the throw it
        // therefore names the first view that was missing. For example, a layout without
        // editButton reaches the throw with id equal to R.id.editButton, and every later view goes
        // unchecked.
        int id = R.id.actionButton;
        // findChildViewById searches the inflated tree for the id. The cast matches the type that
        // the binding's constructor expects. A view of another class under this id throws
        // ClassCastException here, not the missing-view error.
        AppCompatImageView actionButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.actionButton);
        if (actionButton != null) {
            id = R.id.addButton;
            AppCompatImageView addButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.addButton);
            if (addButton != null) {
                id = R.id.backButton;
                AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.backButton);
                if (backButton != null) {
                    id = R.id.confirmButton;
                    AppCompatButton confirmButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.confirmButton);
                    if (confirmButton != null) {
                        id = R.id.defaultActionsView;
                        LinearLayoutCompat defaultActionsView = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.defaultActionsView);
                        if (defaultActionsView != null) {
                            id = R.id.dismissButton;
                            AppCompatButton dismissButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.dismissButton);
                            if (dismissButton != null) {
                                id = R.id.editActionsView;
                                LinearLayoutCompat editActionsView = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.editActionsView);
                                if (editActionsView != null) {
                                    id = R.id.editButton;
                                    AppCompatImageView editButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.editButton);
                                    if (editButton != null) {
                                        id = R.id.emptyResultsView;
                                        AppCompatTextView emptyResultsView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.emptyResultsView);
                                        if (emptyResultsView != null) {
                                            id = R.id.emptyView;
                                            AppCompatTextView emptyView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.emptyView);
                                            if (emptyView != null) {
                                                id = R.id.errorView;
                                                AppCompatTextView errorView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.errorView);
                                                if (errorView != null) {
                                                    id = R.id.headerView;
                                                    ConstraintLayout headerView = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.headerView);
                                                    if (headerView != null) {
                                                        id = R.id.labelsRecyclerView;
                                                        // Only the list's presence is checked here. It has
                                                        // no adapter or layout manager at this point.
                                                        RecyclerView labelsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.labelsRecyclerView);
                                                        if (labelsRecyclerView != null) {
                                                            id = R.id.loadingView;
                                                            ProgressBar loadingView = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loadingView);
                                                            if (loadingView != null) {
                                                                id = R.id.searchView;
                                                                // LFSearchView is an app view class, so the layout
                                                                // must use that exact class for searchView, or the
                                                                // cast fails.
                                                                LFSearchView searchView = (LFSearchView) ViewBindings.findChildViewById(view, R.id.searchView);
                                                                if (searchView != null) {
                                                                    id = R.id.swipeRefreshLayout;
                                                                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipeRefreshLayout);
                                                                    if (swipeRefreshLayout != null) {
                                                                        // All sixteen views were found. The root is cast to
                                                                        // ConstraintLayout, which assumes that the layout's
                                                                        // top element is one. The arguments follow the
                                                                        // lookup order, which is alphabetical by id and
                                                                        // matches the constructor's parameter order.
                                                                        return new FragmentPostLabelsBinding((ConstraintLayout) view, actionButton, addButton, backButton, confirmButton, defaultActionsView, dismissButton, editActionsView, editButton, emptyResultsView, emptyView, errorView, headerView, labelsRecyclerView, loadingView, searchView, swipeRefreshLayout);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the remembered id into
        // its name for the NullPointerException's message. If searchView is absent, for example,
        // the message names searchView.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
